/*
 * Handles incoming push data messages while the app is in the foreground. A message with a
 * non-empty data map becomes a Notification. It is acted on only when its recipient id equals the
 * locally selected id, and it is then posted on the default EventBus. Type 18 also calls the
 * refresh callback and runs the clear-session task, with errors sent to the logger.
 */
package com.dranolia.maneno.notifications;

import android.app.ActivityManager;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase2.ClearSessionTask;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ManenoFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    ClearSessionTask useCase;
    @Inject
    ViewCallbacks activityTracker;
    @Inject
    LocalDataStore sessionStore;
    @Inject
    Logger errorHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        ((ManenoApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Drops any message that arrives in the background, or that carries no data entries.
        if (isAppInForeground(getApplicationContext()) && message.getData() != null && message.getData().size() > 0) {

            Notification notification = new Notification(message.getData());

            // A missing selected id never equals a non-null recipient, so nothing is posted until
            // an id is selected.
            if (notification.getRecipientId() != null && notification.getRecipientId().equals(sessionStore.getSelectedId())) {

                Integer id = notification.getType();

                // The null check comes first because comparing with 18 unboxes the Integer, which
                // would throw on null.
                if (id != null && id == 18) {
                    activityTracker.onRefresh();
                    useCase.subscribe(new ErrorCallbackSubscriber<>(errorHandler));
                }
                EventBus.getDefault().post(notification);
            }
        }
    }

    private boolean isAppInForeground(final Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }

        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
            // Matches only a process whose name is exactly the package name and whose importance
            // is foreground; a null process list counts as background.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
