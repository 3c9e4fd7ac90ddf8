/*
 * Receives loaded activity logs and passes them to the presenter. On failure it hides the view's
 * loading indicators, if a view is still attached.
 */
package com.dranolia.maneno.ui.profile.subscribers;

import com.dranolia.maneno.domain.model.ActivityLogsList;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.profile.ProfilePresenter;

public class ActivityLogsSubscriber extends BaseSubscriber {

    public ActivityLogsSubscriber(ProfilePresenter presenter) {
        super(presenter);
    }

    public void handleActivityLogs(ActivityLogsList activityLogInfo) {
        // The base handling runs before the presenter is told; onNext casts first, so a value of
        // another type throws ClassCastException.
        super.onNext(activityLogInfo);
        ((ProfilePresenter) presenter).onActivityLogsLoaded(activityLogInfo);
    }

    @Override
    public void onNext(Object o) {
        handleActivityLogs((ActivityLogsList) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The view may be gone by the time the error arrives, and then the cleanup is skipped.
        if (((ProfilePresenter) presenter).getView() != null) {
            ((ProfilePresenter) presenter).getView().hideLoading(6);
            ((ProfilePresenter) presenter).getView().hideLogsLoading();
        }
    }
}
