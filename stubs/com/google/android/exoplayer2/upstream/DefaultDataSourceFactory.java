// Small working replacement for ExoPlayer 2's DefaultDataSourceFactory (not served here): keeps
// the context and user agent for the platform player that loads the media.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent,
            TransferListener<? super DataSource> listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The listener is ignored here; ExoPlayer's factory passes it on to the sources it makes.
        this.userAgent = userAgent;
    }

    public Context getContext() {
        return context;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
