/*
 * Shows a full-screen summary after a reading or listening session: time spent, pages and words,
 * unknown words in a three-column grid, earned coins and diamonds, and controls to rate and
 * recommend the book. Session values go from newInstance into the arguments Bundle, are copied
 * into fields in onCreate, and are drawn by setupViews once onCreateView has bound the views. The
 * host activity, cast to BaseReadingActivity, receives each user action. It then updates the
 * dialog through the public methods such as setEarnedPoints, showFinalPoints and the show/hide
 * layout calls. Point values live in fields, so they can be set before the views exist and are
 * drawn once the views are bound.
 */
package com.dranolia.maneno.ui.reading;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CheckableImageView;
import com.dranolia.maneno.ui.common.CheckableLinearLayout;
import com.dranolia.maneno.ui.common.animation.AnimationEndListener;
import com.dranolia.maneno.ui.reading.base.BaseReadingActivity;

/**
 * A dialog fragment which shows a summary after a reading session.
 */
public class SummaryDialogFragment extends DialogFragment {

  /**
   * Argument keys; newInstance writes each one and onCreate reads each one back once.
   */
  private static final String PARAM_USER_NAME = "PARAM_USER_NAME";
  private static final String PARAM_MINUTES = "PARAM_MINUTES";
  private static final String PARAM_PAGES = "PARAM_PAGES";
  private static final String PARAM_WORDS = "PARAM_WORDS";
  private static final String PARAM_USER_HAS_TASK = "PARAM_USER_HAS_TASK";
  private static final String PARAM_IS_TASK_COMPLETED = "PARAM_IS_TASK_COMPLETED";
  private static final String PARAM_UNKNOWN_WORDS = "PARAM_UNKNOWN_WORDS";
  private static final String PARAM_IS_AUDIO_BOOK = "PARAM_IS_AUDIO_BOOK";

  @BindView(R.id.endReadingButton) Button endReadingButton;

  @BindView(R.id.dialogTitle) TextView dialogTitle;
  @BindView(R.id.contentLayout) ViewGroup contentLayout;

  @BindView(R.id.readStatsArrowView) CheckableImageView readStatsArrowView;
  @BindView(R.id.readStatsDetailsLayout) CheckableLinearLayout readStatsDetailsLayout;
  @BindView(R.id.readOrListenedTitleTextView) TextView readOrListenedTitleTextView;
  @BindView(R.id.minutesValueTextView) TextView minutesValueTextView;
  @BindView(R.id.pagesValueTextView) TextView pagesValueTextView;
  @BindView(R.id.pagesTextView) TextView pagesTextView;
  @BindView(R.id.wordsValueTextView) TextView wordsValueTextView;
  @BindView(R.id.wordsTextView) TextView wordsTextView;

  @BindView(R.id.problematicWordsArrowView) CheckableImageView problematicWordsArrowView;
  @BindView(R.id.problematicWordsDetailsLayout) CheckableLinearLayout problematicWordsDetailsLayout;

  @BindView(R.id.pointsStatsArrowView) CheckableImageView pointsStatsArrowView;
  @BindView(R.id.pointsStatsDetailsLayout) CheckableLinearLayout pointsStatsDetailsLayout;

  @BindView(R.id.earnedCoinsTensValue) TextView earnedCoinsTensValue;
  @BindView(R.id.earnedCoinsUnityValue) TextView earnedCoinsUnityValue;
  @BindView(R.id.earnedDiamondsTensValue) TextView earnedDiamondsTensValue;
  @BindView(R.id.earnedDiamondsUnityValue) TextView earnedDiamondsUnityValue;
  @BindView(R.id.multiplyPointsLayout) ViewGroup multiplyPointsLayout;

  @BindView(R.id.rateBookLayout) ViewGroup rateBookLayout;

  @BindView(R.id.recommendLayout) ViewGroup recommendLayout;
  @BindView(R.id.activityIndicator) ProgressBar activityIndicator;

  @BindView(R.id.problematicWordsLayout) ViewGroup problematicWordsLayout;
  @BindView(R.id.problematicWordsDescriptionTextView) TextView problematicWordsDescriptionTextView;
  @BindView(R.id.problematicWordsRecyclerView) RecyclerView problematicWordsRecyclerView;
  /**
   * Session values copied from the arguments; the Integer and Boolean fields are non-null after
   * onCreate because the Bundle getters used there return primitives.
   */
  private String userName;
  private Integer minutes;
  private Integer pages;
  private Integer words;
  private Boolean userHasTask;
  private Boolean isTaskCompleted;
  private String[] unknownWords;
  private boolean isAudioBook;
  private Unbinder unbinder;
  /**
   * Points pushed in by the activity; they stay null until set, and refreshPointsDisplay turns
   * null into 0 when it draws them.
   */
  private Integer earnedCoins;
  private Integer earnedDiamonds;
  private Animation pulseAnimation;

  /**
   * Null minutes, pages or words are stored as 0, so the fragment never reads a null count; a null
   * unknownWords array stays null and later hides the unknown-words section.
   */
  public static SummaryDialogFragment newInstance(String userName, Integer minutes, Integer pages,
      Integer words, boolean userHasTask, boolean isTaskCompleted, String[] unknownWords,
      boolean isAudioBook) {
    SummaryDialogFragment fragment = new SummaryDialogFragment();
    Bundle args = new Bundle();
    args.putString(PARAM_USER_NAME, userName);
    args.putInt(PARAM_MINUTES, minutes != null ? minutes : 0);
    args.putInt(PARAM_PAGES, pages != null ? pages : 0);
    args.putInt(PARAM_WORDS, words != null ? words : 0);
    args.putBoolean(PARAM_USER_HAS_TASK, userHasTask);
    args.putBoolean(PARAM_IS_TASK_COMPLETED, isTaskCompleted);
    args.putStringArray(PARAM_UNKNOWN_WORDS, unknownWords);
    args.putBoolean(PARAM_IS_AUDIO_BOOK, isAudioBook);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs in onCreate, before the dialog is built; the translucent full-screen theme without a
    // title bar makes the dialog cover the whole screen.
    setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    // getArguments() is non-null only when the fragment was built through newInstance, which is
    // the only place here that sets arguments.
    userName = getArguments().getString(PARAM_USER_NAME);
    minutes = getArguments().getInt(PARAM_MINUTES);
    pages = getArguments().getInt(PARAM_PAGES);
    words = getArguments().getInt(PARAM_WORDS);
    userHasTask = getArguments().getBoolean(PARAM_USER_HAS_TASK);
    isTaskCompleted = getArguments().getBoolean(PARAM_IS_TASK_COMPLETED);
    unknownWords = getArguments().getStringArray(PARAM_UNKNOWN_WORDS);
    isAudioBook = getArguments().getBoolean(PARAM_IS_AUDIO_BOOK);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.dialog_fragment_reading_session_summary, container, false);
    // Binds the annotated view fields and @OnClick handlers; setupViews reads those fields, so it
    // must come after this call.
    unbinder = ButterKnife.bind(this, rootView);
    setupViews(rootView);
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // unbind nulls the bound view fields and removes the click listeners; the guard covers the
    // case where onCreateView never ran.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  private void setupViews(View rootView) {
    // For an audiobook the page and word counts are not shown: both the values and their labels
    // are set to GONE, so they take no space in the layout.
    readOrListenedTitleTextView.setText(isAudioBook ? R.string.you_ve_listened : R.string.you_ve_read);
    pagesValueTextView.setVisibility(isAudioBook ? View.GONE : View.VISIBLE);
    pagesTextView.setVisibility(isAudioBook ? View.GONE : View.VISIBLE);
    wordsValueTextView.setVisibility(isAudioBook ? View.GONE : View.VISIBLE);
    wordsTextView.setVisibility(!isAudioBook ? View.VISIBLE : View.GONE);
    dialogTitle.setText(getString(R.string.hi_user_during_this_session, userName));
    if (minutes != null) {
      minutesValueTextView.setText(String.valueOf(minutes));
    }
    if (pages != null) {
      pagesValueTextView.setText(String.valueOf(pages));
    }
    if (words != null) {
      wordsValueTextView.setText(String.valueOf(words));
    }

    // The offer to multiply points shows only while the user has a task that is not yet completed.
    updateMultiplyPointsVisibility();
    // Each activity callback in this class casts getActivity() to BaseReadingActivity without
    // checking, so the host must be one.
    endReadingButton.setOnClickListener(
        view -> ((BaseReadingActivity) getActivity()).endReading());

    // Draws any points set so far, for example by setEarnedPoints called before the view existed.
    refreshPointsDisplay();
    setupProblematicWords();

    // Loaded once here so the recommend click handler reuses a single Animation instance.
    pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.simple_pulsing);

    // Rating
    rootView.findViewById(R.id.ratingOneImageView).setOnClickListener(
        view -> ((BaseReadingActivity) getActivity()).rateBook(view, 1));
    rootView.findViewById(R.id.ratingTwoImageView).setOnClickListener(
        view -> ((BaseReadingActivity) getActivity()).rateBook(view, 2));
    rootView.findViewById(R.id.ratingThreeImageView).setOnClickListener(
        view -> ((BaseReadingActivity) getActivity()).rateBook(view, 3));
    rootView.findViewById(R.id.ratingFourImageView).setOnClickListener(
        view -> ((BaseReadingActivity) getActivity()).rateBook(view, 4));
    rootView.findViewById(R.id.ratingFiveImageView).setOnClickListener(
        view -> ((BaseReadingActivity) getActivity()).rateBook(view, 5));
  }

  private void setupProblematicWords() {
    // Unknown words are laid out in a grid of three columns.
    problematicWordsRecyclerView.setHasFixedSize(true);
    problematicWordsRecyclerView.setLayoutManager(
        new GridLayoutManager(getContext(), 3));
    // A missing or empty array hides the whole section; otherwise the count is inserted into the
    // description, e.g. 4 words formats problematic_words_desc with 4, and the result is parsed as
    // HTML.
    if (unknownWords != null && unknownWords.length > 0) {
      problematicWordsLayout.setVisibility(View.VISIBLE);
      problematicWordsDescriptionTextView.setText(
          Html.fromHtml(getString(R.string.problematic_words_desc, unknownWords.length)));
      problematicWordsRecyclerView.setAdapter(
          new ProblematicWordsAdapter(getContext(), unknownWords));
    } else {
      problematicWordsLayout.setVisibility(View.GONE);
    }
  }

  private void updateMultiplyPointsVisibility() {
    // The Boolean fields are set in onCreate, so unboxing them here finds values. Example: a task
    // that is present and not completed gives VISIBLE; after showFinalPoints sets isTaskCompleted,
    // this gives GONE.
    multiplyPointsLayout.setVisibility((userHasTask && !isTaskCompleted) ?
        View.VISIBLE :
        View.GONE);
  }

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    FragmentActivity currentActivity = getActivity();
    // getActivity() returns null once the fragment is detached, so the callback runs only while
    // the fragment is attached to a BaseReadingActivity.
    if (currentActivity != null && currentActivity instanceof BaseReadingActivity) {
      ((BaseReadingActivity) currentActivity).onSummaryDismissed();
    }
  }

  /**
   * May be called before the views are bound or after they are unbound; the values are kept either
   * way and drawn on the next refresh.
   */
  public void setEarnedPoints(Integer points, Integer diamonds) {
    this.earnedCoins = points;
    this.earnedDiamonds = diamonds;
    refreshPointsDisplay();
  }

  private void refreshPointsDisplay() {
    // The view fields are null before binding and after unbind, so drawing is skipped then while
    // the values stay stored.
    if (earnedCoinsTensValue != null && earnedCoinsUnityValue != null) {
      if (earnedCoins == null) {
        earnedCoins = 0;
      }
      // Splits the count across two digit views: 37 coins puts 3 in the tens view and 7 in the
      // units view.
      earnedCoinsTensValue.setText(String.valueOf(earnedCoins / 10));
      earnedCoinsUnityValue.setText(String.valueOf(earnedCoins % 10));
    }
    if (earnedDiamondsTensValue != null && earnedDiamondsUnityValue != null) {
      if (earnedDiamonds == null) {
        earnedDiamonds = 0;
      }
      earnedDiamondsTensValue.setText(String.valueOf(earnedDiamonds / 10));
      earnedDiamondsUnityValue.setText(String.valueOf(earnedDiamonds % 10));
    }
  }

  @OnClick(R.id.readStatsTitleLayout) void onReadStatsTitleLayoutClick(){
    toggleDetails(readStatsDetailsLayout, readStatsArrowView);
  }

  @OnClick(R.id.problematicWordsTitleLayout) void onProblematicWordsTitleLayoutClick(){
    toggleDetails(problematicWordsDetailsLayout, problematicWordsArrowView);
  }

  @OnClick(R.id.pointsStatsTitleLayout) void onPointsStatsTitleLayoutClick(){
    toggleDetails(pointsStatsDetailsLayout, pointsStatsArrowView);
  }

  private void toggleDetails(CheckableLinearLayout detailsLayout, CheckableImageView arrowView) {
    // The rotation is a multiple of 180 only when the arrow is at rest, so a tap while it is still
    // turning (e.g. at 90 degrees) is ignored; each accepted tap turns the arrow half a circle and
    // flips the checked state.
    if (arrowView.getRotation() % 180f == 0) {
      arrowView.animate().rotationBy(180f);
      detailsLayout.toggle();
      // Makes the visibility change below animate instead of jumping, because the transition
      // captures the content layout before the change.
      TransitionManager.beginDelayedTransition(contentLayout);
      detailsLayout.setVisibility(detailsLayout.isChecked() ? View.VISIBLE : View.GONE);
    }
  }

  @OnClick(R.id.multiplyPointsButton) void onMultiplyPointsButtonClick() {
    ((BaseReadingActivity) getActivity()).multiplyPoints();
  }

  @OnClick(R.id.recommendTextView) void onRecommendTextViewClick(View recommendTextView) {
    // The recommend call waits until the pulse has finished; the listener is cleared first so that
    // a later run of the same shared animation does not trigger it again.
    pulseAnimation.setAnimationListener(new AnimationEndListener() {
      @Override public void onAnimationEnd(Animation animation) {
        pulseAnimation.setAnimationListener(null);
        ((BaseReadingActivity) getActivity()).recommendBook();
      }
    });
    recommendTextView.startAnimation(pulseAnimation);
  }

  public void hideRateBookLayout(){
    // Animates the rating section out of the content layout.
    TransitionManager.beginDelayedTransition(contentLayout);
    rateBookLayout.setVisibility(View.GONE);
  }

  public void showRecommendLayout() {
    TransitionManager.beginDelayedTransition(contentLayout);
    // Replaces the rating section with the recommend section in one animated transition.
    rateBookLayout.setVisibility(View.GONE);
    recommendLayout.setVisibility(View.VISIBLE);
  }

  public void hideRecommendLayout() {
    TransitionManager.beginDelayedTransition(contentLayout);
    recommendLayout.setVisibility(View.GONE);
  }

  public void showActivityIndicator() {
    activityIndicator.setVisibility(View.VISIBLE);
  }

  public void hideActivityIndicator() {
    // INVISIBLE keeps the indicator's space in the layout, so hiding it does not shift the views
    // around it.
    activityIndicator.setVisibility(View.INVISIBLE);
  }

  /**
   * Null arguments keep the current values. Marking the task completed also hides the multiply
   * offer, because updateMultiplyPointsVisibility then yields GONE.
   */
  public void showFinalPoints(Integer earnedCoins, Integer earnedDiamonds) {
    if (earnedCoins != null) {
      this.earnedCoins = earnedCoins;
    }
    if (earnedDiamonds != null) {
      this.earnedDiamonds = earnedDiamonds;
    }
    isTaskCompleted = true;
    refreshPointsDisplay();
    updateMultiplyPointsVisibility();
  }
}
