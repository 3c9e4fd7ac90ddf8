/*
 * Passes a loaded list of users to the presenter. On failure it hides the view's loading
 * indicators, if a view is attached.
 */
package com.dranolia.maneno.ui.profile.subscribers;

import com.dranolia.maneno.domain.model.UsersList;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.profile.ProfilePresenter;

public class UsersSubscriber extends BaseSubscriber {

    public UsersSubscriber(ProfilePresenter presenter) {
        super(presenter);
    }

    public void handleUsers(UsersList usersInfo) {
        super.onNext(usersInfo);
        if (usersInfo != null) {
            ((ProfilePresenter) presenter).onUsersLoaded(usersInfo);
        } else {
            // A null list goes through onError, so it gets the same base error handling and
            // indicator cleanup as a failed load.
            onError(new Throwable("Friends list is null"));
        }
    }

    @Override
    public void onNext(Object o) {
        handleUsers((UsersList) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (((ProfilePresenter) presenter).getView() != null) {
            ((ProfilePresenter) presenter).getView().hideLoading(5);
            ((ProfilePresenter) presenter).getView().hideUsersLoading();
        }
    }
}
