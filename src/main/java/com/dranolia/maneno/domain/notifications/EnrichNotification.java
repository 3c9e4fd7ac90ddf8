/*
 * Fills in derived fields of a single notification in place and emits the same object. It resolves
 * the video from the local data source by video name, and the initiator's profile image URL from
 * the remote source by initiator user id.
 */
package com.dranolia.maneno.domain.notifications;

import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import javax.inject.Inject;

import rx.Observable;

public class EnrichNotification extends UseCase<Notification, Notification> {

    @Inject
    EnrichNotification() {

    }

    @Override
    protected Observable<Notification> buildObservable(Notification notification) {

        return ObservableHelper.fromCallable(() -> {

            if (notification != null) {

                // The local lookup runs only for a non-empty video name and is outside any try. A
                // failure here therefore fails the whole observable.
                if (ManenoUtils.isNotEmpty((Object) notification.getVideoName()))
                    notification.setVideo(localDataSource.getVideo(notification.getVideoName()));

                if (notification.getInitiatorUserId() != null) {

                    // A failed remote lookup is swallowed, so the notification is still emitted,
                    // just without the image URL.
                    try {

                        Integer initiatorId = notification.getInitiatorUserId();
                        String initiatorProfileImageUrl = remoteSource.getProfileImageUrl(initiatorId);

                        notification.setInitiatorProfileImageUrl(initiatorProfileImageUrl);
                    } catch (Exception e) {
                        // the profile image URL stays unset
                    }
                }
            }

            // Emits the same instance it was given, now mutated, and emits null when given null.
            return notification;
        });
    }
}
