/*
 * Sends the active state of each given notification type to the remote source for the selected
 * user, and emits whether the save succeeded. buildObservable delegates to
 * saveNotificationSettings, so a subclass can override the save alone.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.dranolia.maneno.domain.model.NotificationSettingParam;
import com.dranolia.maneno.domain.model.NotificationType;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SaveNotificationSettings extends UseCase<List<NotificationType>, Boolean> {
    @Inject
    SaveNotificationSettings() {}

    @Override protected Observable<Boolean> buildObservable(List<NotificationType> notificationTypes) {
        return saveNotificationSettings(notificationTypes);
    }


    protected Observable<Boolean> saveNotificationSettings(List<NotificationType> notificationTypes) {
        return ObservableHelper.fromCallable(() -> {
                    Integer userId = localDataSource.getSelectedId();
                    Boolean result = null;
                    // When isNotEmpty rejects the list or no user id is selected, the remote call
                    // is skipped and the result stays null, which the last step turns into false.
                    if (ManenoUtils.isNotEmpty(notificationTypes) && userId != null) {
                        List<NotificationSettingParam> notificationSettings = new ArrayList<>();
                        for (NotificationType notificationType: notificationTypes) {
                            // Pairs each type's id with its active flag. The new list keeps the
                            // input order and any duplicates.
                            notificationSettings.add(new NotificationSettingParam(notificationType.getId(), notificationType.getActive()));
                        }

                        result = runSafely(() -> remoteSource.saveNotificationSettings(userId, notificationSettings));
                    }

                    // A null from runSafely, or a skipped save, becomes false, so the callable
                    // never returns null.
                    return result != null ? result : false;
                });
    }
}
