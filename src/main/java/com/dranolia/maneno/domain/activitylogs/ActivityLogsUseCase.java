/*
 * Loads one page of a user's activity logs from the remote source, using the locally selected user
 * when no user id is given, with the remote call passed through UseCase's retry helper.
 */
package com.dranolia.maneno.domain.activitylogs;

import com.dranolia.maneno.domain.model.ActivityLogsList;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.Constants;

import javax.inject.Inject;

import rx.Observable;

public class ActivityLogsUseCase extends UseCase<ActivityLogsUseCase.ActivityLogsParams, ActivityLogsList> {


    @Inject
    ActivityLogsUseCase() {
    }

    @Override
    protected Observable<ActivityLogsList> buildObservable(final ActivityLogsParams params) {
        // A null userId is replaced by the selected user's id and written back into params, so a
        // reused params object keeps that id.
        return ObservableHelper.fromCallable(() -> {
            if (params.userId == null) {
                params.userId = localDataSource.getSelectedId();
            }
            // This is UseCase's protected runSafely taking a ThrowingCallable, not the public one
            // taking a Subscriber; anything it finally throws reaches the subscriber as onError
            // through fromCallable.
            return runSafely(() -> remoteSource.getActivityLogs(params.userId, params.page, params.limit));
        });
    }


    public static class ActivityLogsParams {
        private Integer userId;
        private Integer page;
        /**
         * limit always starts at Constants.pageSize; the constructor sets only userId and page.
         */
        private Integer limit = Constants.pageSize;

        public ActivityLogsParams(Integer userId, Integer page) {
            this.userId = userId;
            this.page = page;
        }
    }

}
