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
        // A null year is replaced by the local current year and written back into params, so a
        // reused params object keeps that year.
        return ObservableHelper.fromCallable(() -> {
            if (params.year == null) {
                params.year = localDataSource.getSelectedId();
            }
            return runSafely(() -> remoteSource.getActivityLogs(params.year, params.month, params.limit));
        });
    }


    public static class ActivityLogsParams {
        private Integer year;
        private Integer month;
        /**
         * Page size defaults to Constants.pageSize, and the constructor offers no way to change
         * it.
         */
        private Integer limit = Constants.pageSize;

        public ActivityLogsParams(Integer year, Integer month) {
            this.year = year;
            this.month = month;
        }
    }

}
