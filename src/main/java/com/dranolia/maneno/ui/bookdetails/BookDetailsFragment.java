/*
 * Shows one book's details screen as a passive view. It inflates one of two layouts, binds the
 * widgets, and wires listeners that pass user actions to presenter3. presenter3 calls back through
 * the BookDetailsView methods to fill in or toggle those widgets. The fragment is retained, so
 * bookId and layoutType read in onCreate survive configuration changes, while views, popups and
 * animations are rebuilt in each onCreateView. Widgets must be bound and set up before presenter3
 * is attached, its state restored and the book load started.
 */
package com.dranolia.maneno.ui.bookdetails;

import image.picasso.transformations.rounded.RoundedCornersTransformation;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.transition.ChangeBounds;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.bookdetails.di.BookDetailsModule;
import com.dranolia.maneno.ui.common.CircularProgressDrawable;
import com.dranolia.maneno.ui.common.CustomFontTextView;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.common.TipPopup;
import com.dranolia.maneno.ui.common.animation.AnimationEndListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class BookDetailsFragment extends BaseFragment implements BookDetailsView {

    /**
     * Bundle keys under which newInstance stores the arguments that onCreate reads back.
     */
    private static final String PARAM_BOOK_ID = "PARAM_BOOK_ID";

    private static final String PARAM_LAYOUT_TYPE = "PARAM_LAYOUT_TYPE";

    private Unbinder unbinder;

    /**
     * Receives every user action forwarded by this fragment and drives the view methods below; it
     * is injected in injectDependencies.
     */
    @Inject
    BookDetailsPresenter presenter3;

    @BindView(R.id.mainLayout)
    ViewGroup mainLayout;
    @BindView(R.id.fullScreenRootLayout)
    ViewGroup fullScreenRootLayout;
    @BindView(R.id.activityIndicator)
    ProgressBar activityIndicator;
    @BindView(R.id.contentLayout)
    ViewGroup contentLayout;
    @BindView(R.id.coverImageView)
    ImageView coverImageView;
    @BindView(R.id.ratingBarLayout)
    ViewGroup ratingBarLayout;
    @BindView(R.id.ratingPoopTextView)
    TextView ratingPoopTextView;
    @BindView(R.id.ratingBadTextView)
    TextView ratingBadTextView;
    @BindView(R.id.ratingMediumTextView)
    TextView ratingMediumTextView;
    @BindView(R.id.ratingOkTextView)
    TextView ratingOkTextView;
    @BindView(R.id.ratingLoveTextView)
    TextView ratingLoveTextView;
    @BindView(R.id.ratingPoopImageView)
    ImageView ratingPoopImageView;
    @BindView(R.id.ratingBadImageView)
    ImageView ratingBadImageView;
    @BindView(R.id.ratingMediumImageView)
    ImageView ratingMediumImageView;
    @BindView(R.id.ratingOkImageView)
    ImageView ratingOkImageView;
    @BindView(R.id.ratingLoveImageView)
    ImageView ratingLoveImageView;
    @BindView(R.id.titleTextView)
    CustomFontTextView titleTextView;
    @BindView(R.id.authorTextView)
    CustomFontTextView authorTextView;
    @BindView(R.id.summaryTextView)
    CustomFontTextView summaryTextView;
    @BindView(R.id.nobodyIsReadingTextView)
    TextView nobodyIsReadingTextView;
    @BindView(R.id.tasksImageView)
    ImageView tasksImageView;
    @BindView(R.id.rateBookImageView)
    ImageView rateBookImageView;
    @BindView(R.id.downloadBookImageView)
    ImageView downloadBookImageView;
    @BindView(R.id.favouriteImageView)
    ImageView favouriteImageView;
    @BindView(R.id.narrationImageView)
    ImageView narrationImageView;
    @BindView(R.id.playSummaryAudioImageView)
    ImageView playSummaryAudioImageView;
    @BindView(R.id.goToReadingButton)
    Button goToReadingButton;
    @BindView(R.id.seriesName)
    CustomFontTextView seriesName;
    @BindView(R.id.sidePanel)
    ViewGroup sidePanel;
    @BindView(R.id.sidePanelActivityIndicator)
    ProgressBar sidePanelActivityIndicator;
    @BindView(R.id.similarBooks)
    RecyclerView similarBooksRecyclerView;
    @BindView(R.id.friendsReadingRecyclerView)
    RecyclerView friendsReadingRecyclerView;
    @BindView(R.id.friendsReadingLeftArrow)
    ImageView friendsReadingLeftArrow;
    @BindView(R.id.friendsReadingRightArrow)
    ImageView friendsReadingRightArrow;
    @BindView(R.id.tagsRecyclerView)
    RecyclerView tagsRecyclerView;

    /**
     * Shared 200 ms bounds transition used by setSidePanelVisible and hideSidePanel, so the main
     * layout's children slide into their new sizes instead of jumping.
     */
    private Transition boundsTransition = new ChangeBounds().setDuration(200L);

    private CarouselLayoutManager carouselLayoutManager;
    private TipPopup tipPopup;
    private RatingView ratePopup;
    private TipPopup topTipPopup;
    /**
     * Read from the arguments in onCreate and kept across recreation because the instance is
     * retained; it is passed to loadBook and openBook.
     */
    private Integer bookId;
    private SimilarBooksAdapter similarBooksAdapter;
    /**
     * Flags cached by showBookInfo so that the tasks and narration click handlers can choose their
     * tip text without asking presenter3 again.
     */
    private boolean hasTasks;
    private boolean hasOriginalNarration;
    private Animation heartPulsingAnimation;
    private Animation showSidePanelAnimation;
    private Animation hideSidePanelAnimation;
    private Animation expansionAnimation;
    private Animation constrictionAnimation;
    private Animation simplePulsingAnimation;
    private CircularProgressDrawable downloadDrawable;
    private TagsAdapter tagsAdapter;
    /**
     * Static, so it is shared by every instance: while one error dialog is on screen, no fragment
     * shows another until that dialog's dismiss listener resets it.
     */
    private static boolean errorDialogShown;
    /**
     * Value 1 selects the full-screen layout and background; any other value selects the
     * part-screen layout.
     */
    private int layoutType;

    /**
     * bookId is unboxed by putInt, so passing null throws a NullPointerException here rather than
     * later.
     */
    public static BookDetailsFragment newInstance(Integer bookId, int layoutType) {
        BookDetailsFragment fragment = new BookDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_BOOK_ID, bookId);
        args.putInt(PARAM_LAYOUT_TYPE, layoutType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, which is why bookId and layoutType are
        // read only here and not on every view creation.
        setRetainInstance(true);
        // Bundle.getInt returns 0 when a key is missing, so a fragment built without newInstance
        // loads book 0 with the part-screen layout.
        bookId = getArguments().getInt(PARAM_BOOK_ID);
        layoutType = getArguments().getInt(PARAM_LAYOUT_TYPE);
    }

    @Override
    public void onDestroy() {
        // Stops presenter3's loading before the fragment is torn down.
        presenter3.stopLoading();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // presenter3 writes its own state here and reads it back in onCreateView, where
        // savedInstanceState is null on first creation.
        presenter3.saveState(outState);
    }

    @Override
    protected void injectDependencies() {
        getComponent().plus(new BookDetailsModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        // Layout type 1 is the full screen layout
        if (layoutType == 1) {
            view = inflater.inflate(R.layout.fragment_book_details_full_screen, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_book_details_part_screen, container, false);
        }

        // Binding has to happen before setupViews, which dereferences the bound widgets.
        unbinder = ButterKnife.bind(this, view);

        setupViews();

        // presenter3 is attached only after setupViews, because its callbacks such as
        // showSimilarBooks use the adapters and layout manager built there.
        presenter3.attachView(this);
        presenter3.restoreState(savedInstanceState);
        presenter3.loadBook(bookId);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The popups are created in setupViews, so this assumes onCreateView has run. Dismissing
        // them before unbinding keeps them from outliving the views they are anchored to.
        tipPopup.dismiss();
        ratePopup.dismiss();
        topTipPopup.dismiss();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        // Speech started by readSummary is stopped whenever the screen leaves the foreground.
        presenter3.stopTts();
        super.onPause();
    }

    private void setupViews() {

        // The null check matters because this root is referenced only here; a tap on it asks
        // presenter3 to set loading, passing whether the host is BookDetailsListActivity.
        if (fullScreenRootLayout != null) {
            fullScreenRootLayout.setOnClickListener(v -> presenter3.setLoading(getActivity() instanceof BookDetailsListActivity));
        }

        if (layoutType == 1) {
            mainLayout.setBackgroundResource(R.drawable.book_details_background);
        }

        favouriteImageView.setClickable(true);
        playSummaryAudioImageView.setClickable(true);
        friendsReadingRecyclerView.setHasFixedSize(true);
        friendsReadingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        friendsReadingLeftArrow.setClickable(true);
        friendsReadingRightArrow.setClickable(true);
        // Each animation is loaded once per view creation and reused, so listeners set on one, as
        // in animateRatePopup, persist until cleared.
        heartPulsingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.heart_pulsing);
        showSidePanelAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_side_panel);
        hideSidePanelAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_side_panel);
        expansionAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bookdetails_expansion);
        constrictionAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bookdetails_constriction);
        simplePulsingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.simple_pulsing);

        // Popups open to the right in landscape and to the left otherwise; the top tip popup
        // always opens above its anchor.
        int popupsGravity = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Gravity.RIGHT : Gravity.LEFT;
        tipPopup = new TipPopup(getContext(), R.layout.popup_tip_book_details, popupsGravity);
        ratePopup = new RatingView(getContext(), R.layout.popup_rate_book, popupsGravity);
        // A chosen rating first pulses the tapped view through animateRatePopup, and only then is
        // it sent to presenter3.
        ratePopup.setOnRatingListener((anchorView, rating) -> animateRatePopup(anchorView, rating));
        topTipPopup = new TipPopup(getContext(), R.layout.popup_tip_book_details_top, Gravity.TOP);

        // Vertical carousel showing one similar book at a time; CenterScrollListener snaps
        // scrolling to the centred item.
        carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true);
        carouselLayoutManager.setPostLayoutListener(new CarouselTransformation());
        carouselLayoutManager.setMaxVisibleItems(1);
        // Each newly selected carousel position goes both to presenter3 and to the adapter, so the
        // two keep the same current item.
        carouselLayoutManager.addOnItemSelectionListener(position -> {
            presenter3.setPosition(position);
            similarBooksAdapter.setSelectedPosition(position);
        });
        similarBooksRecyclerView.setLayoutManager(carouselLayoutManager);
        similarBooksRecyclerView.setHasFixedSize(true);
        similarBooksRecyclerView.addOnScrollListener(new CenterScrollListener());
        similarBooksAdapter = new SimilarBooksAdapter();
        similarBooksAdapter.setOnBookClickListener(item -> presenter3.addToHistory(item));
        similarBooksRecyclerView.setAdapter(similarBooksAdapter);
        ((DefaultItemAnimator)similarBooksRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The same drawable instance is reused by showDownloadIndicator and
        // updateDownloadProgress, so its level carries over between updates.
        downloadDrawable = new CircularProgressDrawable(getContext(), R.color.greenBackground, 1.0F);

        tagsAdapter = new TagsAdapter();
        tagsAdapter.setOnTagClickListener(item -> presenter3.selectTag(item));
        tagsRecyclerView.setAdapter(tagsAdapter);
    }

    @Override
    public void showLoading() {
        activityIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void getSession() {
        // Hides the activity indicator with INVISIBLE, so it keeps its layout space, unlike the
        // GONE used for the side-panel indicator.
        activityIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showBookInfo(BookInfo bookInfo) {

        // Cover image
        int cornerRadius = (int) getResources().getDimension(R.dimen._10sdp);
        // Rounds the cover's corners by the _10sdp dimension with zero margin before Picasso
        // places it into coverImageView.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(cornerRadius, 0);
        Picasso.with(getContext())
                .load(bookInfo.getThumbnailUrl())
                .transform(roundedCornersTransformation)
                .into(coverImageView);

        // Ratings
        showRatings(bookInfo);

        // Title
        titleTextView.setText(bookInfo.getName());

        // Author name
        authorTextView.setText(bookInfo.getAuthorName());

        // Summary
        if (ManenoUtils.isNotEmpty(bookInfo.getSummary())) {
            summaryTextView.setText(Html.fromHtml(bookInfo.getSummary()));
        }

        // Play summary button
        playSummaryAudioImageView.setVisibility(ManenoUtils.isNotEmpty(bookInfo.getSummary()) ? View.VISIBLE : View.GONE);

        // Series name
        if (bookInfo.getSeriesName() != null) {
            seriesName.setVisibility(View.VISIBLE);
            seriesName.setText(getString(R.string.series_name, bookInfo.getSeriesName()));
        } else {
            seriesName.setVisibility(View.GONE);
        }

        // Has tasks
        hasTasks = Boolean.TRUE.equals(bookInfo.getHasTasks());
        if (hasTasks) {
            tasksImageView.setImageResource(R.drawable.book_tasks_on);
        } else {
            tasksImageView.setImageResource(R.drawable.book_tasks_off);
        }

        // Favourite
        setFavourite(bookInfo.isLike());

        // Has original narration
        hasOriginalNarration = Boolean.TRUE.equals(bookInfo.getHasOriginalNarration());
        if (hasOriginalNarration) {
            narrationImageView.setImageResource(R.drawable.book_narration_on);
        } else {
            narrationImageView.setImageResource(R.drawable.book_narration_off);
        }
        
        // A fresh adapter is built for each call. Tapping a friend asks presenter3 to download by
        // that friend item's id, and the arrows show only when there is a list to scroll.
        if (bookInfo.getFriendsReading() != null && bookInfo.getFriendsReading().size() > 0) {
            // Friends reading
            FriendsReadingAdapter adapter = new FriendsReadingAdapter(bookInfo.getFriendsReading());
            adapter.setOnFriendClickListener(item -> presenter3.downloadBook(item.getId()));
            friendsReadingRecyclerView.setAdapter(adapter);
            nobodyIsReadingTextView.setVisibility(View.INVISIBLE);
            friendsReadingRecyclerView.setVisibility(View.VISIBLE);
            friendsReadingLeftArrow.setVisibility(View.VISIBLE);
            friendsReadingRightArrow.setVisibility(View.VISIBLE);
        } else {
            // Clearing the adapter also turns the arrow click handlers into no-ops, since they
            // check for an adapter first.
            friendsReadingRecyclerView.setAdapter(null);
            nobodyIsReadingTextView.setVisibility(View.VISIBLE);
            friendsReadingRecyclerView.setVisibility(View.INVISIBLE);
            friendsReadingLeftArrow.setVisibility(View.INVISIBLE);
            friendsReadingRightArrow.setVisibility(View.INVISIBLE);
        }

        // The content is revealed only after every field is filled, so a partly populated screen
        // is never visible.
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRatings(BookInfo bookInfo) {
        List<Integer> ratings = bookInfo.getRatings();
        Integer usersRating = bookInfo.getUsersRating();
        List<Integer> ratingsList;
        // A list is used only with exactly five entries, one per rating level from the poop level
        // to the love level; anything else counts as all zeros. It is copied so that the caller's
        // list is not changed by set.
        if (ManenoUtils.isNotEmpty(ratings) && ratings.size() == 5) {
            ratingsList = new ArrayList<>(ratings);
        } else {
            ratingsList = Arrays.asList(0, 0, 0, 0, 0);
        }
        // Adds the user's own vote to its level. For example, ratings [2,0,1,0,3] with usersRating
        // 3 become [2,0,2,0,3]; with no ratings list and usersRating 4 the result is [0,0,0,1,0].
        if (usersRating != null && 1 <= usersRating && usersRating <= 5) {
            ratingsList.set(usersRating - 1, ratingsList.get(usersRating - 1) + 1);
        }
        boolean hasRatings = false;
        for (Integer rating : ratingsList) {
            if (rating != null && rating != 0) {
                hasRatings = true;
                break;
            }
        }
        // When every count is zero or null nothing is touched, so an already visible bar keeps its
        // previous values.
        if (hasRatings) {
            setRatingValue(ratingPoopImageView, ratingPoopTextView, ratingsList.get(0));
            setRatingValue(ratingBadImageView, ratingBadTextView, ratingsList.get(1));
            setRatingValue(ratingMediumImageView, ratingMediumTextView, ratingsList.get(2));
            setRatingValue(ratingOkImageView, ratingOkTextView, ratingsList.get(3));
            setRatingValue(ratingLoveImageView, ratingLoveTextView, ratingsList.get(4));
            // The delayed transition animates the bar only the first time it appears; later calls
            // just update the counts.
            if (ratingBarLayout.getVisibility() != View.VISIBLE) {
                TransitionManager.beginDelayedTransition(contentLayout);
                ratingBarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setRatingValue(ImageView imageView, TextView textView, Integer ratingValue) {
        // A level with a zero or null count hides both its icon and its number with GONE, so the
        // remaining levels close up.
        imageView.setVisibility(ratingValue != null && ratingValue != 0 ? View.VISIBLE : View.GONE);
        textView.setVisibility(ratingValue != null && ratingValue != 0 ? View.VISIBLE : View.GONE);
        if (ratingValue != null && ratingValue != 0) {
            textView.setText(String.valueOf(ratingValue));
        }
    }

    @Override
    public void showTags(List<Tag> tags) {
        tagsAdapter.replaceItems(tags);
    }

    @Override
    public void setFavourite(Boolean isFavourite) {
        if (isFavourite != null) {
            if (isFavourite) {
                favouriteImageView.setImageResource(R.drawable.book_favourite_on);
            } else {
                favouriteImageView.setImageResource(R.drawable.book_favourite_off);
            }
        }
    }

    @Override
    public void updateTitle() {
        // Reveals the tags list; hideTagsList uses INVISIBLE, so the list's space stays reserved
        // while hidden.
        tagsRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTagsList() {
        tagsRecyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSummaryAudioButton() {
        playSummaryAudioImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSummaryAudioButton() {
        // Uses INVISIBLE, keeping the button's space, while showBookInfo hides it with GONE when
        // there is no summary.
        playSummaryAudioImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setSidePanelVisible(boolean expandSidePanel) {
        // With true, the bounds transition, the panel's slide-in and the content's constriction
        // run together; with false the panel is made visible at once without any transition or
        // animation.
        if (expandSidePanel) {
            TransitionManager.beginDelayedTransition(mainLayout, boundsTransition);
            sidePanel.setVisibility(View.VISIBLE);
            sidePanel.startAnimation(showSidePanelAnimation);
            contentLayout.startAnimation(constrictionAnimation);
        } else {
            sidePanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSidePanel() {
        // The transition must begin before the visibility change so that the content widening into
        // the freed space is animated along with hideSidePanelAnimation.
        TransitionManager.beginDelayedTransition(mainLayout, boundsTransition);
        sidePanel.startAnimation(hideSidePanelAnimation);
        sidePanel.setVisibility(View.GONE);
        contentLayout.startAnimation(expansionAnimation);
    }

    @Override
    public void showSidePanelLoading() {
        sidePanelActivityIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSidePanelLoading() {
        sidePanelActivityIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showSimilarBooks(List<BookInfo> items, int currenctItemNumber) {
        // After the items are replaced, the carousel jumps without animation to the item number
        // supplied by presenter3.
        similarBooksAdapter.replaceItems(items);
        carouselLayoutManager.scrollToPosition(currenctItemNumber);
        similarBooksRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSimilarBooks() {
        similarBooksRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showDownloadIndicator() {
        downloadBookImageView.setImageDrawable(downloadDrawable);
    }

    @Override
    public void updateDownloadProgress(int progress) {
        downloadBookImageView.setImageDrawable(downloadDrawable);
        // Drawable levels run from 0 to 10000, so progress is taken as a percentage; for example
        // 45 becomes level 4500. invalidate forces a redraw.
        downloadDrawable.setLevel(progress * 100);
        downloadBookImageView.invalidate();
    }

    @Override
    public void showDownloadButton() {
        downloadBookImageView.setImageResource(R.drawable.ic_download_book);
    }

    @Override
    public void showAlreadyDownloadedTip() {
        // The tip is shown only while the anchor is attached to a window, because a popup cannot
        // be anchored to a view whose window token is null.
        if (downloadBookImageView.getWindowToken() != null) {
            tipPopup.showText(downloadBookImageView, getString(R.string.book_was_already_downloaded_message));
        }
    }

    @Override
    public void showDownloadSuccessTip() {
        if (goToReadingButton.getWindowToken() != null) {
            topTipPopup.showText(goToReadingButton, getString(R.string.book_was_successfully_downloaded_message));
        }
    }

    @Override
    public void showErrorDialog2() {
        // getFragmentManager is null while the fragment is detached, and in that case no dialog is
        // shown.
        if (!errorDialogShown && getFragmentManager() != null) {
            errorDialogShown = true;
            MNNDialogFragment fragment = MNNDialogFragment.newInstance(
                    getString(R.string.error),
                    getString(R.string.general_error_popup_message),
                    getString(R.string.ok));
            // The OK handler removes itself before dismissing, so repeated taps cannot dismiss the
            // dialog again.
            fragment.setButton1Listener(v -> {
                fragment.setButton1Listener((View.OnClickListener) null);
                fragment.dismiss();
            });
            // Resetting the static flag on dismissal lets a later error open a new dialog.
            fragment.setDismissListener(() -> errorDialogShown = false);
            fragment.show(getFragmentManager(), "ErrorDialog");
        }
    }

    @Override
    public void showDownloadNotSupportedTip() {
        tipPopup.showWithStringRes(downloadBookImageView, R.string.audio_books_downloading_not_supported_message);
    }

    @Override
    public void closeScreen() {
        // Only a BookDetailsListActivity host is finished; in any other host this call does
        // nothing.
        if (getActivity() instanceof BookDetailsListActivity) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.goToReadingButton)
    void onGoToReadingButtonClick() {
        presenter3.openBook(bookId, getActivity() instanceof BookDetailsListActivity);
    }

    @OnClick(R.id.friendsReadingLeftArrow)
    void onFriendsReadingLeftArrowClick() {
        if (friendsReadingRecyclerView.getAdapter() != null) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager)friendsReadingRecyclerView.getLayoutManager());
            // Scrolls so that the item just before the first visible one comes into view; the
            // right arrow does the same with the item after the last visible one.
            layoutManager.scrollToPosition(layoutManager.findFirstVisibleItemPosition() - 1);
        }
    }

    @OnClick(R.id.friendsReadingRightArrow)
    void onFriendsReadingRightArrowClick() {
        if (friendsReadingRecyclerView.getAdapter() != null) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager)friendsReadingRecyclerView.getLayoutManager());
            layoutManager.scrollToPosition(layoutManager.findLastVisibleItemPosition() + 1);
        }
    }

    @OnClick(R.id.tasksImageView)
    void onTasksImageClicked() {
        tipPopup.showText(tasksImageView, getString(hasTasks ? R.string.book_has_tasks_tip : R.string.book_does_not_have_tasks_tip));
    }

    @OnClick(R.id.rateBookImageView)
    void onRateBookImageClicked() {
        // Opens the rating popup beside the rate icon; the chosen rating comes back through the
        // listener set in setupViews.
        ratePopup.positionPopup(rateBookImageView);
    }

    private void animateRatePopup(View view, int rating) {

        // The listener is installed on the shared pulsing animation each time. On end it waits 100
        // ms so the pulse stays visible, then clears itself so later runs of the same animation
        // cannot rate again, dismisses the popup and sends the rating.
        simplePulsingAnimation.setAnimationListener(new AnimationEndListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // new Handler() binds to the current thread's looper, which here is the UI thread
                // that delivers animation callbacks.
                new Handler().postDelayed(() -> {
                    animation.setAnimationListener(null);
                    ratePopup.dismiss();
                    presenter3.rateBook(rating);
                }, 100L);
            }

        });

        view.startAnimation(simplePulsingAnimation);
    }

    @OnClick(R.id.downloadBookImageView)
    void onDownloadBookImageClicked() {
        presenter3.onReadClicked();
    }

    @OnClick(R.id.favouriteImageView)
    void onFavouriteImageClicked() {
        // The pulse is only visual feedback; the icon changes later, when presenter3 calls
        // setFavourite.
        favouriteImageView.startAnimation(heartPulsingAnimation);
        presenter3.toggleLike();
    }

    @OnClick(R.id.narrationImageView)
    void onNarrationImageClicked() {
        tipPopup.showText(narrationImageView, getString(hasOriginalNarration ? 
                R.string.book_has_original_narration_tip : R.string.book_does_not_have_original_narration_tip));
    }

    @OnClick(R.id.playSummaryAudioImageView)
    void onPlaySummaryAudioImageView() {
        presenter3.readSummary();
    }

    @Override
    public String getTitle() {
        return getString(R.string.book_details);
    }

    @OnClick(R.id.closeSidePanel)
    void onCloseSidePanelClick() {
        presenter3.closeSidePanel();
    }

    @OnClick(R.id.upSimilarBooks)
    void onUpSimilarBooksClick() {
        scrollSimilarBooks(false);
    }

    @OnClick(R.id.downSimilarBooks)
    void downUpSimilarBooksClick() {
        scrollSimilarBooks(true);
    }

    private void scrollSimilarBooks(boolean scrollDown) {
        int currentPosition = carouselLayoutManager.getCenterItemPosition();
        int lastPosition = similarBooksAdapter.getItemCount() - 1;
        // Wraps at both ends. With 4 items lastPosition is 3, so down from 3 goes to 0, up from 0
        // goes to 3, and any other position moves by one.
        int newPosition = scrollDown ? (currentPosition == lastPosition ? 0 : currentPosition + 1) : (currentPosition == 0 ? lastPosition : currentPosition - 1);
        carouselLayoutManager.smoothScrollToPosition(similarBooksRecyclerView, null, newPosition);
    }

    @Override
    protected BasePresenter getUnbinder() {
        // The base class receives presenter3 through this method.
        return presenter3;
    }

    @Override
    public String getScreenName() {
        return "Book Details Screen";
    }

}
