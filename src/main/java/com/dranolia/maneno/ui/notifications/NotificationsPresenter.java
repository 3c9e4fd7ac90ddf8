/*
 * Loads notifications page by page for NotificationsView and marks them as seen. fetchNextPage
 * subscribes LoadNotifications with the number of rows loaded so far. Each non-empty result
 * updates totalCount and loadedCount and passes its rows to showNotifications. loadMoreIfNeeded
 * starts the next fetch when scrolling nears the end, guarded by isLoading and by loadedCount
 * staying below totalCount.
 */
package com.dranolia.maneno.ui.notifications;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.notifications.CheckAllNotificationsRead;
import com.dranolia.maneno.domain.notifications.LoadNotifications;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import javax.inject.Inject;

public class NotificationsPresenter extends BasePresenter<NotificationsView> {

    @Inject
    LoadNotifications fetchUseCase;

    @Inject
    CheckAllNotificationsRead markSeenUseCase;

    /**
     * Set before each fetch and cleared in both onNext and onError, so loadMoreIfNeeded starts at
     * most one fetch at a time.
     */
    private boolean isLoading = false;

    /**
     * Total reported by the last non-empty page; while it is 0, loadMoreIfNeeded never fetches.
     */
    private int totalCount = 0;

    /**
     * Rows received so far. It is the value passed with the next request and the test for whether
     * a page appends or replaces.
     */
    private int loadedCount = 0;

    @Inject
    NotificationsPresenter(NotificationsView view) {
        super(view);
    }

    public void loadNotifications() {
        fetchNextPage();
    }

    private void fetchNextPage() {
        isLoading = true;
        if (isViewAttached())
            getView().showLoading();
        fetchUseCase.subscribe(new BaseSubscriber<LoadNotifications.NotificationsResult>(this) {
            @Override
            public void onNext(LoadNotifications.NotificationsResult data) {
                super.onNext(data);
                isLoading = false;
                if (!isViewAttached())
                    return;
                getView().getSession();

                // An empty first page shows the empty state through updateTitle. Empty pages after
                // rows have loaded change nothing on screen.
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    totalCount = data.getTotalRows();
                    // Must run before the increment. The first page, with loadedCount 0, replaces
                    // the list, and later pages append. With pages of 20, loadedCount goes 0, 20,
                    // 40.
                    getView().showNotifications(data.getRows(), loadedCount > 0);
                    loadedCount += data.getRows().size();

                    // After successful load, signal that all the notifications have been checked
                    markSeenUseCase.subscribe(new BaseSubscriber<Boolean>(NotificationsPresenter.this) {}, new CheckAllNotificationsRead.ReadCheckParams(true));
                } else
                    if (loadedCount == 0)
                        getView().updateTitle();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing isLoading here lets a later scroll request the same page again, since
                // loadedCount is unchanged.
                isLoading = false;
                if (isViewAttached()) {
                    getView().getSession();
                    getView().showMessage(R.string.general_error_popup_message);
                }
            }
        }, new LoadNotifications.LoadNotificationsParams(loadedCount));
    }

    void loadMoreIfNeeded(int itemCount, int lastVisibleItemPosition) {
        // Fetches when the last visible row is within 3 of the end. With 20 items, position 17
        // gives 20 <= 20 and triggers; position 16 gives 20 <= 19 and does not.
        if (!isLoading && (itemCount <= (lastVisibleItemPosition + 3 /* visibleThreshold */))
                && loadedCount < totalCount) {
            fetchNextPage();
        }
    }
}
