/*
 * Forwards a loaded profile to the presenter after the base handling. On failure it hides the
 * matching loading indicator when a view is still attached.
 */
package com.dranolia.maneno.ui.profile.subscribers;

import com.dranolia.maneno.domain.model.Profile;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.profile.ProfilePresenter;

public class ProfileSubscriber extends BaseSubscriber {

    public ProfileSubscriber(ProfilePresenter presenter) {
        super(presenter);
    }

    public void handleProfile(Profile profile) {
        super.onNext(profile);
        ((ProfilePresenter) presenter).onProfileLoaded(profile);
    }

    @Override
    public void onNext(Object o) {
        handleProfile((Profile) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // When the presenter has no view, the error gets only the base handling.
        if (((ProfilePresenter) presenter).getView() != null) {
            ((ProfilePresenter) presenter).getView().hideLoading(4);
        }
    }
}
