/*
 * Reports whether notifications are read, as a one-shot observable built from a callable. When
 * skipCheck is true it asks remoteSource for one overall answer. Otherwise it asks remoteSource
 * about each listed notification id and combines the answers. With no usable input it reports
 * true.
 */
package com.dranolia.maneno.domain.notifications;

import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CheckAllNotificationsRead extends UseCase<CheckAllNotificationsRead.ReadCheckParams, Boolean> {

    @Inject
    CheckAllNotificationsRead() {

    }

    @Override
    protected Observable<Boolean> buildObservable(ReadCheckParams params) {

        return ObservableHelper.fromCallable(() -> {

            if(params != null) {

                // skipCheck wins over any list, so the per-id loop below runs only when skipCheck
                // is null or false.
                if(params.skipCheck != null && params.skipCheck) {

                    return remoteSource.isAllRead();
                }

                if(params.notificatons != null && params.notificatons.size() > 0) {

                    Boolean isRead = true;

                    // The result is an AND over the ids that were checked. A null answer counts as
                    // unread, and once isRead is false it stays false. For example, the answers
                    // true, null, true give false.
                    for(Notification notification : params.notificatons) {

                        // Entries with a null id are skipped, so a list made only of such entries
                        // yields true.
                        if(notification.getNotificationId() != null) {

                            Boolean result = remoteSource.isRead(notification.getNotificationId());

                            if (result != null && isRead) {
                                isRead = result;
                            } else {
                                isRead = false;
                            }
                        }
                    }

                    return isRead;

                }
            }
            // Reached for null params, and for skipCheck false or null together with a null or
            // empty list.
            return true;
        });
    }

    /**
     * Each constructor sets a single field and leaves the other null.
     */
    public static class ReadCheckParams {
        List<Notification> notificatons;
        Boolean skipCheck;

        public ReadCheckParams(List<Notification> notificatons) {
            this.notificatons = notificatons;
        }

        public ReadCheckParams(Boolean skipCheck) {
            this.skipCheck = skipCheck;
        }
    }
}
