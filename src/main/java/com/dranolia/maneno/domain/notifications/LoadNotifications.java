/*
 * Fetches one page of notifications from remoteSource and wraps it in a NotificationsResult. The
 * page is chosen by the all flag, an offset and a page size carried in LoadNotificationsParams. An
 * empty or missing page is turned into a result with null rows and a total of zero.
 */
package com.dranolia.maneno.domain.notifications;

import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.model.ResultList;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.Constants;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LoadNotifications extends UseCase<LoadNotifications.LoadNotificationsParams, LoadNotifications.NotificationsResult> {

    @Inject
    LoadNotifications() {
    }

    @Override
    protected Observable<NotificationsResult> buildObservable(LoadNotificationsParams params) {
        return ObservableHelper.fromCallable(() -> {
            // params is dereferenced without a check, so callers must pass a non-null
            // LoadNotificationsParams.
            ResultList<Notification> notifications = remoteSource.getNotifications(params.all, params.offset, params.pageSize);

            // A page with rows whose size is 0 is treated like a missing one. Callers therefore
            // see rows as either null or non-empty, never an empty list.
            if(notifications != null && notifications.getRows() != null && notifications.getRows().size() != 0) {


                return new NotificationsResult(notifications.getRows(), notifications.getTotalRows());
            }

            // The total reported here is 0 even if the server's own count differed, because this
            // page had no rows.
            return new NotificationsResult(null, 0);
        });
    }

    /**
     * Defaults are all=true, offset=0 and pageSize=Constants.minLength, and each constructor
     * overrides a single one. For example, new LoadNotificationsParams(20) gives all=true, offset
     * 20. pageSize has no constructor or setter, so it is always Constants.minLength.
     */
    public static class LoadNotificationsParams {

        private Boolean all = true;
        private Integer offset = 0;
        private Integer pageSize = Constants.minLength;

        /**
         * A bare null argument would match both constructors and not compile, so a cast is needed
         * to pick one.
         */
        public LoadNotificationsParams(Boolean all) {
            this.all = all;

        }

        public LoadNotificationsParams(Integer offset) {
            this.offset = offset;
        }
    }

    /**
     * Immutable holder; totalRows is the server's total, not the size of rows.
     */
    public static class NotificationsResult {

        private List<Notification> rows;
        private Integer totalRows;

        public NotificationsResult(List<Notification> rows, Integer totalRows) {
            this.rows = rows;
            this.totalRows = totalRows;
        }

        public List<Notification> getRows() {
            return rows;
        }

        public Integer getTotalRows() {
            return totalRows;
        }
    }

}
