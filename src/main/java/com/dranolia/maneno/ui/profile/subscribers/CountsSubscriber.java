/*
 * Receives the reading progress result and passes its user, current-user flag and tag summary to
 * the presenter. A null result and an error take the same path: if a view is attached, the view's
 * getSession is called.
 */
package com.dranolia.maneno.ui.profile.subscribers;

import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.profile.ProfilePresenter;

public class CountsSubscriber extends BaseSubscriber {

    public CountsSubscriber(ProfilePresenter presenter) {
        super(presenter);
    }

    public void handleCounts(ReadingProgressLoader.ReadingProgressResult counts) {
        super.onNext(counts);
        // A null result is never forwarded, so onUserLoaded never receives null counts.
        if (counts != null) {
            ((ProfilePresenter) presenter).onUserLoaded(counts.getUser(), counts.isCurrentUser(),
                    counts.getTagSummary());
        } else if (((ProfilePresenter) presenter).getView() != null) {
            ((ProfilePresenter) presenter).getView().getSession();
        }
    }

    @Override
    public void onNext(Object o) {
        handleCounts((ReadingProgressLoader.ReadingProgressResult) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (((ProfilePresenter) presenter).getView() != null) {
            ((ProfilePresenter) presenter).getView().getSession();
        }
    }
}
