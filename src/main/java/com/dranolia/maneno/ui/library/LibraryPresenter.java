/*
 * Drives the library screen. It loads the available filter options, then loads the book shelf that
 * matches the current filters, search query and mode, and pushes each result to a LibraryView.
 * loadLibrary restores the UI flags from a saved Bundle and subscribes to the filter-options use
 * case. When the options arrive, it stores the seven filter lists and starts the first shelf load.
 * Filter objects are shared with the view: clicking a button changes the filter's lib-filter flag,
 * then applyFilters shows the active set, saves the selection and reloads the shelf.
 */
package com.dranolia.maneno.ui.library;

import android.os.Bundle;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.bookfilter.BookFilterUseCase;
import com.dranolia.maneno.domain.bookfilter.SaveBookFilterUseCase;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase2.BookShelfUseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookTypeFilter;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.model.ReadStatus;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class LibraryPresenter extends BasePresenter<LibraryView> implements
        FiltersListView.FiltersListListener, LibraryBar.LibraryBarListener {
    /**
     * Holds the category tags. The field named categoryFilters below holds the length tags
     * instead.
     */
    private List<Tag> tagFilters;
    private List<Language> languageFilters;
    private List<ColorCode> colorCodeFilters;
    /**
     * Filled from getLengthTags. It is passed by position wherever the length tags are expected.
     */
    private List<Tag> categoryFilters;
    private List<Difficulty> difficultyFilters;
    private List<ReadStatus> readStatusFilters;
    private List<BookTypeFilter> bookTypeFilters;
    private String searchQuery;
    /**
     * The shelf mode sent with every book search. 2 is both the initial value and the default on
     * restore, and onModeChanged replaces it.
     */
    private int selectedMode = 2;
    private boolean gridView = true;
    private boolean filtersBarHidden = false;
    /**
     * True while the filter panel is closed. toggleFilters, showFilterPanel, onSaveClicked and
     * onBackgroundClicked keep it in step with the view.
     */
    private boolean filtersHidden = true;
    private boolean libraryBarHidden = true;
    /**
     * Set once a saved Bundle is restored and never cleared. Later loads on the same instance
     * therefore pass false to BookFilterParams.
     */
    private boolean restored;
    /**
     * Set when loadLibrary starts and cleared by the shelf subscriber, so reloadIfNeeded does
     * nothing while a load is pending.
     */
    private boolean loading;

    @Inject
    BookFilterUseCase filterOptionsUseCase;

    @Inject
    BookShelfUseCase bookSearchUseCase;

    @Inject
    SaveBookFilterUseCase filterSelectionUseCase;

    @Inject
    LibraryPresenter(LibraryView view) {
        super(view);
    }

    /**
     * The seven filter lists stay null until the options arrive, so any shelf load started earlier
     * sends those nulls in its FilterParams. State is restored first so that the flags pushed to
     * the view come from the Bundle when there is one.
     */
    void loadLibrary(Bundle savedInstanceState) {
        loading = true;
        restoreState(savedInstanceState);
        if (isViewAttached()) {
            getView().setFiltersBarHidden(filtersBarHidden);
            getView().setSelectedMode(selectedMode);
            getView().setLibraryBarHidden(libraryBarHidden);
            // Reopens the panel without scrolling, to match a restored open state. A fresh start
            // leaves filtersHidden true and skips this.
            if (!filtersHidden) {
                getView().showFilterPanel(false, null);
            }
            getView().showLoading();
        }

        BaseSubscriber<BookFilterUseCase.BookFilters> bookFilterSubscriber = new BaseSubscriber<BookFilterUseCase.BookFilters>(this) {

            @Override
            public void onNext(BookFilterUseCase.BookFilters bookFilters) {
                onBooksLoaded(bookFilters);
            }

            // The lists are stored before showActiveFilters and refresh run, because both read
            // these fields. Calling refresh first would search with the previous or null lists.
            public void onBooksLoaded(BookFilterUseCase.BookFilters bookFilters) {
                super.onNext(bookFilters);
                if (isViewAttached()) {
                    getView().hideLoading();
                }
                tagFilters = bookFilters.getCategoryTags();
                languageFilters = bookFilters.getLanguages();
                colorCodeFilters = bookFilters.getColorCodes();
                categoryFilters = bookFilters.getLengthTags();
                difficultyFilters = bookFilters.getDifficulties();
                readStatusFilters = bookFilters.getReadStatuses();
                bookTypeFilters = bookFilters.getBookTypes();
                if (isViewAttached()) {
                    getView().showFilterOptions(tagFilters, languageFilters, colorCodeFilters, categoryFilters,
                            difficultyFilters, readStatusFilters, bookTypeFilters);
                }
                showActiveFilters();
                refresh();
            }
        };
        // Passes true only on a fresh start with no saved state.
        filterOptionsUseCase.subscribe(bookFilterSubscriber, new BookFilterUseCase.BookFilterParams(!restored));
    }

    /**
     * Only the UI flags and the query go into the Bundle. The filter lists are not saved and are
     * loaded again by loadLibrary.
     */
    void saveState(Bundle outState) {
        outState.putInt("STATE_KEY_SELECTED_MODE", selectedMode);
        outState.putString("STATE_KEY_SEARCH_QUERY", searchQuery);
        outState.putBoolean("STATE_KEY_IS_GRID_VIEW_TYPE", gridView);
        outState.putBoolean("STATE_KEY_FILTERS_BAR_HIDDEN", filtersBarHidden);
        outState.putBoolean("STATE_KEY_FILTERS_HIDDEN", filtersHidden);
        outState.putBoolean("STATE_KEY_LIBRARY_BAR_HIDDEN", libraryBarHidden);
    }

    /**
     * A null Bundle leaves the field initializers in place. Each default passed to a getter equals
     * that field's initializer, so a missing key gives the fresh-start value.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restored = true;
            selectedMode = savedInstanceState.getInt("STATE_KEY_SELECTED_MODE", 2);
            searchQuery = savedInstanceState.getString("STATE_KEY_SEARCH_QUERY");
            gridView = savedInstanceState.getBoolean("STATE_KEY_IS_GRID_VIEW_TYPE", true);
            filtersBarHidden = savedInstanceState.getBoolean("STATE_KEY_FILTERS_BAR_HIDDEN", false);
            filtersHidden = savedInstanceState.getBoolean("STATE_KEY_FILTERS_HIDDEN", true);
            libraryBarHidden = savedInstanceState.getBoolean("STATE_KEY_LIBRARY_BAR_HIDDEN", true);
        }
    }

    /**
     * Reloads without the loading spinner, and only when no load is pending.
     */
    void reloadIfNeeded() {
        if (!loading) {
            loadBooks(false);
        }
    }

    private void refresh(){
        loadBooks(true);
    }

    /**
     * Builds FilterParams from the fields as they are at call time, so a change made after this
     * call needs another load. With showProgress false, the view keeps its current content until
     * the result replaces it.
     */
    private void loadBooks(boolean showProgress) {
        if (isViewAttached()) {
            if (showProgress) {
                getView().updateTitle();
                getView().showContent();
                getView().showLoading();
            }
        }
        BookShelfUseCase.FilterParams params = new BookShelfUseCase.FilterParams(tagFilters, languageFilters,
                colorCodeFilters, categoryFilters, difficultyFilters, readStatusFilters, bookTypeFilters,
                searchQuery, selectedMode);
        bookSearchUseCase.subscribe(new BaseSubscriber<BookShelfUseCase.ShelfResult>(this) {

            @Override
            public void onNext(BookShelfUseCase.ShelfResult result) {
                onShelfLoaded(result);
            }

            public void onShelfLoaded(BookShelfUseCase.ShelfResult result) {
                super.onNext(result);
                // Returning early here also skips the reset of loading, so reloadIfNeeded stays
                // inactive until a later load finishes with the view attached.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // A null result, or an empty allBooks list, shows the error state instead of an
                // empty shelf.
                if (result != null && ManenoUtils.isNotEmpty(result.allBooks)) {
                    getView().showContent();
                    // The grid layout gets the grouped sections and the list layout gets the flat
                    // allBooks list. Arguments bind to LibraryView.showBooks by position, and the
                    // result's field names do not match that method's parameter names, so match
                    // them by position when changing either.
                    if (gridView) {
                        getView().showBooks(result.inProgressHighlights, result.recentlyUpdated,
                                result.recentlyRead, result.seriesGroup, result.activeBooks,
                                result.categoryGroups, result.difficultyGroups, result.unclassifiedBooks,
                                colorCodeFilters, result.schemeId);
                    } else {
                        getView().showFilteredBooks(result.allBooks);
                    }
                } else {
                    getView().showError();
                }
                loading = false;
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // Cleared even when the view is detached, unlike on the success path.
                loading = false;
                if (isViewAttached()) {
                    getView().showMessage(R.string.general_error_popup_message);
                }
            }
        }, params);
    }

    /**
     * Opens the help centre through the navigator. No search is started here.
     */
    void openSearch() {
        navigator.openHelpCenter(getContext());
    }

    void toggleFiltersBar() {
        if (isViewAttached()) {
            filtersBarHidden = !filtersBarHidden;
            getView().setFiltersBarHidden(filtersBarHidden);
        }
    }

    /**
     * Flips filtersHidden only while the view is attached, so the flag and the panel change
     * together. Opening passes scrollToFirst true with no selected filter.
     */
    void toggleFilters() {
        if (isViewAttached()) {
            if (filtersHidden) {
                getView().showFilterPanel(true, null);
            } else {
                getView().setFiltersHidden(true);
            }
            filtersHidden = !filtersHidden;
        }
    }

    @Override
    public void onModeChanged(int mode) {
        // A call with the same mode is ignored, so the shelf is not reloaded.
        if (selectedMode != mode) {
            selectedMode = mode;
            refresh();
        }
    }

    /**
     * Reloads because the grid and list layouts take different data from the same result.
     */
    void setGridView(boolean gridViewSelected) {
        if (gridView != gridViewSelected) {
            gridView = gridViewSelected;
            refresh();
        }
    }

    void setSearchQuery(String query) {
        // Skips when both the old and the new query are empty, so null and "" count as the same.
        // For example, going from null to "" does nothing, while going from "cat" to "" reloads.
        if (ManenoUtils.isNotEmpty(query) || ManenoUtils.isNotEmpty(searchQuery)) {
            if (!ManenoUtils.isEqual(query, searchQuery)) {
                bookSearchUseCase.unsubscribe();
                searchQuery = query;
                refresh();
            }
        }
    }

    /**
     * book must not be null while the view is attached, because its id is read to open the details
     * screen. Nothing happens when the view is detached.
     */
    void openBook(int bookType, int bookIndex, BookInfo book) {
        if (isViewAttached()) {
            getView().showBook(bookType, bookIndex);
            navigator.openBookDetails(getContext(), book.getId());
        }
    }

    void toggleLibraryBar() {
        if (isViewAttached()) {
            libraryBarHidden = !libraryBarHidden;
            getView().animateLibraryBarHidden(libraryBarHidden);
        }
    }

    /**
     * Runs after every change to the filter selection. It refreshes the active filters, saves the
     * selection with an ErrorCallbackSubscriber whose result the presenter never reads, then
     * reloads the shelf.
     */
    private void applyFilters() {
        showActiveFilters();
        filterSelectionUseCase.subscribe(new ErrorCallbackSubscriber(logger),
                new SaveBookFilterUseCase.SaveBookFilterParams(tagFilters, languageFilters,
                        colorCodeFilters, categoryFilters, difficultyFilters, readStatusFilters, bookTypeFilters));
        refresh();
    }

    /**
     * Only closes the panel. Each selection was applied when its button was clicked, so no reload
     * happens here.
     */
    @Override
    public void onSaveClicked() {
        if (isViewAttached()) {
            filtersHidden = true;
            getView().setFiltersHidden(true);
        }
    }

    @Override
    public void onBackgroundClicked() {
        // Acts only when the panel is open. The flip sets filtersHidden back to true.
        if (!filtersHidden && isViewAttached()) {
            getView().setFiltersHidden(true);
            filtersHidden = !filtersHidden;
        }
    }

    @Override
    public void onFilterButtonClicked(LibraryFilter filter, MNNLibraryFilterButton filterView) {
        // Difficulty buttons do not toggle directly. They open a level picker, and the chosen
        // levels come back through selectDifficultyLevels.
        if (filter instanceof Difficulty) {
            Difficulty difficulty = (Difficulty) filter;
            List<Integer> levels = new ArrayList<>();
            // Builds the inclusive range: a min of 2 and a max of 5 gives [2, 3, 4, 5]. If min is
            // greater than max, the list is empty.
            for (int i=difficulty.getMinLevel(); i<=difficulty.getMaxLevel(); i++) {
                levels.add(i);
            }
            if (isViewAttached()) {
                getView().showDifficultyLevels(levels, difficulty, filterView);
            }
        } else {
            // The new state is written to the shared filter object and to the button before
            // applyFilters reads isLibFilter.
            boolean libFilter = !filter.isLibFilter();
            filter.setLibFilter(libFilter);
            filterView.setChecked(libFilter);
            applyFilters();
        }
    }

    /**
     * A null or empty selection turns the difficulty filter off and clears the button label.
     */
    void selectDifficultyLevels(List<Integer> selectedLevels, Difficulty difficulty, MNNLibraryFilterButton filterView) {
        boolean libFilter = ManenoUtils.isNotEmpty(selectedLevels);
        difficulty.setSelectedLevels(selectedLevels);
        difficulty.setLibFilter(libFilter);
        filterView.setChecked(libFilter);

        // The label shows the last element in the order given, so [3, 4, 6] shows "6". That is the
        // highest level only if the caller passes a sorted list.
        String levelText = libFilter ? String.valueOf(selectedLevels.get(selectedLevels.size() - 1)) : null;
        filterView.setIconLabel(levelText);

        applyFilters();
    }

    /**
     * Groups come out in a fixed order: category tags, difficulty, color code, book type,
     * language, length tags (categoryFilters), then read status. A group is added only when at
     * least one of its filters is on. The list is built even when the view is detached but is
     * handed to the view only when attached.
     */
    private void showActiveFilters() {
        List<List<LibraryFilter>> activeFilterList = new ArrayList<>();

        List<LibraryFilter> activeCategoryFilters = getActiveFilters(tagFilters);
        if (ManenoUtils.isNotEmpty(activeCategoryFilters)) {
            activeFilterList.add(activeCategoryFilters);
        }
        List<LibraryFilter> activeDifficultyFilters = getActiveFilters(difficultyFilters);
        if (ManenoUtils.isNotEmpty(activeDifficultyFilters)) {
            activeFilterList.add(activeDifficultyFilters);
        }
        List<LibraryFilter> activeColorCodeFilters = getActiveFilters(colorCodeFilters);
        if (ManenoUtils.isNotEmpty(activeColorCodeFilters)) {
            activeFilterList.add(activeColorCodeFilters);
        }
        List<LibraryFilter> activeBookTypeFilters = getActiveFilters(bookTypeFilters);
        if (ManenoUtils.isNotEmpty(activeBookTypeFilters)) {
            activeFilterList.add(activeBookTypeFilters);
        }
        List<LibraryFilter> activeLanguageFilters = getActiveFilters(languageFilters);
        if (ManenoUtils.isNotEmpty(activeLanguageFilters)) {
            activeFilterList.add(activeLanguageFilters);
        }
        List<LibraryFilter> activeLengthFilters = getActiveFilters(categoryFilters);
        if (ManenoUtils.isNotEmpty(activeLengthFilters)) {
            activeFilterList.add(activeLengthFilters);
        }
        List<LibraryFilter> activeReadStatusFilters = getActiveFilters(readStatusFilters);
        if (ManenoUtils.isNotEmpty(activeReadStatusFilters)) {
            activeFilterList.add(activeReadStatusFilters);
        }

        if (isViewAttached()) {
            getView().showActiveFilters(activeFilterList);
        }
    }

    /**
     * Returns null rather than an empty list when the input is null or empty or has no active
     * filter, so callers test the result with isNotEmpty.
     */
    private List<LibraryFilter> getActiveFilters(List<? extends LibraryFilter> filterArray) {
        List<LibraryFilter> filters = null;
        if (ManenoUtils.isNotEmpty(filterArray)) {
            for (LibraryFilter filter : filterArray) {
                if (filter.isLibFilter()) {
                    if (filters == null) {
                        filters = new ArrayList<>();
                    }
                    filters.add(filter);
                }
            }
        }
        return filters;
    }

    /**
     * When the panel is closed, filters must hold at least one element, because the first one
     * becomes the selected filter. When the panel is open, the list is ignored and the panel
     * closes.
     */
    void showFilterPanel(List<LibraryFilter> filters) {
        if (isViewAttached()) {
            if (filtersHidden) {
                getView().showFilterPanel(true, filters.get(0));
            } else {
                getView().setFiltersHidden(true);
            }
            filtersHidden = !filtersHidden;
        }
    }

    /**
     * Turns off every given filter and empties each Difficulty's selected levels in place.
     * applyFilters then runs once after the loop, so the shelf reloads a single time.
     */
    void resetFilters(List<LibraryFilter> filters) {
        for (LibraryFilter filter : filters) {
            filter.setLibFilter(false);
            if (filter instanceof Difficulty) {
                Difficulty difficulty = (Difficulty) filter;
                if (ManenoUtils.isNotEmpty(difficulty.getSelectedLevels())) {
                    difficulty.getSelectedLevels().clear();
                }
            }
        }

        applyFilters();
    }
}
