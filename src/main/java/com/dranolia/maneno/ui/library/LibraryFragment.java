/*
 * Shows the library screen: a search field, a row of active-filter chips, a slide-in filter list,
 * a grouped book list and a pager for filtered results, all driven by an injected presenter. User
 * actions are forwarded to the presenter, which calls back through the LibraryView methods to
 * change what is shown. These actions are menu items, search typing, chip taps and drops, the
 * list/grid radio group, and the library bar and filter list callbacks. onCreateView binds the
 * views and attaches the presenter. onViewCreated wires the listeners and then asks the presenter
 * to load the library with any saved state. The grouped list's adapter lives from the first
 * showBooks until onDestroyView, and start and stop are relayed to it in between.
 */
package com.dranolia.maneno.ui.library;

import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookTypeFilter;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.model.ReadStatus;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.bookdetails.BookDetailsPagerAdapter;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.common.animation.AnimationEndListener;
import com.dranolia.maneno.ui.library.di.LibraryModule;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LibraryFragment extends BaseFragment implements LibraryView {
    /**
     * Filled by injectDependencies; it must be set before onCreateView, which attaches this view
     * to it.
     */
    @Inject
    LibraryPresenter presenter;

    @BindView(R.id.rootLibraryLayout)
    ViewGroup rootLibraryLayout;
    @BindView(R.id.filtersBar)
    ViewGroup filtersBar;
    @BindView(R.id.filtersListView)
    FiltersListView filtersListView;
    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.filtersIndicatorsRecyclerView)
    RecyclerView filtersIndicatorsRecyclerView;
    @BindView(R.id.clearSearchFieldImageView)
    ImageView clearSearchFieldImageView;
    @BindView(R.id.viewTypeRadioGroup)
    RadioGroup viewTypeRadioGroup;
    @BindView(R.id.noBooksMessageTextView)
    TextView noBooksMessageTextView;
    @BindView(R.id.libraryRecyclerView)
    RecyclerView libraryRecyclerView;
    @BindView(R.id.libraryViewPager)
    ViewPager libraryViewPager;
    @BindView(R.id.libraryBar)
    LibraryBar libraryBar;
    @BindView(R.id.showHideLibraryBarButton)
    MNNImageButton showHideLibraryBarButton;

    /**
     * The menu items have empty titles and are matched by identity in onOptionsItemSelected, so
     * these references are the only way to tell them apart.
     */
    private MenuItem showFiltersMenuItem;
    private MenuItem showBarMenuItem;
    private MenuItem helpMenuItem;

    /**
     * Null until the first showBooks for the current view, so every lifecycle relay and showBook
     * checks it first.
     */
    private LibraryAdapter libraryAdapter;
    private FiltersIndicatorsAdapter filtersIndicatorsAdapter;
    /**
     * Kept so onPause can detach its listener and dismiss it; replaced each time
     * showDifficultyLevels opens a dialog.
     */
    private DifficultyLevelDialog difficultyLevelDialog;

    private Unbinder unbinder;

    @Override
    public String getTitle() {
        return getString(R.string.library);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        // Extends the shared component with a module built around this fragment and fills the
        // @Inject fields, including presenter.
        getComponent()
                .plus(new LibraryModule(this))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and the three toolbar items never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_library, container, false);

        // Views are bound before the presenter holds this view, so the fields are set before it
        // can call back.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind nulls every bound field and removes the view listeners, so the views are no
        // longer reachable through this fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The next view's list gets a new adapter from the next showBooks.
        libraryAdapter = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checking the grid button selects grid mode; any other checked id, including -1 when the
        // group is cleared, selects list mode.
        viewTypeRadioGroup.setOnCheckedChangeListener(
                (radioGroup, checkedId) -> presenter.setGridView(checkedId == R.id.gridViewRadioButton));

        filtersListView.setListener(presenter);

        filtersIndicatorsAdapter = new FiltersIndicatorsAdapter();
        // Tapping a chip drops search focus and the keyboard, then opens the filter panel at that
        // chip's filters; an empty chip only clears focus.
        filtersIndicatorsAdapter.setClickListener(filter -> {
            searchEditText.clearFocus();
            AndroidUtils.hideKeyboard(getActivity());

            if (ManenoUtils.isNotEmpty(filter)) {
                presenter.showFilterPanel(filter);
            }
        });
        // Dropping a chip refreshes the filter list first, then asks the presenter to reset the
        // dropped filters; an empty one only refreshes.
        filtersIndicatorsAdapter.setDropListener(filter -> {
            searchEditText.clearFocus();
            AndroidUtils.hideKeyboard(getActivity());

            filtersListView.refreshAdapter();
            if (ManenoUtils.isNotEmpty(filter)) {
                presenter.resetFilters(filter);
            }
        });
        filtersIndicatorsRecyclerView.setAdapter(filtersIndicatorsAdapter);

        // The drag is accepted only when its local state is a non-empty list whose first element
        // is a LibraryFilter, so the root keeps receiving events for filter drags. A drag carrying
        // an empty list stops at the isNotEmpty check and returns false.
        rootLibraryLayout.setOnDragListener((view1, dragEvent) -> {
            Object object = dragEvent.getLocalState();

            return object instanceof List
                    && ManenoUtils.isNotEmpty((List) object)
                    && ((List) object).get(0) instanceof LibraryFilter;
        });

        libraryBar.setListener(presenter);

        // Runs after every listener and adapter is set up, so the presenter's first calls into
        // this view find them ready; savedInstanceState is null on a fresh start.
        presenter.loadLibrary(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Before the first showBooks of this view there is no adapter to start.
        if (libraryAdapter != null) {
            libraryAdapter.onStart();
        }

        // Called on every start, after the adapter has been started.
        presenter.reloadIfNeeded();
    }

    @Override
    public void onStop() {
        // The adapter is stopped before the superclass, the reverse of onStart, which starts it
        // after.
        if (libraryAdapter != null) {
            libraryAdapter.onStop();
        }

        super.onStop();
    }

    @Override
    public void onPause() {
        // The listener is detached first, so no level selection reaches the presenter once the
        // fragment is pausing; the dialog never stays open across a pause.
        if (difficultyLevelDialog != null) {
            difficultyLevelDialog.setOnLevelsSelectedListener(null);
            difficultyLevelDialog.dismiss();
        }

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The presenter writes into the same bundle that loadLibrary later receives in
        // onViewCreated.
        presenter.saveState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Icon-only items, always shown as actions so they sit in the toolbar rather than the
        // overflow menu.
        showFiltersMenuItem = menu.add("");
        showFiltersMenuItem.setIcon(R.drawable.ic_show_filters_list);
        showFiltersMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        showBarMenuItem = menu.add("");
        showBarMenuItem.setIcon(R.drawable.ic_show_filters_bar);
        showBarMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        helpMenuItem = menu.add("");
        helpMenuItem.setIcon(R.drawable.ic_help);
        helpMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched item returns true to mark it handled; any other item falls through to the
        // superclass.
        if (item == helpMenuItem) {
            presenter.openSearch();

            return true;
        }

        if (item == showBarMenuItem) {
            presenter.toggleFiltersBar();

            return true;
        }

        if (item == showFiltersMenuItem) {
            presenter.toggleFilters();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnTextChanged(R.id.searchEditText)
    void onSearchFieldTextChanged(Editable text) {
        // The clear button is visible only while the query is non-empty: typing one letter shows
        // it, and deleting that letter hides it.
        int visibility = text.length() > 0 ? View.VISIBLE : View.GONE;

        // The transition starts only when visibility actually changes, so keystrokes inside an
        // already non-empty query do not animate.
        if (clearSearchFieldImageView.getVisibility() != visibility) {
            TransitionManager.beginDelayedTransition(filtersBar);
            clearSearchFieldImageView.setVisibility(visibility);
        }

        // Every edit sends the whole query to the presenter, including the clear done in
        // onClearSearchFieldClick.
        presenter.setSearchQuery(text.toString());
    }

    @OnEditorAction(R.id.searchEditText)
    boolean onSearchFieldAction(int action) {
        // Only the search action is consumed; returning false lets the editor handle every other
        // action itself.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            searchEditText.clearFocus();
            AndroidUtils.hideKeyboard(getActivity());

            return true;
        }

        return false;
    }

    @OnFocusChange(R.id.searchEditText)
    void onSearchEditTextFocusChange(boolean hasFocus) {
        // Gaining focus is treated like a background click; losing focus does nothing.
        if (hasFocus) {
            presenter.onBackgroundClicked();
        }
    }

    @OnClick(R.id.clearSearchFieldImageView)
    void onClearSearchFieldClick() {
        // Clearing the text fires onSearchFieldTextChanged with an empty query, which hides this
        // button and empties the presenter's query.
        presenter.onBackgroundClicked();
        searchEditText.getText().clear();
        searchEditText.clearFocus();

        AndroidUtils.hideKeyboard(getActivity());
    }

    @OnClick(R.id.showHideLibraryBarButton)
    void onShowHideLibraryBarButtonClick() {
        presenter.toggleLibraryBar();
    }

    @Override
    public void showFilterOptions(List<Tag> colors, List<Language> languages, List<ColorCode> optionColors,
                                  List<Tag> categories, List<Difficulty> difficulties, List<ReadStatus> readStatuses,
                                  List<BookTypeFilter> bookTypeFilters) {
        filtersListView.setFilterGroups(colors, languages, optionColors, categories, difficulties, readStatuses,
                bookTypeFilters);
    }

    @Override
    public void showActiveFilters(List<List<LibraryFilter>> activeFilters) {
        if (filtersIndicatorsAdapter != null) {
            filtersIndicatorsAdapter.replaceItems(activeFilters);
        }
    }

    @Override
    public void showBooks(List<BookInfo> recommendedBooks, List<BookInfo> newBooks, List<BookInfo> previousBooks,
                          Map.Entry<String, List<BookInfo>> relatedBooks,
                          List<BookInfo> booksThatFitUserReadingLevel,
                          List<Map.Entry<String, List<BookInfo>>> categoryGroupsMap,
                          List<Map.Entry<String, List<BookInfo>>> tagGroupsMap,
                          List<BookInfo> unclassifiedBooks, List<ColorCode> libraryColorCodes,
                          Integer initialSelectedPosition) {
        // Grouped mode hides the pager and shows the list. The groups then follow in a fixed
        // order: recommendation, new, previously read, related, reading level, categories, tags,
        // unclassified.
        libraryViewPager.setVisibility(View.GONE);
        libraryRecyclerView.setVisibility(View.VISIBLE);

        // The first call for a view creates the adapter and later calls only clear and refill it. Groups
        // added below land in the adapter before the posted attach runs.
        if (libraryAdapter == null) {
            // A book click drops search focus and the keyboard before the presenter opens the book
            // at its position.
            libraryAdapter = new LibraryAdapter(libraryColorCodes, initialSelectedPosition,
                    (book, position, selected) -> {
                        searchEditText.clearFocus();
                        AndroidUtils.hideKeyboard(getActivity());

                        presenter.openBook(position, selected, book);
                    });

            libraryRecyclerView.post(() -> {
                // The posted code may run after the fragment is detached; the adapter is then
                // never attached.
                if (isAdded()) {
                    // Set span count
                    int spanCount = (int) Math.ceil(libraryRecyclerView.getWidth() /
                            getResources().getDimension(R.dimen.library_book_width));
                    libraryAdapter.setSpanCount(spanCount);

                    libraryRecyclerView.setAdapter(libraryAdapter);
                }
            });
        } else {
            libraryAdapter.clear();
        }

        // Librarian recommendation
        if (ManenoUtils.isNotEmpty(recommendedBooks)) {
            libraryAdapter.addGroup(new AbstractMap.SimpleEntry<>(getString(R.string.librarian_recommendation), recommendedBooks));
        }

        // New books
        if (ManenoUtils.isNotEmpty(newBooks)) {
            libraryAdapter.addGroup(new AbstractMap.SimpleEntry<>(getString(R.string.new_books), newBooks));
        }

        // Previously read
        if (ManenoUtils.isNotEmpty(previousBooks)) {
            libraryAdapter.addGroup(new AbstractMap.SimpleEntry<>(getString(R.string.previously_read), previousBooks));
        }

        // Books related to
        if (relatedBooks != null && ManenoUtils.isNotEmpty(relatedBooks.getKey()) &&
                ManenoUtils.isNotEmpty(relatedBooks.getValue())) {
            // This group needs both a non-empty key and a non-empty list; the key is formatted
            // into the group's title.
            libraryAdapter.addGroup(new AbstractMap.SimpleEntry<>(getString(R.string.books_related_to_n,
                    relatedBooks.getKey()), relatedBooks.getValue()));
        }

        // Books that fit user reading level
        if (ManenoUtils.isNotEmpty(booksThatFitUserReadingLevel)) {
            libraryAdapter.addGroup(new AbstractMap.SimpleEntry<>(getString(R.string.books_that_fit_user_reading_level),
                    booksThatFitUserReadingLevel));
        }

        if (ManenoUtils.isNotEmpty(categoryGroupsMap)) {
            // Category and tag groups keep the titles and the order they arrive with.
            libraryAdapter.addGroups(categoryGroupsMap);
        }

        if (ManenoUtils.isNotEmpty(tagGroupsMap)) {
            libraryAdapter.addGroups(tagGroupsMap);
        }

        // Unclassified Books
        if (ManenoUtils.isNotEmpty(unclassifiedBooks)) {
            libraryAdapter.addGroup(new AbstractMap.SimpleEntry<>(
                    getString(R.string.unclassified_books), unclassifiedBooks));
        }
    }

    @Override
    public void showFilteredBooks(List<BookInfo> books) {
        // Filtered mode swaps to the pager, which gets a new adapter on each call, holding the
        // books' ids in list order. A null list gives an empty pager.
        libraryRecyclerView.setVisibility(View.GONE);
        libraryViewPager.setVisibility(View.VISIBLE);

        List<Integer> bookIds = new ArrayList<>();
        if (books != null) {
            for (BookInfo book : books) {
                bookIds.add(book.getId());
            }
        }

        // The pager's pages are managed through this fragment's child fragment manager.
        libraryViewPager.setAdapter(new BookDetailsPagerAdapter(
                getChildFragmentManager(), bookIds, 2));
    }

    @Override
    public void updateTitle() {
        // Empties the grouped list and detaches the pager's adapter; the list keeps its adapter,
        // so the next showBooks refills it.
        if (libraryAdapter != null) {
            libraryAdapter.clear();
        }

        libraryViewPager.setAdapter(null);
    }

    @Override
    public void showError() {
        // Only the empty-state message is toggled; the list and the pager keep their current
        // visibility.
        noBooksMessageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        noBooksMessageTextView.setVisibility(View.GONE);
    }

    @Override
    public void showBook(int groupPosition, int bookPosition) {
        // Ignored until showBooks has created the adapter.
        if (libraryAdapter != null) {
            libraryAdapter.showBook(groupPosition, bookPosition);
        }
    }

    @Override
    public void setFiltersBarHidden(boolean hidden) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) filtersBar.getLayoutParams();
        // A negative top margin marks the bar as hidden, and the margin changes only when the
        // requested state differs. Hiding a bar whose margin is 0 sets the margin to minus the bar
        // height and animates the change across the root.
        if ((params.topMargin < 0) != hidden) {
            TransitionManager.beginDelayedTransition(rootLibraryLayout);
            int margin;
            if (hidden) {
                margin = (int) (-getResources().getDimension(R.dimen.library_filters_bar_height));
            } else {
                margin = 0;
            }
            params.topMargin = margin;
            filtersBar.requestLayout();
        }
    }

    @Override
    public void showFilterPanel(boolean hidden, LibraryFilter filter) {
        // When hidden is true, the open animation plays, and as it starts the list becomes visible
        // and scrolls to the filter. Otherwise the list is only made visible, with no scroll.
        if (hidden) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.open_filter_list);
            animation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    filtersListView.setVisibility(View.VISIBLE);
                    filtersListView.scrollToFilter(filter);
                }
            });

            filtersListView.startAnimation(animation);
        } else {
            filtersListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFiltersHidden(boolean hidden) {
        // Both branches end with the list gone; only the hidden case plays the close animation and
        // waits for its end.
        if (hidden) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.close_filter_list);
            animation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    filtersListView.setVisibility(View.GONE);
                }
            });

            filtersListView.startAnimation(animation);
        } else {
            filtersListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLibraryBarHidden(boolean hidden) {
        // The same offset dimension is passed here and to animateHide in animateLibraryBarHidden.
        libraryBar.setHiddenState((int) getResources().getDimension(R.dimen._6sdp), hidden);
        // The toggle button's checked state follows hidden.
        showHideLibraryBarButton.setChecked(hidden);
    }

    @Override
    public void animateLibraryBarHidden(boolean hidden) {
        if (hidden) {
            // Hiding uses an offset dimension; showing needs none.
            libraryBar.animateHide((int) getResources().getDimension(R.dimen._6sdp));
        } else {
            libraryBar.animateShow();
        }

        showHideLibraryBarButton.setChecked(hidden);
    }

    @Override
    public void setSelectedMode(int mode) {
        libraryBar.setSelectedMode(mode);
    }

    @Override
    public void showDifficultyLevels(List<Integer> activeLevels, Difficulty difficulty,
                                     MNNLibraryFilterButton filterButton) {
        // Without a fragment manager the fragment is not attached, and no dialog is shown.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // A new dialog is built each time and replaces the field, so onPause only reaches the
        // latest one.
        difficultyLevelDialog = new DifficultyLevelDialog.Builder(activeLevels).build();
        difficultyLevelDialog.setOnLevelsSelectedListener(levels -> {
            // The chosen levels go back to the presenter together with the difficulty and the
            // button that opened the dialog.
            presenter.selectDifficultyLevels(levels, difficulty, filterButton);
        });
        difficultyLevelDialog.show(fragmentManager, "DifficultyLevelDialog");
    }

    @Override
    public String getScreenName() {
        return "Library Screen";
    }
}
