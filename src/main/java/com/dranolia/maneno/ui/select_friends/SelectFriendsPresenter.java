/*
 * Each loadPage call shows the view's loading state and subscribes a fresh subscriber to the
 * friends use case with the page number. On a reply it hides loading and forwards the rows and the
 * total. stop unsubscribes the use case.
 */
package com.dranolia.maneno.ui.select_friends;

import com.dranolia.maneno.domain.model.UsersList;
import com.dranolia.maneno.domain.user.FetchUsersUseCase;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

/**
 * Loads the current user's friends, one page at a time, for the friend picker.
 */
public class SelectFriendsPresenter extends BasePresenter<SelectFriendsView> {

    FetchUsersUseCase friendsUseCase;

    public SelectFriendsPresenter(SelectFriendsView view) {
        super(view);
    }

    /**
     * Pages start at 0.
     */
    void loadPage(int page) {
        // Every view call is guarded because the reply can arrive after the dialog has detached.
        if (isViewAttached()) {
            getView().showLoading();
        }
        friendsUseCase.subscribe(new BaseSubscriber<UsersList>(this) {
            @Override
            public void onNext(UsersList result) {
                super.onNext(result);
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (result != null) {
                        getView().showFriends(result.getRows(),
                                result.getTotalRows() != null ? result.getTotalRows() : 0);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only ends the loading indicator. No rows are passed, so the view keeps
                // the rows it already had.
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        }, new FetchUsersUseCase.FetchUsersParams(page));
    }

    void stop() {
        friendsUseCase.unsubscribe();
    }
}
