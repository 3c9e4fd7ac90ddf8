/*
 * Drives the introduction screen: it loads the current user and, for each selected tab, book
 * recommendations, suggested friends or books being read, and pushes each result to an
 * IntroductionView. start() begins the user load and re-selects the remembered tab. selectTab
 * fetches a tab's data until a result has been kept in the id lists or friendsLoaded; after that,
 * reselecting only shows an empty message when the kept list is empty. Which panel is open and
 * which tab is selected survive recreation through saveState and restoreState, and unsubscribeAll
 * cancels the four use cases.
 */
package com.dranolia.maneno.ui.introduction;

import android.os.Bundle;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.domain.usecase2.AllBooksUseCase;
import com.dranolia.maneno.domain.usecase2.BookshelfData;
import com.dranolia.maneno.domain.usecase2.ShelfSummaryUseCase;
import com.dranolia.maneno.domain.user.FetchFollowingUseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.common.callback.BooksRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class IntroductionPresenter extends BasePresenter<IntroductionView> {

    /**
     * Bundle keys for the three pieces of UI state that saveState writes and restoreState reads
     * back.
     */
    private static final String SAVE_STATE_LEVEL_UP_VISIBLE = "level_up_visible";
    private static final String SAVE_STATE_DRAGON_STAGES_VISIBLE = "dragon_stages_visible";
    private static final String SAVE_STATE_TAB_BAR_ID = "tab_bar_id";

    @Inject
    ReadingProgressLoader getUser;
    @Inject
    AllBooksUseCase recommendedBooks;
    @Inject
    ShelfSummaryUseCase readingBooks;
    @Inject
    FetchFollowingUseCase suggestedFriends;
    /**
     * Last user from the progress load. It is null until that result arrives and is passed as-is
     * to the level-up and dragon-stage view calls.
     */
    private User user;

    /**
     * Ids of the loaded books, in result order, handed to the book details list when a color is
     * picked. null means not fetched yet and an empty list means fetched with nothing to show;
     * selectTab relies on this difference to choose between loading and showing a message.
     */
    private ArrayList<Integer> recommendedBookIds;
    private ArrayList<Integer> readingBookIds;

    /**
     * Becomes true only after a non-empty friends result. An empty list or an error leaves it
     * false, so the next selection of tab 2 fetches again.
     */
    private boolean friendsLoaded = false;

    private boolean levelUpVisible = false;
    private boolean dragonStagesVisible = false;

    /**
     * Selected tab, starting at 1 (recommendations); start() re-selects it, so a new presenter
     * opens on that tab.
     */
    private Integer tabBarId = 1;

    @Inject
    IntroductionPresenter(IntroductionView view) {
        super(view);
    }

    /**
     * A null bundle keeps the defaults. Missing keys read back as false and 0 under Bundle's
     * defaults, and a tab id of 0 matches none of selectTab's load branches.
     */
    void restoreState(Bundle savedInstanceState) {
        if(savedInstanceState != null){
            levelUpVisible = savedInstanceState.getBoolean(SAVE_STATE_LEVEL_UP_VISIBLE);
            dragonStagesVisible = savedInstanceState.getBoolean(SAVE_STATE_DRAGON_STAGES_VISIBLE);
            tabBarId = savedInstanceState.getInt(SAVE_STATE_TAB_BAR_ID);
        }
    }

    public void start() {
        // The user is stored even when no view is attached, so later level-up and dragon-stage
        // clicks have it. Panels are reopened only when the restored flags say they were open.
        getUser.runSafely(new BaseSubscriber<ReadingProgressLoader.ReadingProgressResult>(this) {
            @Override
            public void onNext(ReadingProgressLoader.ReadingProgressResult result) {
                handleResult(result);
            }

            public void handleResult(ReadingProgressLoader.ReadingProgressResult result){
                user = result.getUser();
                if(!isViewAttached()) return;
                getView().showUser(result.getUser());
                if(levelUpVisible) getView().showLevelUpLayout(result.getUser());
                if(dragonStagesVisible) getView().showDragonStages(result.getUser());
            }
        });
        // The tab is selected right after the user request is started, without waiting for its
        // result.
        if(tabBarId != null){
            selectTab(tabBarId);
        }
    }

    void selectTab(int tabId) {
        // The choice is recorded before the attached check, so a selection made while detached is
        // still saved and replayed by the next start().
        tabBarId = tabId;
        if(!isViewAttached()) return;
        getView().showTab(tabId);
        // 1: recommendations, 2: suggested friends, 3: books being read
        if (tabId == 1) {
            // Example: on the first selection with a network, a loading indicator is shown and a
            // request is sent. After a result with 0 books the list is empty, so reselecting shows
            // the no-recommendations message without a new request. After 5 books, reselecting
            // only calls showTab.
            if (recommendedBookIds == null) {
                if (ManenoUtils.isNetworkReachable()) {
                    getView().showLoading2();
                    recommendedBooks.runSafely(new BooksRequest(this, recommendationsCallback));
                } else {
                    getView().showEmptyMessage(R.string.no_books_recommendations_in_offline_mode_info_text);
                }
            } else if (recommendedBookIds.size() == 0) {
                getView().showEmptyMessage(R.string.no_books_recommendations_info_text);
            }

        } else if (tabId == 2) {
            if (!friendsLoaded) {
                getView().showLoading2();
                suggestedFriends.runSafely(new BaseSubscriber<List<BaseUser>>(this) {
                    @Override
                    public void onNext(List<BaseUser> result) {
                        handleFriends(result);
                    }

                    // The result goes to the base subscriber's onNext first. friendsLoaded is
                    // computed before the attached check, so it reflects the result even if the
                    // view has gone.
                    public void handleFriends(List<BaseUser> result){
                        super.onNext(result);
                        friendsLoaded = result != null && result.size() > 0;
                        if (!isViewAttached()) return;
                        if (friendsLoaded) {
                            getView().showSuggestedFriends(result);
                        } else {
                            getView().showEmptyMessage(R.string.no_friends_suggestions_info_text);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isViewAttached()) return;
                        getView().showEmptyMessage(R.string.no_friends_suggestions_info_text);
                    }
                });
            }
        } else if (tabId == 3) {
            // Unlike recommendations, the reading shelf is requested without checking the network
            // first.
            if (readingBookIds == null) {
                getView().showLoading2();
                readingBooks.runSafely(new BooksRequest(this, readingBooksCallback));
            } else if (readingBookIds.size() == 0) {
                showNoReadingBooksMessage();
            }
        }
    }

    /**
     * The message depends on reachability at display time, so an offline device and an empty shelf
     * get different texts.
     */
    private void showNoReadingBooksMessage(){
        if(!isViewAttached()) return;
        if (ManenoUtils.isNetworkReachable()) {
            getView().showEmptyMessage(R.string.no_reading_books_online_info_text);
        } else {
            getView().showEmptyMessage(R.string.no_reading_books_offline_info_text);
        }
    }

    /**
     * Callback for the recommendations request. If the view is detached, the result is dropped and
     * recommendedBookIds stays null, so the next selection fetches again. Otherwise a null or
     * empty shelf leaves an empty list and shows the empty message.
     */
    private final BooksRequest.BooksCallback recommendationsCallback = new BooksRequest.BooksCallback() {
        @Override
        public void onBooksLoaded(BookshelfData data) {
            if(!isViewAttached()) return;
            recommendedBookIds = new ArrayList<>();
            getView().hideLoading();
            if(data == null || !ManenoUtils.isNotEmpty(data.getBooks())){
                getView().showEmptyMessage(R.string.no_books_recommendations_info_text);
                return;
            }
            for(BookInfo book : data.getBooks()){
                recommendedBookIds.add(book.getId());
            }
            getView().showRecommendedBooks(data.getBooks(), data.getColorCodes(), data.getCount());
        }
    };

    /**
     * Callback for the reading shelf. readingBookIds becomes an empty list before the attached
     * check, so a result arriving while detached marks the tab as loaded and empty: the next
     * selection shows the no-reading message instead of fetching again.
     */
    private final BooksRequest.BooksCallback readingBooksCallback = new BooksRequest.BooksCallback() {
        @Override
        public void onBooksLoaded(BookshelfData data) {
            readingBookIds = new ArrayList<>();
            if(!isViewAttached()) return;
            getView().hideLoading();
            if(data == null || !ManenoUtils.isNotEmpty(data.getBooks())){
                showNoReadingBooksMessage();
                return;
            }
            for(BookInfo book : data.getBooks()){
                readingBookIds.add(book.getId());
            }
            getView().showReadingBooks(data.getBooks(), data.getColorCodes(), data.getCount());
        }
    };

    /**
     * The view is updated only when attached, but navigation happens in every case. It passes the
     * current id list, which is null if no recommendations result was received while attached.
     */
    void onRecommendedColorSelected(int color) {
        if (isViewAttached()) getView().setRecommendedColor(color);
        navigator.openBookDetailsList(getContext(), recommendedBookIds, color);
    }

    void onReadingColorSelected(int color) {
        if (isViewAttached()) getView().setReadingColor(color);
        navigator.openBookDetailsList(getContext(), readingBookIds, color);
    }

    /**
     * Closes the dragon stages panel, then records the level-up panel as open only if the view
     * reports that it was shown for user.
     */
    void onLevelUpClicked() {
        if(!isViewAttached()) return;
        getView().hideDragonStages();
        dragonStagesVisible = false;
        levelUpVisible = getView().showLevelUpButton(user);
    }

    /**
     * Clears the level-up flag and stores the view's answer for whether the dragon stages panel is
     * showing.
     */
    void onDragonStagesClicked() {
        if(!isViewAttached()) return;
        getView().updateTitle();
        levelUpVisible = false;
        dragonStagesVisible = getView().showDragonStagesButton(user);
    }

    void onArrowLeftClicked() {
        if(!isViewAttached()) return;
        // Moves the daily readings strip by one record per click; the right arrow does the same
        // forward.
        getView().scrollDailyReadingsBack(1);
    }

    void onArrowRightClicked() {
        if(!isViewAttached()) return;
        getView().scrollDailyReadingsForward(1);
    }

    void saveState(Bundle outState) {
        outState.putBoolean(SAVE_STATE_LEVEL_UP_VISIBLE, levelUpVisible);
        outState.putBoolean(SAVE_STATE_DRAGON_STAGES_VISIBLE, dragonStagesVisible);
        outState.putInt(SAVE_STATE_TAB_BAR_ID, tabBarId);
    }

    /**
     * Cancels the subscriptions of the four use cases this presenter starts from start() and
     * selectTab.
     */
    void unsubscribeAll() {
        getUser.unsubscribe();
        recommendedBooks.unsubscribe();
        readingBooks.unsubscribe();
        suggestedFriends.unsubscribe();
    }

}
