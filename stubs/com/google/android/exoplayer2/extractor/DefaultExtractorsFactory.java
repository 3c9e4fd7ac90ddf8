// Plain stand-in for ExoPlayer 2's DefaultExtractorsFactory (not served here): the platform
// player reads the container formats itself.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
