/*
 * Implements the app's Logger by writing each message to the Android log under the tag MNN,
 * prefixed with the current thread's name. When FeatureFlags.ENABLED is set, it also reports to
 * Crashlytics. logUser sets the Crashlytics user id and name, and logDebug copies the message to
 * the Crashlytics log. The two logWarning overloads that take a Throwable report it as an
 * exception unless it is a socket timeout or an unknown host. logInfo writes at debug level,
 * logWarning(String), logException and logError at warning level, and logDebug and the Throwable
 * logWarning overloads at error level.
 */
package com.dranolia.maneno.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dranolia.maneno.FeatureFlags;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.User;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidLogger implements Logger {
    @Inject
    public AndroidLogger(){

    }

    @Override
    public void logUser(User user) {
        if (FeatureFlags.ENABLED){
            // A null user or a null id clears the Crashlytics identifier; otherwise the numeric id
            // is turned into a string.
            Crashlytics.setUserIdentifier(user != null && user.getId() != null ? String.valueOf(user.getId())
            : null);
            Crashlytics.setUserName(user != null && user.getUserName() != null ? user.getUserName()
            : null);
        }
    }

    @Override
    public void logInfo(String message) {
        Log.d("MNN", threadTag() + message);
    }

    @Override
    public void logWarning(String message) {
        Log.w("MNN", threadTag() + message);
    }

    @Override
    public void logException(Throwable throwable) {
        // The message comes from the throwable itself; if it has none, the concatenation logs the
        // word null after the thread tag.
        Log.w("MNN", threadTag() + throwable.getMessage(), throwable);
    }

    @Override
    public void logError(String message, Throwable throwable) {
        Log.w("MNN", threadTag() + message, throwable);
    }

    @Override
    public void logDebug(String message) {
        Log.e("MNN", threadTag() + message);

        if (FeatureFlags.ENABLED){
            // Only the untagged message goes to Crashlytics, at error priority.
            Crashlytics.log(Log.ERROR, "MNN", message);
        }
    }

    @Override
    public void logWarning(String message, Throwable throwable) {
        Log.e("MNN", threadTag() + message, throwable);

        if (FeatureFlags.ENABLED
                && !isIgnorableException(throwable)){
            Crashlytics.logException(throwable);
        }
    }

    @Override
    public void logWarning(Throwable throwable) {
        Log.e("MNN", threadTag() + throwable.getMessage(), throwable);

        if (FeatureFlags.ENABLED
                && !isIgnorableException(throwable)){
            Crashlytics.logException(throwable);
        }
    }

    private String threadTag(){
        // Gives a prefix such as "[main]" for a call on the main thread.
        return "[" + Thread.currentThread().getName() + "]";
    }

    // network timeouts and unresolved hosts are not reported to Crashlytics
    private boolean isIgnorableException(Throwable throwable){
        return throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException;
    }
}
