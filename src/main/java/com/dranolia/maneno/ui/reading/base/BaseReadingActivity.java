/*
 * Base screen for reading a book. Subclasses supply the layout, the reading bar and the presenter.
 * This class binds the shared views, turns their clicks into presenter calls, and implements the
 * ReadingView callbacks the presenter uses to answer back. Control runs in a loop: taps and the
 * back key go to the presenter, and the presenter calls methods here that toggle visibility, run
 * animations and open dialogs. onCreate must run first, because it binds the views, reads the book
 * id and builds the animators that later callbacks use. onDestroy unbinds the views, so posted
 * runnables check views for null first, and the quiz, summary and friends dialogs are held in
 * fields so later callbacks can update or dismiss them.
 */
package com.dranolia.maneno.ui.reading.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Achievement;
import com.dranolia.maneno.domain.model.BaseChapter;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.Word;
import com.dranolia.maneno.domain.model.tasks.Task;
import com.dranolia.maneno.domain.model.tasks.UserAnswer;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.common.MNNSelectionList;
import com.dranolia.maneno.ui.common.animation.AnimationEndListener;
import com.dranolia.maneno.ui.common.animation.FrameAnimator;
import com.dranolia.maneno.ui.common.animation.ResourceFrameAnimator;
import com.dranolia.maneno.ui.common.animation.RevealAnimations;
import com.dranolia.maneno.ui.reading.DictionaryWordDialog;
import com.dranolia.maneno.ui.reading.QuizDialogFragment;
import com.dranolia.maneno.ui.reading.ReadingColors;
import com.dranolia.maneno.ui.reading.ReadingHelpDialog;
import com.dranolia.maneno.ui.reading.SelectionListAdapter;
import com.dranolia.maneno.ui.reading.SelectionListAdapter.SelectionItem;
import com.dranolia.maneno.ui.reading.SummaryDialogFragment;
import com.dranolia.maneno.ui.reading.SyllablesPopup;
import com.dranolia.maneno.ui.reading.audio.AudioReadingActivity;
import com.dranolia.maneno.ui.select_friends.SelectFriendsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseReadingActivity<P extends BaseReadingPresenter> extends BaseActivity
        implements ReadingView, SelectFriendsDialog.OnFriendsSelectedListener {

    /**
     * The two frames the dragon loading animation alternates between while a book downloads.
     */
    private static final List<Integer> bookLoadingFrames = Arrays.asList(
            R.drawable.book_loading_dragon_eyes_open,
            R.drawable.book_loading_dragon_eyes_closed
    );

    @BindView(R.id.backButton)
    protected MNNImageButton backButton;

    @BindView(R.id.closeBookDownloadingButton)
    protected MNNImageButton closeBookDownloadingButton;

    @BindView(R.id.lockRotationButton)
    protected MNNImageButton lockRotationButton;

    @BindView(R.id.bookFullClipImageView)
    protected ImageView bookFullClipImageView;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.bookLoadingBackgroundImageView)
    protected ImageView bookLoadingBackgroundImageView;

    @BindView(R.id.chaptersSelectionList)
    protected MNNSelectionList chaptersSelectionList;

    @BindView(R.id.starEffectImageView)
    protected ImageView starEffectImageView;

    @BindView(R.id.titleTextView)
    protected TextView titleTextView;

    @BindView(R.id.chapterTitleTextView)
    protected TextView chapterTitleTextView;

    @BindView(R.id.titleBar)
    protected ViewGroup titleBar;

    @BindView(R.id.chapterTitleLayout)
    protected ViewGroup chapterTitleLayout;

    @BindView(R.id.pageNumberLayout)
    protected ViewGroup pageNumberLayout;

    @BindView(R.id.pageNumberTextView)
    protected TextView pageNumberTextView;

    @BindView(R.id.pageNumberProgressIndicator)
    protected ProgressBar pageNumberProgressIndicator;

    @BindView(R.id.rootLayout)
    protected ViewGroup rootLayout;

    @BindView(R.id.downloadProgressLayout)
    protected ViewGroup downloadProgressLayout;

    @BindView(R.id.downloadProgressContentLayout)
    protected ViewGroup downloadProgressContentLayout;

    @BindView(R.id.showChaptersMenuImageView)
    protected ImageView showChaptersMenuImageView;

    @BindView(R.id.leftEdgeView)
    protected View leftEdgeView;

    @BindView(R.id.rightEdgeView)
    protected View rightEdgeView;

    @BindView(R.id.prevPageButton)
    protected MNNImageButton prevPageImageView;

    @BindView(R.id.nextPageButton)
    protected MNNImageButton nextPageImageView;

    @BindView(R.id.helpButton)
    protected MNNImageButton helpButton;

    /**
     * Package-private, unlike the other bound views; its checked state tracks whether the reading
     * bar is expanded.
     */
    @BindView(R.id.showHideReadingBar)
    MNNImageButton showHideReadingBarButton;

    /**
     * One animation instance shared by every rateBook call; its listener is set for a single run
     * and then cleared.
     */
    private Animation pulseAnimation;

    /**
     * Opening reveal of the download panel; hideDownloadProgress waits for it to finish before
     * starting the closing reveal.
     */
    private Animator downloadAnimator;
    private FrameAnimator starAnimation;
    private FrameAnimator dragonAnimation;
    /**
     * Taken from bookFullClipImageView in onCreate; setDownloadProgress drives its level.
     */
    private ClipDrawable bookClipDrawable;

    /**
     * Read from the launching intent in onCreate and later passed back to the presenter when the
     * summary is dismissed.
     */
    protected Integer bookId;

    private QuizDialogFragment quizDialog;
    private SelectionListAdapter chapterAdapter;
    /**
     * Created on the first showTooltip call with the application context, reused afterwards, and
     * dismissed in onDestroy.
     */
    private SyllablesPopup tooltip;
    private SummaryDialogFragment summaryDialog;
    private SelectFriendsDialog friendsDialog;

    private Unbinder unbinder;
    /**
     * Registered in onCreate and unregistered in onDestroy; it calls the presenter's onShown
     * whenever the screen turns on.
     */
    private ScreenOnReceiver screenOnReceiver;

    /**
     * Builds an intent for the given reading subclass and puts the book id under "ARG_BOOK_ID",
     * the same key onCreate reads.
     */
    public static Intent createIntent(Context context, Integer bookId, Class<? extends BaseReadingActivity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("ARG_BOOK_ID", bookId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());

        // A missing extra yields 0, and that value is handed to the presenter as the task id
        // without any check.
        bookId = getIntent().getIntExtra("ARG_BOOK_ID", 0);
        getPresenter2().setTaskId(bookId);

        // Binding needs the content view set above, and every bound-field access below depends on
        // it.
        unbinder = ButterKnife.bind(this);

        dragonAnimation = new ResourceFrameAnimator(this, bookLoadingFrames, 200, 2000);
        starAnimation = new ResourceFrameAnimator(this, R.array.star_effect_anim_frames, 50);
        // The cast expects the layout to give this image a ClipDrawable; download progress is
        // shown by changing its level.
        bookClipDrawable = (ClipDrawable) bookFullClipImageView.getDrawable();

        pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.simple_pulsing);

        closeBookDownloadingButton.setOnClickListener(v -> getPresenter2().onBackPressed());
        backButton.setOnClickListener(v -> getPresenter2().onBackPressed());
        helpButton.setOnClickListener(v -> getPresenter2().onShareClicked());

        // Rotation lock, enabled by default
        lockRotationButton.setChecked(savedInstanceState == null || savedInstanceState.getBoolean("STATE_SCREEN_LOCKED", Boolean.TRUE));
        // Applies the restored or default lock state at once; the click handler toggles the button
        // and then reapplies, so the requested orientation follows the checked state.
        setNightMode2(lockRotationButton.isChecked());
        lockRotationButton.setOnClickListener(v -> {
            lockRotationButton.toggle();
            setNightMode2(lockRotationButton.isChecked());
        });

        showChaptersMenuImageView.setOnClickListener(v -> getPresenter2().onNextClicked());

        // Chapter selection
        chaptersSelectionList.setVisibility(View.INVISIBLE);
        // The list's height is only known after layout, so the hidden margin is computed in a
        // posted runnable. The null checks cover views being unbound before it runs. Example: a
        // 400 px list and a 60 px title bar give a top margin of -460, which places the list fully
        // above the top edge.
        chaptersSelectionList.post(() -> {
            if (chaptersSelectionList == null || titleBar == null) {
                return;
            }
            int hiddenMargin = -1 * (chaptersSelectionList.getHeight() + titleBar.getHeight());
            chaptersSelectionList.setNewTopMargin(hiddenMargin, false);
        });
        // Tapping the list's hide control reports to the presenter through onPreviousClicked.
        chaptersSelectionList.setOnHideClickListener(v -> getPresenter2().onPreviousClicked());

        // Go to previous and next pages with the edges of the view
        leftEdgeView.setOnClickListener(v -> getPresenter2().onPrevPageClicked());
        rightEdgeView.setOnClickListener(v -> getPresenter2().onNextPageClicked());

        // Previous and next page buttons
        prevPageImageView.setOnClickListener(v -> getPresenter2().onPrevPageClicked());
        nextPageImageView.setOnClickListener(v -> getPresenter2().onNextPageClicked());

        // On a fresh start the button is shown as checked; after recreation,
        // onRestoreInstanceState sets it from the bar's actual state instead.
        if (savedInstanceState == null) {
            showHideReadingBarButton.setChecked(true);
        }
        // Collapses or expands the bar and then reads isCollapsed again, so the button shows the
        // bar's resulting state.
        showHideReadingBarButton.setOnClickListener(v -> {
            if (!getReadingBar().isCollapsed()) {
                getReadingBar().collapse();
            } else {
                getReadingBar().expand();
            }
            showHideReadingBarButton.setChecked(!getReadingBar().isCollapsed());
        });

        // The null check means a screen-on broadcast arriving while getPresenter2 returns null
        // does nothing.
        screenOnReceiver = new ScreenOnReceiver(() -> {
            if (getPresenter2() != null) {
                getPresenter2().onShown();
            }
        });
        registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    /**
     * A false flag lets the user rotate freely; a true flag pins the orientation to the one
     * currently shown, as chosen by computeOrientation.
     */
    @SuppressWarnings("deprecation")
    private void setNightMode2(boolean isNightMode) {
        if (!isNightMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            setRequestedOrientation(computeOrientation());
        }
    }

    /**
     * Maps the current configuration and display rotation to a fixed orientation constant, with
     * 180 or 270 degree rotations selecting the reverse variant. Examples: landscape at
     * ROTATION_270 gives REVERSE_LANDSCAPE, and portrait at ROTATION_0 gives PORTRAIT.
     */
    private int computeOrientation() {
        final boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        final int rot = getWindowManager().getDefaultDisplay().getRotation();
        final boolean flipY = rot == Surface.ROTATION_180 || rot == Surface.ROTATION_270;

        return isLandscape ? (flipY ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) : (flipY ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so that onCreate can restore the lock state after recreation.
        outState.putBoolean("STATE_SCREEN_LOCKED", lockRotationButton.isChecked());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes whether the screen is actually on, since the activity can start while the screen
        // is off.
        getPresenter2().onVisibilityChanged(AndroidUtils.isScreenOn(getContext()));
    }

    @Override
    protected void onStop() {
        // The presenter is told the screen is hidden before super.onStop runs.
        getPresenter2().onHidden();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy. The animations are stopped while their target views
        // are still bound, and the views are unbound last.
        if (tooltip != null) {
            tooltip.dismiss();
        }

        if (screenOnReceiver != null) {
            unregisterReceiver(screenOnReceiver);
        }

        if (dragonAnimation != null) {
            dragonAnimation.stopAndNotify();
        }

        if (starAnimation != null) {
            starAnimation.stopAndNotify();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Syncs the toggle button with the reading bar's state after that state has been restored.
        showHideReadingBarButton.setChecked(!getReadingBar().isCollapsed());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the presenter, so the activity does not finish by
        // default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getPresenter2().onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract int getLayoutResId();

    protected abstract BaseReadingBar getReadingBar();

    protected abstract P getPresenter2();

    public void endReading() {
        getPresenter2().onFinishClicked();
    }

    public void onSummaryDismissed() {
        getPresenter2().onTaskIdChanged(bookId);
    }

    public void multiplyPoints() {
        getPresenter2().loadTask();
    }

    /**
     * Plays the pulse on the tapped view and submits the rating only when the pulse ends. The
     * listener clears itself, so a later call on the shared animation does not submit the earlier
     * rating again.
     */
    public void rateBook(View v, final int ratingCode) {
        pulseAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                pulseAnimation.setAnimationListener(null);
                getPresenter2().submitRating(ratingCode);
            }
        });
        v.startAnimation(pulseAnimation);
    }

    public void recommendBook() {
        getPresenter2().onTaskLoaded();
    }

    @Override
    public void showDownloadProgress() {
        // Posted so that the work runs after layout, when the content layout has the size the
        // reveal radius needs; it returns if the views were unbound in the meantime.
        downloadProgressContentLayout.post(() -> {
            if (downloadProgressContentLayout == null) {
                return;
            }

            downloadProgressLayout.setVisibility(View.VISIBLE);

            // Reset progress and start the loading animations
            setDownloadProgress(0);
            starAnimation.start(starEffectImageView);
            dragonAnimation.start(bookLoadingBackgroundImageView);

            // Animate layout
            downloadAnimator = createRevealAnimator(downloadProgressContentLayout, true);
            downloadAnimator.start();
        });
    }

    /**
     * Centres the reveal on the view's midpoint in parent coordinates and uses the distance to the
     * farthest corner as the radius. Example: left 0, right 800, top 0 and bottom 600 give a
     * centre of (400, 300), maxX 400, maxY 300 and a radius of 500. Opening grows from 0 to the
     * radius and closing shrinks back, each over 500 ms.
     */
    private Animator createRevealAnimator(View v, boolean isOpening) {
        int x = (v.getLeft() + v.getRight()) / 2;
        int y = (v.getTop() + v.getBottom()) / 2;

        int maxX = Math.max(x, v.getWidth() - x);
        int maxY = Math.max(y, v.getHeight() - y);
        float finalRadius = (float) Math.hypot(maxX, maxY);

        Animator animator = RevealAnimations.createRevealAnimator(v, x, y,
                isOpening ? 0 : finalRadius,
                isOpening ? finalRadius : 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        return animator;
    }

    @Override
    public void setDownloadProgress(int progress) {
        // ClipDrawable levels run from 0 to 10000, so progress is a percentage: 50 becomes level
        // 5000 and shows half the image. The null check covers calls made before onCreate sets the
        // drawable.
        if (bookClipDrawable != null) {
            bookClipDrawable.setLevel(progress * 100);
        }
    }

    @Override
    public void hideDownloadProgress() {
        // While the opening reveal still runs, the closing reveal is deferred until it ends, so
        // the two never overlap; the listener removes itself after one use.
        if (downloadAnimator != null && downloadAnimator.isRunning()) {
            downloadAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isNarrating();
                    animation.removeListener(this);
                }
            });
        } else {
            isNarrating();
        }
    }

    /**
     * Plays the closing reveal on the download panel. When it ends, both loading animations stop
     * and the panel becomes invisible. It returns early if the views were already unbound.
     */
    private void isNarrating() {
        if (downloadProgressContentLayout == null) {
            return;
        }

        Animator animator = createRevealAnimator(downloadProgressContentLayout, false);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dragonAnimation.stopAndNotify();
                starAnimation.stopAndNotify();
                if (downloadProgressLayout != null) {
                    downloadProgressLayout.setVisibility(View.INVISIBLE);
                }
                animation.removeListener(this);
            }
        });
        animator.start();
    }

    @Override
    public void hideChapterAndPageNumbers() {
        // Each check changes only between VISIBLE and INVISIBLE, so a layout set to GONE is left
        // alone by both the hide and show methods.
        if (chapterTitleLayout.getVisibility() == View.VISIBLE) {
            chapterTitleLayout.setVisibility(View.INVISIBLE);
        }
        if (pageNumberLayout.getVisibility() == View.VISIBLE) {
            pageNumberLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showChapterAndPageNumbers() {
        if (chapterTitleLayout.getVisibility() == View.INVISIBLE) {
            chapterTitleLayout.setVisibility(View.VISIBLE);
        }
        if (pageNumberLayout.getVisibility() == View.INVISIBLE) {
            pageNumberLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideChapterTitle() {
        if (chapterTitleLayout.getVisibility() == View.VISIBLE) {
            chapterTitleLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showChapterTitle() {
        if (chapterTitleLayout.getVisibility() == View.INVISIBLE) {
            chapterTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the page number text for the progress indicator; showPageNumberText swaps them back.
     */
    @Override
    public void showPageNumberLoading() {
        pageNumberTextView.setVisibility(View.INVISIBLE);
        pageNumberProgressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPageNumberText() {
        pageNumberProgressIndicator.setVisibility(View.INVISIBLE);
        pageNumberTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle2(String title) {
        titleTextView.setText(title);
    }

    @Override
    public void setChapterTitle(String title) {
        chapterTitleTextView.setText(title);
    }

    @Override
    public void showPageNumber(int index, int pageCount) {
        // Formats the page_number resource with index and pageCount exactly as passed, with no
        // offset added here.
        pageNumberTextView.setText(getString(R.string.page_number,
                index, pageCount));
    }

    @Override
    public void showDoublePageNumber(int indexLeft, int indexRight, int pageCount) {
        pageNumberTextView.setText(getString(R.string.double_page_number,
                indexLeft, indexRight, pageCount));
    }

    /**
     * Builds one selection item per chapter, using its title or, when the title is empty, a
     * numbered label of the index plus one; an untitled chapter with index 2 shows as chapter 3.
     * Each call replaces the previous adapter, item colours follow fontType, and taps report their
     * position to onChapterSelected.
     */
    @Override
    public void showChapterList(List<? extends BaseChapter> chapters, int fontType) {
        List<SelectionItem> items = new ArrayList<>();
        for (BaseChapter chapter : chapters) {
            if (ManenoUtils.isNotEmpty((Object) chapter.getTitle())) {
                items.add(new SelectionItem(chapter.getTitle()));
            } else {
                String chapterTitle = getString(R.string.chapter_number, chapter.getIndex() + 1);
                items.add(new SelectionItem(chapterTitle));
            }
        }

        chapterAdapter = new SelectionListAdapter(this, items, false, ReadingColors.getFontColor(this, fontType), ReadingColors.getAccentFontColor(this, fontType));
        chapterAdapter.setOnItemClickListener((position, item) -> getPresenter2().onChapterSelected(position));
        chaptersSelectionList.setAdapter(chapterAdapter);
    }

    /**
     * Makes the list visible and animates it to a top margin of 0; slideOutChapterList animates it
     * back to the same hidden margin computed in onCreate.
     */
    @Override
    public void slideInChapterList() {
        chaptersSelectionList.setVisibility(View.VISIBLE);
        chaptersSelectionList.setTopMarginAnimated(0);
    }

    /**
     * Depends on showChapterList having created chapterAdapter first. If getItem returns null, the
     * chapter title is set to an empty string.
     */
    @Override
    public void setCurrentChapter(int index) {
        chapterAdapter.selectItem(index);
        SelectionItem item = chapterAdapter.getItem(index);
        String label = item != null ? item.getLabel() : "";
        setChapterTitle(label);
    }

    @Override
    public void slideOutChapterList() {
        int hiddenMargin = -1 * (chaptersSelectionList.getHeight() + titleBar.getHeight());
        chaptersSelectionList.setTopMarginAnimated(hiddenMargin);
    }

    /**
     * Tells the dialog whether this activity is the audio subclass, and keeps the reference so the
     * summary update methods can reach it.
     */
    @Override
    public void showSummaryDialog(String username, Integer bookId, Integer pageCount, Integer wordCount, boolean hasQuiz,
                                  boolean isQuizCorrect, String[] unknownWords) {
        summaryDialog = SummaryDialogFragment.newInstance(username, bookId, pageCount, wordCount,
                hasQuiz, isQuizCorrect, unknownWords, this instanceof AudioReadingActivity);
        summaryDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Like the summary methods after it, this acts only while the dialog is visible; calls made
     * before it shows or after it is dismissed are dropped.
     */
    @Override
    public void updateSummary(Integer awardedCoins, Integer awardedDiamonds, List<Achievement> achievements,
                              Boolean isLastBook) {
        if (summaryDialog != null && summaryDialog.isVisible()) {
            summaryDialog.setEarnedPoints(awardedCoins, awardedDiamonds);
        }
    }

    @Override
    public void showSummaryLoading() {
        if (summaryDialog != null && summaryDialog.isVisible()) {
            summaryDialog.showActivityIndicator();
        }
    }

    @Override
    public void showSummaryResult() {
        if (summaryDialog != null && summaryDialog.isVisible()) {
            summaryDialog.hideActivityIndicator();
        }
    }

    @Override
    public void updateSummaryScore(Integer coins, Integer diamonds) {
        if (summaryDialog != null && summaryDialog.isVisible()) {
            summaryDialog.showFinalPoints(coins, diamonds);
        }
    }

    /**
     * showSummaryIntro hides the rate layout, showSummaryQuestions shows the recommend layout, and
     * showSummaryFinish hides it again.
     */
    @Override
    public void showSummaryIntro() {
        if (summaryDialog != null && summaryDialog.isVisible()) {
            summaryDialog.hideRateBookLayout();
        }
    }

    @Override
    public void showSummaryQuestions() {
        if (summaryDialog != null && summaryDialog.isVisible()) {
            summaryDialog.showRecommendLayout();
        }
    }

    @Override
    public void showSummaryFinish() {
        if (summaryDialog != null && summaryDialog.isVisible()) {
            summaryDialog.hideRecommendLayout();
        }
    }

    /**
     * Dismisses any earlier friends dialog before showing a new one, so only one is tracked at a
     * time.
     */
    @Override
    public void showSelectFriends(int medalId) {
        if (friendsDialog != null) {
            friendsDialog.dismiss();
        }
        friendsDialog = SelectFriendsDialog.newInstance(medalId);
        friendsDialog.show(getSupportFragmentManager(), "SelectFriendsDialog");
    }

    /**
     * Each call shows a new help dialog, and no reference to it is kept.
     */
    @Override
    public void showReadingHelp() {
        new ReadingHelpDialog().show(getSupportFragmentManager(), "ReadingHelpDialog");
    }

    /**
     * Copies the word's text, syllable, phoneme and morpheme forms, example text and example audio
     * URL into the dialog builder.
     */
    @Override
    public void showDictionaryWord(int readingMode, Word word, Integer languageId) {
        new DictionaryWordDialog.Builder()
                .setReadingMode(readingMode)
                .setWord(word.getWord())
                .setSyllables(word.getWordSyllable())
                .setPhonemes(word.getWordPhoneme())
                .setMorphemes(word.getWordMorpheme())
                .setExample(word.getExampleText())
                .setAudioUrl(word.getExampleAudioUrl())
                .setLanguageId(languageId)
                .build()
                .show(getSupportFragmentManager(), "DictionaryWordDialog");
    }

    @Override
    public void showQuiz(Task task, Integer languageId) {
        quizDialog = QuizDialogFragment.newInstance(task, languageId);
        quizDialog.show(getSupportFragmentManager(), "QuizDialog");
    }

    /**
     * Clearing the field makes later onQuizCorrect and onQuizWrong calls no-ops until showQuiz
     * runs again.
     */
    @Override
    public void dismissQuiz() {
        if (quizDialog != null) {
            quizDialog.dismiss();
            quizDialog = null;
        }
    }

    @Override
    public void onQuizCorrect() {
        if (quizDialog != null) {
            quizDialog.showProgress();
        }
    }

    @Override
    public void onQuizWrong() {
        if (quizDialog != null) {
            quizDialog.hideProgress();
        }
    }

    /**
     * Public entry point that passes the quiz answers to the presenter.
     */
    public void submitAnswers(List<UserAnswer> userAnswers) {
        getPresenter2().submitAnswers(userAnswers);
    }

    @Override
    public void showSelectAnswerPrompt() {
        showMessage(R.string.please_select_your_answer);
    }

    /**
     * Callback from SelectFriendsDialog; the medal id and chosen users are passed to the
     * presenter's onUsersLoaded.
     */
    @Override
    public void onFriendsSelected(int medalId, List<User> selectedUsers) {
        getPresenter2().onUsersLoaded(medalId, selectedUsers);
    }

    /**
     * One popup is created on first use and reused for every later tooltip, positioned relative to
     * the anchor view.
     */
    protected void showTooltip(View anchor, float relativeX, float relativeY, String text) {
        if (tooltip == null) {
            tooltip = new SyllablesPopup(getApplicationContext());
        }
        tooltip.showAt(anchor, relativeX, relativeY, text);
    }

    /**
     * Skipped while the activity is finishing. The OK button clears its own listener and dismisses
     * the dialog, and any dismissal then finishes the activity.
     */
    @Override
    public void showGeneralError() {
        if (!isFinishing()) {
            MNNDialogFragment errorDialog = MNNDialogFragment.newInstance(
                    getString(R.string.error),
                    getString(R.string.general_error_popup_message),
                    getString(R.string.ok));
            errorDialog.setButton1Listener(v -> {
                errorDialog.setButton1Listener(null);
                errorDialog.dismiss();
            });
            errorDialog.setDismissListener(this::finish);
            errorDialog.show(getSupportFragmentManager(), "ErrorDialog");
        }
    }
}
