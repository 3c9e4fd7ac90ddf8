/*
 * Partitions a list of notifications into two lists by testing each notification id against a
 * fixed set of ids, keeping input order within each list. A second pass enriches only the regular
 * list. It looks up the video from localDataSource by name and the initiator's profile image URL
 * from remoteSource, the same steps EnrichNotification performs for a single notification. Null or
 * empty input yields null instead of a SplitResult.
 */
package com.dranolia.maneno.domain.notifications;

import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

/**
 * This use-case get a list of notifications, enrich them and return then in a SplitResult, decoupling
 * all notifications with a defined (fixed) notificationId.
 * Notifications with a fixed notificationId are just send back without video extraction.
 */

public class SplitNotifications extends UseCase<SplitNotifications.SplitParams, SplitNotifications.SplitResult> {

    /**
     * Fixed ids that route a notification into the special list. Membership is tested against
     * getNotificationId().
     */
    private static final Set<Integer> specialTypeIds;

    static {
        Set<Integer> set = new HashSet<>();
        set.add(4);
        set.add(6);
        set.add(3);
        set.add(29);

        // Wrapped as unmodifiable, so the set cannot change at runtime; new ids must be added in
        // this static block.
        specialTypeIds = Collections.unmodifiableSet(set);
    }

    @Inject
    SplitNotifications() {
    }

    @Override
    protected Observable<SplitResult> buildObservable(SplitParams params) {

        return ObservableHelper.fromCallable(() -> {

            if(params != null && params.notifications != null && params.notifications.size() > 0) {

                ArrayList<Notification> regularNotifications = new ArrayList<>();
                ArrayList<Notification> singularNotifications = new ArrayList<>();

                for(Notification notification : params.notifications) {

                    // HashSet.contains accepts null, so a notification with a null id lands in the
                    // regular list. For example, id 6 goes to special, while id 7 and a null id go
                    // to regular.
                    if (specialTypeIds.contains(notification.getNotificationId())) {
                        singularNotifications.add(notification);
                    } else {
                        regularNotifications.add(notification);
                    }
                }

                // Special notifications are returned exactly as received, with no video or profile
                // image lookups.
                for(Notification notification : regularNotifications) {

                    // This lookup is outside the try below, so an exception from localDataSource
                    // aborts the whole split rather than one notification.
                    if (ManenoUtils.isNotEmpty((Object) notification.getVideoName()))
                        notification.setVideo(localDataSource.getVideo(notification.getVideoName()));

                    // Profile URL failures are swallowed per notification, so the remaining
                    // notifications are still processed and returned.
                    try {
                        if(notification.getInitiatorUserId() != null) {

                            String initiatorProfileImageUrl = remoteSource.getProfileImageUrl(notification.getInitiatorUserId());

                            notification.setInitiatorProfileImageUrl(initiatorProfileImageUrl);
                        }
                    } catch (Exception e) {
                        // the profile image URL stays unset
                    }
                }

                // The lists are built here and the regular notifications are mutated in place, so
                // the caller's own Notification objects carry the enrichment.
                return new SplitResult(regularNotifications, singularNotifications);

            }

            // Null, rather than an empty SplitResult, so subscribers must check the emitted value.
            return null;
        });
    }

    public static class SplitParams {

        private List<Notification> notifications;

        public SplitParams(List<Notification> notifications) {
            this.notifications = notifications;
        }
    }

    /**
     * Holds the two ArrayLists built in buildObservable without copying. getSpecial exposes the
     * same ArrayList typed only as List.
     */
    public static class SplitResult {

        private ArrayList<Notification> regular;
        private ArrayList<Notification> special;

        public SplitResult(ArrayList<Notification> regular, ArrayList<Notification> special) {
            this.regular = regular;
            this.special = special;
        }

        public ArrayList<Notification> getRegular() {
            return regular;
        }

        public List<Notification> getSpecial() {
            return special;
        }
    }
}
