/*
 * Shows a reading-progress screen with four parts: a dragon portrait video with a level progress
 * bar, a level-up panel with a daily-readings strip and a streak label, a gallery of ten dragon
 * stages, and three tabs listing recommended books, suggested friends and books being read. Every
 * click goes to the injected presenter. Updates come in through the overridden view-interface
 * methods such as showUser, showTab and the list setters. Views are bound in onCreateView before
 * the presenter is attached and its saved state restored. onStop unsubscribes the presenter, and
 * onDestroyView releases the video players and unbinds the views.
 */
package com.dranolia.maneno.ui.introduction;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.DailyReading;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.animations.VideoPlayer;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.book.BooksAdapter;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.common.MNNProgress;
import com.dranolia.maneno.ui.introduction.injection.IntroductionModule;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;

public class IntroductionFragment extends BaseFragment implements IntroductionView {

    @Inject
    IntroductionPresenter presenter;

    @BindView(R.id.levelUpButton)
    MNNButton levelUpButton;

    @BindView(R.id.levelInfoTextView)
    TextView levelInfoTextView;

    @BindView(R.id.dragonPortraitLevelUpVideo)
    VideoPlayer dragonPortraitLevelUpVideo;

    @BindView(R.id.nextLevelImageView)
    ImageView nextLevelImageView;

    @BindView(R.id.streakTextView)
    TextView streakTextView;

    @BindView(R.id.levelUpLayout)
    ViewGroup levelUpLayout;

    @BindView(R.id.progressHintLabel)
    TextView progressHintLabel;

    @BindView(R.id.mainLevelProgress)
    MNNProgress mainLevelProgress;

    @BindView(R.id.levelUpLevelProgress)
    MNNProgress levelUpLevelProgress;

    @BindView(R.id.mainScrollView)
    ScrollView mainScrollView;

    @BindView(R.id.dragonIntroPortraitVideo)
    VideoPlayer dragonIntroPortraitVideo;

    @BindView(R.id.newBooksArrivalsTabHeader)
    TextView newBooksArrivalsTabHeader;

    @BindView(R.id.suggestedFriendsTabHeader)
    TextView suggestedFriendsTabHeader;

    @BindView(R.id.readingTabHeader)
    TextView readingTabHeader;

    @BindView(R.id.newBooksRecyclerView)
    RecyclerView newBooksRecyclerView;

    @BindView(R.id.suggestedFriendsRecyclerView)
    RecyclerView suggestedFriendsRecyclerView;

    @BindView(R.id.readingRecyclerView)
    RecyclerView readingRecyclerView;

    @BindView(R.id.tabsActivityIndicator)
    ProgressBar tabsActivityIndicator;

    @BindView(R.id.tabsInfoTextView)
    TextView tabsInfoTextView;

    @BindView(R.id.emVideoView)
    EMVideoView emVideoView;

    @BindView(R.id.dragonStagesViewGroup)
    ViewGroup dragonStagesViewGroup;

    @BindView(R.id.dragonStagesLayout)
    ViewGroup dragonStagesLayout;

    @BindView(R.id.dragonStagesTextView)
    TextView dragonStagesTextView;

    @BindView(R.id.dragonStagesButton)
    MNNButton dragonStagesButton;

    @BindView(R.id.dailyReadingsArrowLeft)
    ImageView dailyReadingsArrowLeft;

    @BindView(R.id.dailyReadingsArrowRight)
    ImageView dailyReadingsArrowRight;

    @BindView(R.id.dailyReadingsRecyclerView)
    RecyclerView dailyReadingsRecyclerView;

    /**
     * Kept in a field because the two scroll methods need findFirstVisibleItemPosition and
     * findLastVisibleItemPosition, which the plain RecyclerView.LayoutManager type does not offer.
     */
    private LinearLayoutManager dailyReadingsLayoutManager;

    /**
     * Inflated stage views keyed by dragon level 1 to 10, so updateDragonProgressSummary can
     * rebind each one by level and onDestroyView can release each one's video player.
     */
    private SparseArray<View> dragonStageViews;

    /**
     * Set once the ten stage views have been added to dragonStagesViewGroup. It is reset in
     * onDestroyView, so a recreated view hierarchy inflates them again instead of adding
     * duplicates.
     */
    private boolean dragonStagesInflated = false;

    /**
     * Guards updateLevelUpView so the level-up panel is built only once per user update. showUser
     * clears it before deciding whether to rebind.
     */
    private boolean levelUpShown = false;

    /**
     * Null whenever the recommended list is empty, so onResume only refreshes an adapter that is
     * actually attached.
     */
    private BooksAdapter newBooksAdapter;

    private BooksAdapter readingBooksAdapter;

    private Unbinder unbinder;

    /**
     * A single listener is shared by the tab headers, the two toggle buttons and the two arrows,
     * and it dispatches on the view id. Tab numbers 1, 2 and 3 must match the numbers that showTab
     * highlights.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.newBooksArrivalsTabHeader) {
                presenter.selectTab(1);
            } else if (view.getId() == R.id.suggestedFriendsTabHeader) {
                presenter.selectTab(2);
            } else if (view.getId() == R.id.readingTabHeader) {
                presenter.selectTab(3);
            } else if (view.getId() == R.id.levelUpButton) {
                presenter.onLevelUpClicked();
            } else if (view.getId() == R.id.dragonStagesButton) {
                presenter.onDragonStagesClicked();
            } else if (view.getId() == R.id.dailyReadingsArrowLeft) {
                presenter.onArrowLeftClicked();
            } else if (view.getId() == R.id.dailyReadingsArrowRight) {
                presenter.onArrowRightClicked();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned root to the container itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_introduction, container, false);
        // Binding must come before setupViews, because every @BindView field is null until
        // ButterKnife fills it.
        unbinder = ButterKnife.bind(this, rootView);
        setupViews();
        // The view is attached before state is restored, so any view calls the presenter makes
        // during restore already have a target.
        presenter.attachView(this);
        presenter.restoreState(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover a view that was never bound. Each VideoPlayer and the EMVideoView
        // are released here so their playback resources do not outlive the view hierarchy.
        if (dragonIntroPortraitVideo != null) {
            dragonIntroPortraitVideo.release();
        }
        if (emVideoView != null) {
            emVideoView.release();
        }
        if (dragonPortraitLevelUpVideo != null) {
            dragonPortraitLevelUpVideo.release();
        }
        if (dragonStageViews != null) {
            // Each inflated stage holds its own VideoPlayer under R.id.dragonLevelVideo, and it is
            // released along with the top-level players.
            for (int i = 0; i < dragonStageViews.size(); i++) {
                ((VideoPlayer) dragonStageViews.valueAt(i).findViewById(R.id.dragonLevelVideo)).release();
            }
        }
        dragonStageViews = null;
        // Cleared together with the map, so showDragonStages on the next view rebuilds the stages
        // inside the new container.
        dragonStagesInflated = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter starts on every resume. Existing adapters are then told to redraw, so rows
        // pick up any data changed while the screen was hidden.
        presenter.start();
        if (newBooksAdapter != null) {
            newBooksAdapter.notifyDataSetChanged();
        }
        if (readingBooksAdapter != null) {
            readingBooksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Subscriptions stop in onStop rather than onDestroyView, so no background result is
        // delivered while the screen is not visible.
        presenter.unsubscribeAll();
    }

    private void setupViews() {
        // The tab headers are TextViews and are made clickable explicitly. The buttons only need
        // the shared listener.
        newBooksArrivalsTabHeader.setClickable(true);
        suggestedFriendsTabHeader.setClickable(true);
        readingTabHeader.setClickable(true);
        levelUpButton.setOnClickListener(tabClickListener);
        dragonStagesButton.setOnClickListener(tabClickListener);
        newBooksArrivalsTabHeader.setOnClickListener(tabClickListener);
        suggestedFriendsTabHeader.setOnClickListener(tabClickListener);
        readingTabHeader.setOnClickListener(tabClickListener);
        setupRecyclerViews();

        dailyReadingsArrowLeft.setClickable(true);
        dailyReadingsArrowRight.setClickable(true);
        dailyReadingsArrowLeft.setOnClickListener(tabClickListener);
        dailyReadingsArrowRight.setOnClickListener(tabClickListener);
        dailyReadingsRecyclerView.setHasFixedSize(true);
        // The daily-readings strip scrolls horizontally with no reversed layout, so position 0 is
        // on the left and the last position on the right.
        dailyReadingsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        dailyReadingsRecyclerView.setLayoutManager(dailyReadingsLayoutManager);

        // The intro video source comes from a string resource, parsed into a Uri for the
        // EMVideoView.
        emVideoView.setVideoURI(Uri.parse(getString(R.string.intro_video_url)));
    }

    private void setupRecyclerViews() {
        // The fixed-size flag tells each list that adapter changes do not alter its own
        // dimensions, which saves a layout pass per update.
        newBooksRecyclerView.setHasFixedSize(true);
        suggestedFriendsRecyclerView.setHasFixedSize(true);
        readingRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the bundle, and restoreState reads it back in
        // onCreateView.
        presenter.saveState(outState);
    }

    @Override
    protected void injectDependencies() {
        // A subcomponent is built with an IntroductionModule that receives this view and is then
        // used to fill the @Inject presenter field.
        getComponent().plus(new IntroductionModule(this)).inject(this);
    }

    @Override
    public void showUser(User user) {
        // Nothing is drawn when the user or the user's level is missing, so every later getLevel()
        // call in this branch is non-null.
        if (user != null && user.getLevel() != null) {
            // Four level figures fill the hint template in this order: free stat points, minimum
            // minutes per day, days remaining, and minutes remaining today.
            progressHintLabel.setText(getString(R.string.progress_level_hint_text,
                    user.getLevel().getFreeStatPoints(),
                    user.getLevel().getMinReadingPerDay(),
                    user.getLevel().getDaysRemaining(),
                    user.getLevel().getMinutesRemainingToday()));
            mainLevelProgress.setLevel(user.getLevel().getLevelCompletePercent());
            // Once the portrait video is prepared, the scroll view jumps back to the top, so a
            // layout change from loading the video does not leave the screen scrolled down.
            dragonIntroPortraitVideo.setOnVideoPreparedListener(player -> mainScrollView.fullScroll(View.FOCUS_UP));
            dragonIntroPortraitVideo.setResourceId(getDragonPortraitResId(user.getLevel()), true, true);
            // The guard is cleared so new user data can rebuild the level-up panel. The panel is
            // rebuilt right away only when it is visible; otherwise showLevelUpLayout rebuilds it
            // when it is next opened.
            levelUpShown = false;
            if (levelUpLayout.getVisibility() == View.VISIBLE) {
                updateLevelUpView(user);
            }
            updateDragonProgressSummary(user);
        }
    }

    private void updateReadingStreak(Level level) {
        // k counts the unbroken run of days, walking back from the newest entry. For example, with
        // a minimum of 20 and minutes [10, 30, 25, 40], the walk sees 40, 25 and 30 before 10
        // breaks it, so k is 3.
        int k = 0;
        List<DailyReading> dailyReadings = level.getDailyReadings();
        // Count consecutive days, from the latest backwards, that met the daily reading minimum
        if (dailyReadings != null && dailyReadings.size() > 0) {
            for (int i = dailyReadings.size() - 1; i >= 0; i--) {
                if (dailyReadings.get(i).getMinutes() >= level.getMinReadingPerDay()) {
                    k++;
                } else {
                    break;
                }
            }
        }
        // A run of 0 or 1 day shows no streak. INVISIBLE rather than GONE keeps the label's space
        // in the layout.
        if (k <= 1) {
            streakTextView.setVisibility(View.INVISIBLE);
        } else {
            switch (k) {
                case 2:
                    streakTextView.setText(R.string.reading_streak_2_days);
                    break;

                case 3:
                    streakTextView.setText(R.string.reading_streak_3_days);
                    break;

                case 4:
                    streakTextView.setText(R.string.reading_streak_4_days);
                    break;

                case 5:
                    streakTextView.setText(R.string.reading_streak_5_days);
                    break;

                case 6:
                    streakTextView.setText(R.string.reading_streak_6_days);
                    break;

                case 7:
                    streakTextView.setText(R.string.reading_streak_7_days);
                    break;

                case 8:
                    streakTextView.setText(R.string.reading_streak_8_days);
                    break;

                case 9:
                    streakTextView.setText(R.string.reading_streak_9_days);
                    break;

                // Any run of 10 or more days shares one label.
                default:
                    streakTextView.setText(R.string.reading_streak_10_days_and_more);
                    break;
            }
            streakTextView.setVisibility(View.VISIBLE);
        }
    }

    private int getDragonPortraitResId(Level level) {
        // Dragon level is a nullable Integer and is unboxed by the switch only after the null
        // check. A null level, or a value outside 1 to 10, falls back to the first portrait.
        if (level != null && level.getDragonLevel() != null) {
            switch (level.getDragonLevel()) {
                case 1:
                    return R.raw.dragon_intro_portrait_1;

                case 2:
                    return R.raw.dragon_intro_portrait_2;

                case 3:
                    return R.raw.dragon_intro_portrait_3;

                case 4:
                    return R.raw.dragon_intro_portrait_4;

                case 5:
                    return R.raw.dragon_intro_portrait_5;

                case 6:
                    return R.raw.dragon_intro_portrait_6;

                case 7:
                    return R.raw.dragon_intro_portrait_7;

                case 8:
                    return R.raw.dragon_intro_portrait_8;

                case 9:
                    return R.raw.dragon_intro_portrait_9;

                case 10:
                    return R.raw.dragon_intro_portrait_10;
            }
        }
        return R.raw.dragon_intro_portrait_1;
    }

    @Override
    public void showTab(int tab) {
        // Every header and list is reset first, so exactly one tab ends up highlighted. A tab
        // number outside 1 to 3 leaves all three lists hidden.
        newBooksArrivalsTabHeader.setBackgroundResource(R.color.transparent);
        newBooksArrivalsTabHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        suggestedFriendsTabHeader.setBackgroundResource(R.color.transparent);
        suggestedFriendsTabHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        readingTabHeader.setBackgroundResource(R.color.transparent);
        readingTabHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        newBooksRecyclerView.setVisibility(View.INVISIBLE);
        suggestedFriendsRecyclerView.setVisibility(View.INVISIBLE);
        readingRecyclerView.setVisibility(View.INVISIBLE);
        // The loading indicator and the info text are hidden too, so an earlier empty message does
        // not stay over a newly selected tab.
        tabsActivityIndicator.setVisibility(View.INVISIBLE);
        tabsInfoTextView.setVisibility(View.INVISIBLE);
        if (1 == tab) {
            newBooksArrivalsTabHeader.setBackgroundResource(R.drawable.background_rect_white_radius_top_5dp);
            newBooksArrivalsTabHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.greenBackground));
            newBooksRecyclerView.setVisibility(View.VISIBLE);
        } else if (2 == tab) {
            suggestedFriendsTabHeader.setBackgroundResource(R.drawable.background_rect_white_radius_top_5dp);
            suggestedFriendsTabHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.greenBackground));
            suggestedFriendsRecyclerView.setVisibility(View.VISIBLE);
        } else if (3 == tab) {
            readingTabHeader.setBackgroundResource(R.drawable.background_rect_white_radius_top_5dp);
            readingTabHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.greenBackground));
            readingRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRecommendedBooks(List<BookInfo> books, List<ColorCode> colorCodes, Integer selectedColor) {
        // A new adapter is built on every call, with the colour codes and the preselected colour.
        // Clicking an item passes its position to the presenter rather than changing the selection
        // here.
        if (books != null && books.size() > 0) {
            newBooksAdapter = new BooksAdapter(colorCodes, selectedColor, R.layout.item_book_info);
            newBooksAdapter.setOnItemClickListener((view, position) -> presenter.onRecommendedColorSelected(position));
            newBooksAdapter.replaceItems(books);
            newBooksRecyclerView.setAdapter(newBooksAdapter);
        } else {
            // An empty or null list detaches the adapter and clears the field, so onResume and
            // setRecommendedColor see that no list is shown.
            newBooksAdapter = null;
            newBooksRecyclerView.setAdapter(null);
        }
    }

    @Override
    public void setRecommendedColor(int position) {
        // Relies on showRecommendedBooks having attached a non-empty list first, since the field
        // is null otherwise.
        newBooksAdapter.setSelectedPosition(position);
    }

    @Override
    public void showLevelUpLayout(User user) {
        // A null user leaves the panel's previous content in place but still shows it.
        if (user != null) {
            updateLevelUpView(user);
        }
        levelUpLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean showLevelUpButton(User user) {
        // Works as a toggle: a visible panel is removed with GONE and the method returns false;
        // otherwise the panel is bound and shown and the method returns true.
        if (levelUpLayout.getVisibility() == View.VISIBLE) {
            levelUpLayout.setVisibility(View.GONE);
            return false;
        } else {
            showLevelUpLayout(user);
            return true;
        }
    }

    @Override
    public void updateTitle() {
        // Closing the level-up panel is the only effect of this method.
        levelUpLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDragonStages(User user) {
        // The stages are inflated on the first open only. Later opens reuse the views that
        // updateDragonProgressSummary keeps current.
        if (!dragonStagesInflated && user != null) {
            createDragonStageViews(user);
        }
        dragonStagesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean showDragonStagesButton(User user) {
        // Toggles the gallery the same way the level-up toggle does; the return value reports
        // whether the gallery is now visible.
        if (dragonStagesLayout.getVisibility() == View.VISIBLE) {
            dragonStagesLayout.setVisibility(View.GONE);
            return false;
        } else {
            showDragonStages(user);
            return true;
        }
    }

    @Override
    public void hideDragonStages() {
        dragonStagesLayout.setVisibility(View.GONE);
    }

    @Override
    public void scrollDailyReadingsBack(int totalReadings) {
        // Moves one item to the left of the first visible day. For example, if item 3 is the first
        // visible one, the list scrolls to 2; at item 0 the target is -1 and nothing happens.
        if (dailyReadingsRecyclerView.getAdapter() != null && dailyReadingsRecyclerView.getAdapter().getItemCount() > 0) {
            int position = dailyReadingsLayoutManager.findFirstVisibleItemPosition();
            int newPos = position - 1;
            if (newPos >= 0) {
                dailyReadingsRecyclerView.smoothScrollToPosition(newPos);
            }
        }
    }

    @Override
    public void scrollDailyReadingsForward(int totalReadings) {
        if (dailyReadingsRecyclerView.getAdapter() != null && dailyReadingsRecyclerView.getAdapter().getItemCount() > 0) {
            // Moves one item past the last visible day. With 7 items and item 6 visible, the
            // target 7 is not below the count of 7, so the list stays put.
            int position = dailyReadingsLayoutManager.findLastVisibleItemPosition();
            int newPos = position + 1;
            if (newPos < dailyReadingsRecyclerView.getAdapter().getItemCount()) {
                dailyReadingsRecyclerView.smoothScrollToPosition(newPos);
            }
        }
    }

    @Override
    public void showReadingBooks(List<BookInfo> books, List<ColorCode> colorCodes, Integer selectedColor) {
        // Mirrors showRecommendedBooks for the reading tab, with its own adapter field and its own
        // presenter callback for colour clicks.
        if (books != null && books.size() > 0) {
            readingBooksAdapter = new BooksAdapter(colorCodes, selectedColor, R.layout.item_book_info);
            readingBooksAdapter.setOnItemClickListener((view, position) -> presenter.onReadingColorSelected(position));
            readingBooksAdapter.replaceItems(books);
            readingRecyclerView.setAdapter(readingBooksAdapter);
        } else {
            readingBooksAdapter = null;
            readingRecyclerView.setAdapter(null);
        }
    }

    @Override
    public void setReadingColor(int position) {
        // Relies on showReadingBooks having attached a non-empty list, since readingBooksAdapter
        // is null otherwise.
        readingBooksAdapter.setSelectedPosition(position);
    }

    @Override
    public void showLoading2() {
        // Only the spinner is shown here. showTab, showEmptyMessage, showSuggestedFriends and
        // hideLoading hide it again.
        tabsActivityIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        tabsActivityIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyMessage(int messageResource) {
        // All three lists are hidden so the message takes their place. The tab headers keep their
        // highlight.
        newBooksRecyclerView.setVisibility(View.INVISIBLE);
        suggestedFriendsRecyclerView.setVisibility(View.INVISIBLE);
        readingRecyclerView.setVisibility(View.INVISIBLE);
        tabsActivityIndicator.setVisibility(View.INVISIBLE);
        tabsInfoTextView.setText(messageResource);
        tabsInfoTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuggestedFriends(List<BaseUser> baseUsers) {
        // The spinner is hidden before binding. The list's visibility is left to showTab, so
        // friends arriving for a tab that is not selected stay out of view.
        tabsActivityIndicator.setVisibility(View.INVISIBLE);
        if (baseUsers != null && baseUsers.size() > 0) {
            suggestedFriendsRecyclerView.setAdapter(new SuggestedFriendsAdapter(getContext(), baseUsers));
        } else {
            suggestedFriendsRecyclerView.setAdapter(null);
        }
    }

    private void updateLevelUpView(User user) {
        // Runs once per user update. Besides the guard, the user and the level must be present,
        // because every line below dereferences the level.
        if (!levelUpShown && user != null && user.getLevel() != null) {
            dragonPortraitLevelUpVideo.setResourceId(getDragonPortraitResId(user.getLevel()), true, true);
            // With a dragon name the text gets ", name," inserted after the user's name. Without
            // one it gets an empty string, so the template still reads correctly.
            String dragonNameFormatted = "";
            if (ManenoUtils.isNotEmpty(user.getLevel().getDragonName())) {
                dragonNameFormatted = ", " + user.getLevel().getDragonName() + ",";
            }
            levelInfoTextView.setText(getString(R.string.user_your_dragon_is_on_level_x, user.getName(), dragonNameFormatted, user.getLevel().getDragonLevel()));
            levelUpLevelProgress.setLevel(user.getLevel().getLevelCompletePercent());
            // The next level's locked drawable is loaded at the current level + 1. A result
            // outside 2 to 10, such as 11 when the current level is 10, takes the fallback in
            // getDragonOffDrawable.
            Picasso.with(getContext())
                    .load(getDragonOffDrawable(user.getLevel().getDragonLevel() + 1))
                    .fit()
                    .into(nextLevelImageView);
            updateReadingStreak(user.getLevel());
            // A fresh adapter is built from the level's daily readings, then the list jumps,
            // without animation, to the last item so the newest day is visible on opening.
            dailyReadingsRecyclerView.setAdapter(new DailyReadingsAdapter(getContext(), user.getLevel()));
            if (dailyReadingsRecyclerView.getAdapter().getItemCount() > 0) {
                dailyReadingsRecyclerView.getLayoutManager().scrollToPosition(dailyReadingsRecyclerView.getAdapter().getItemCount() - 1);
            }
            levelUpShown = true;
        }
    }

    private void updateDragonProgressSummary(User user) {
        String dragonStartDate = "";
        try {
            // The server date is parsed with the given pattern and reformatted as
            // day-month-two-digit-year. If parsing fails the date stays an empty string and the
            // summary still renders.
            dragonStartDate = ManenoUtils.formatDate(ManenoUtils.parseDate(user.getLevel().getLastUpgradeDate(), "yyyy-MM-dd'T'HH:mm:ss"), "dd-MM-yy");
        } catch (ParseException e) {
            // Do nothing
        }

        // The day count both selects the plural form and fills the last format slot. The user's
        // name, dragon level and start date fill the earlier slots.
        String dragonStageSummary = getResources().getQuantityString(R.plurals.progress_summary, user.getLevel().getDaysInLevel(), user.getName(), user.getLevel().getDragonLevel(), dragonStartDate, user.getLevel().getDaysInLevel());
        dragonStagesTextView.setText(dragonStageSummary);

        // Stages already inflated are rebound to the current level, so the boundary between
        // unlocked and locked stages follows the new data.
        if (dragonStagesInflated && dragonStageViews != null) {
            for (int level = 1; level <= 10; level++) {
                bindDragonStage(dragonStageViews.get(level), level, user.getLevel().getDragonLevel());
            }
        }
    }

    private void createDragonStageViews(User user) {
        if (!dragonStagesInflated && user != null && user.getLevel() != null) {
            // The map is rebuilt from scratch. Levels 1 to 10 are added in order, so the group
            // shows the stages in ascending order.
            dragonStageViews = new SparseArray<>();
            for (int i = 1; i <= 10; i++) {
                // Inflated against the group for its layout params, with attachToRoot false, and
                // then added explicitly after being stored in the map.
                View dragonStageView = LayoutInflater.from(getContext()).inflate(R.layout.item_dragon_stage, dragonStagesViewGroup, false);
                dragonStageViews.put(i, dragonStageView);
                dragonStagesViewGroup.addView(dragonStageView);
                bindDragonStage(dragonStageView, i, user.getLevel().getDragonLevel());
            }
            dragonStagesInflated = true;
        }
    }

    private void bindDragonStage(View dragonStageView, int forLevel, int currentLevel) {
        VideoPlayer videoPlayer = (VideoPlayer) dragonStageView.findViewById(R.id.dragonLevelVideo);
        ImageView dragonOffImageView = (ImageView) dragonStageView.findViewById(R.id.dragonLevelInactiveImageView);
        TextView levelTextView = (TextView) dragonStageView.findViewById(R.id.levelTextView);
        // The stage number is written on every bind, because the same view may be bound more than
        // once.
        levelTextView.setText(String.valueOf(forLevel));
        // Each stage up to and including the current level plays its video, and each higher stage
        // shows the locked image. For current level 3, stages 1 to 3 play video and stages 4 to 10
        // are locked.
        if (forLevel <= currentLevel) {
            videoPlayer.setVisibility(View.VISIBLE);
            dragonOffImageView.setVisibility(View.INVISIBLE);
            videoPlayer.setResourceId(getDragonProgressRaw(forLevel), true, true);
        } else {
            videoPlayer.setVisibility(View.INVISIBLE);
            dragonOffImageView.setVisibility(View.VISIBLE);
            // Picasso loads the locked image with fit(), which scales it to the measured size of
            // the ImageView.
            Picasso.with(getContext())
                    .load(getDragonOffDrawable(forLevel))
                    .fit()
                    .into(dragonOffImageView);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.introduction);
    }

    @Override
    protected BasePresenter getUnbinder() {
        // The presenter serves as the object the base fragment uses to unbind.
        return presenter;
    }

    private int getDragonOffDrawable(int dragonLevel) {
        // Maps a dragon level to its locked image. Only levels 2 to 10 have entries, so any other
        // value gets the level-2 image.
        switch (dragonLevel) {
            case 2:
                return R.drawable.dragon_off_2;

            case 3:
                return R.drawable.dragon_off_3;

            case 4:
                return R.drawable.dragon_off_4;

            case 5:
                return R.drawable.dragon_off_5;

            case 6:
                return R.drawable.dragon_off_6;

            case 7:
                return R.drawable.dragon_off_7;

            case 8:
                return R.drawable.dragon_off_8;

            case 9:
                return R.drawable.dragon_off_9;

            case 10:
                return R.drawable.dragon_off_10;
        }
        return R.drawable.dragon_off_2;
    }

    private static int getDragonProgressRaw(int forLevel) {
        // Maps a stage level to its unlocked video resource. Levels outside 1 to 10 get the
        // level-1 video.
        switch (forLevel) {
            case 1:
                return R.raw.progress_dragon1;

            case 2:
                return R.raw.progress_dragon2;

            case 3:
                return R.raw.progress_dragon3;

            case 4:
                return R.raw.progress_dragon4;

            case 5:
                return R.raw.progress_dragon5;

            case 6:
                return R.raw.progress_dragon6;

            case 7:
                return R.raw.progress_dragon7;

            case 8:
                return R.raw.progress_dragon8;

            case 9:
                return R.raw.progress_dragon9;

            case 10:
                return R.raw.progress_dragon10;
        }
        return R.raw.progress_dragon1;
    }

	@Override
	public String getScreenName() {
		// A fixed label is returned for this screen, whatever state it is in.
		return "Introduction Screen";
	}
}
