/*
 * Hosts the EPUB reading screen and carries out the presenter's view calls. It builds a single- or
 * double-page pager adapter depending on orientation, loads chapters through the EpubView, applies
 * reading-mode colours and highlighting, and plays the selection animation. Before the module is
 * built, injectDependencies finds or adds the narration and audio-player fragments by tag, so
 * retained instances are reused after recreation. The presenter works with single-page indexes,
 * while in landscape each pager item holds two pages, so indexes are halved going into the pager
 * and doubled coming out.
 */
package com.dranolia.maneno.ui.reading.epub;

import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.paging.PageStore;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.common.animation.FrameAnimator;
import com.dranolia.maneno.ui.common.animation.ResourceFrameAnimator;
import com.dranolia.maneno.ui.reading.NarrationFragment;
import com.dranolia.maneno.ui.reading.ReadingColors;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule;
import com.dranolia.maneno.ui.reading.base.BaseReadingBar;
import com.dranolia.maneno.ui.reading.base.BaseTextReadingActivity;
import com.dranolia.maneno.ui.reading.base.BaseReadingPresenter;
import com.dranolia.maneno.ui.reading.epub.adapter.EpubDoublePageAdapter;
import com.dranolia.maneno.ui.reading.epub.adapter.EpubPageAdapter;
import com.dranolia.maneno.ui.reading.epub.adapter.EpubPagerAdapter;

import javax.inject.Inject;

public class EpubReadingActivity extends BaseTextReadingActivity implements EpubReaderView {
    @BindView(R.id.bookContentLayout)
    ViewGroup bookContentLayout;
    @BindView(R.id.epubViewPagerContainer)
    EpubViewPagerContainer epubViewPagerContainer;
    @BindView(R.id.epubView)
    EpubView epubView;
    @BindView(R.id.dragonMagicImageView)
    ImageView dragonMagicImageView;
    @BindView(R.id.magicEffectImageView)
    ImageView magicEffectImageView;

    @Inject
    EpubReadingPresenter presenter;

    private EpubPagerAdapter pageAdapter;
    private boolean isLandscape;
    private FrameAnimator dragonMagicAnimation;
    private FrameAnimator magicEffectAnimation;
    /**
     * Set while the dragon animation runs and cleared in its onFinished callback; isBusy exposes
     * this flag.
     */
    private boolean isMagicRunning;

    /**
     * Both getters return the same injected presenter, each typed for a different base-class
     * contract.
     */
    @Override
    protected BaseReadingPresenter getPresenter2() {
        return getEpubPresenter();
    }

    protected EpubReadingPresenter getEpubPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reading_epub;
    }

    @Override
    protected BaseReadingBar getReadingBar() {
        return readingBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before loading so that listeners and animators exist before the presenter starts
        // calling back into the view.
        setupViews();
        presenter.restoreAndLoad(bookId, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's page views and stops the presenter's loading before the base
        // class tears down.
        if (pageAdapter != null) {
            pageAdapter.clearViews();
        }
        presenter.stopLoading();
        super.onDestroy();
    }

    private void setupViews() {
        readingBar.setNarrationMenuListener(presenter);
        readingBar.setReadingModeMenuListener(presenter);
        readingBar.setReadAndLearnMenuListener(presenter);
        epubView.setOnEpubViewErrorListener(presenter);

        dragonMagicAnimation = new ResourceFrameAnimator(getContext(), R.array.dragonmagic_anim_frames, 50, false);
        magicEffectAnimation = new ResourceFrameAnimator(getContext(), R.array.magic_effect_anim_frames, 50, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    protected void injectDependencies() {
        // Finds or adds each headless fragment by tag. commit is asynchronous, but the instance is
        // passed straight to the module, so it is usable at once. The narration fragment fills two
        // constructor roles.
        NarrationFragment narrationFragment = (NarrationFragment) getSupportFragmentManager()
                .findFragmentByTag(NarrationFragment.TAG);
        if (narrationFragment == null) {
            narrationFragment = new NarrationFragment();
            getSupportFragmentManager().beginTransaction().add(narrationFragment, NarrationFragment.TAG).commit();
        }

        EpubAudioPlayerFragment epubAudioPlayerFragment = (EpubAudioPlayerFragment) getSupportFragmentManager()
                .findFragmentByTag(EpubAudioPlayerFragment.TAG);
        if (epubAudioPlayerFragment == null) {
            epubAudioPlayerFragment = new EpubAudioPlayerFragment();
            getSupportFragmentManager().beginTransaction().add(epubAudioPlayerFragment, EpubAudioPlayerFragment.TAG).commit();
        }

        getComponent().plus(new EpubReadingModule(this, narrationFragment, narrationFragment,
                epubAudioPlayerFragment)).inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void applyReadingMode(int readingMode, boolean updatePages) {
        // When updatePages is false, only the screen chrome is recoloured and the pages are left
        // as they are.
        if (updatePages && pageAdapter != null) {
            pageAdapter.setReadingMode(readingMode);
        }
        readingBar.setReadingMode(readingMode);
        int backgroundColor = ReadingColors.getBackgroundColor(this, readingMode);
        rootLayout.setBackgroundColor(backgroundColor);

        int fontColor = ReadingColors.getFontColor(this, readingMode);
        chapterTitleTextView.setTextColor(fontColor);
        pageNumberTextView.setTextColor(fontColor);

        chaptersSelectionList.setChapterStyle(
                ReadingColors.getChaptersBackgroundColor(this, readingMode),
                ReadingColors.getDividerColor(this, readingMode),
                ReadingColors.getChaptersFontColor(this, readingMode),
                ReadingColors.getAccentFontColor(this, readingMode));
    }

    @Override
    public PageStore setupPages(boolean fixedLayout, float fontSize, float lineSpacing,
                                boolean isUppercaseEnabled, int page, int readingMode) {
        isLandscape = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;

        if (isLandscape) {
            // The font size is converted from dp to pixels. The adapter created here is returned
            // as the PageStore and kept for every later page call.
            pageAdapter = new EpubDoublePageAdapter(fixedLayout, AndroidUtils.dpToPx(this, fontSize),
                    lineSpacing, isUppercaseEnabled, page, readingMode);
        }
        else {
            pageAdapter = new EpubPageAdapter(fixedLayout, AndroidUtils.dpToPx(this, fontSize),
                    lineSpacing, isUppercaseEnabled, page, readingMode);
        }
        pageAdapter.setGestureListener(presenter);
        epubViewPagerContainer.getViewPager().setAdapter(pageAdapter);
        epubViewPagerContainer.setScalable(fixedLayout);
        epubViewPagerContainer.setListener(presenter);

        if (!fixedLayout) {
            // Font size 14 maps to slider progress 0, so 17 gives 3. This is set only for
            // reflowable books.
            int fontSizeProgress = Math.round((fontSize - 14.0F) / 1.0F);
            readingBar.setFontSizeScaleFactor(fontSizeProgress);
        }

        // Line spacing 1.2 maps to 0, and 1.5 gives 3 (rounding absorbs float error in 0.3 / 0.1).
        int linePadProgress = Math.round((lineSpacing - 1.2F)
                / 0.1F);
        readingBar.setLeadingScaleFactor(linePadProgress);
        readingBar.setUppercaseMode(isUppercaseEnabled);
        readingBar.setReadingMode(readingMode);
        return pageAdapter;
    }

    @Override
    public void showPage(int page) {
        // In landscape, page 5 shows item 2, the spread holding pages 4 and 5.
        epubViewPagerContainer.getViewPager().setCurrentItem(isLandscape ? page / 2 : page, true);
    }

    @Override
    public void loadChapter(Chapter chapter, boolean isHasFixedLayout, float fontSize,
                            float linePadding, boolean isUppercaseEnabled, int pageCount, int readingMode,
                            final PagesLoadedCallback callback) {
        epubView.setHasFixedLayout(isHasFixedLayout);
        epubView.loadChapterPaged(chapter, AndroidUtils.dpToPx(this, fontSize), linePadding,
                isUppercaseEnabled, pageCount, readingMode,
                pages -> {
                    // The callback may arrive after unbinding has nulled the view fields, so it is
                    // skipped in that case.
                    if (epubViewPagerContainer != null) {

                        // Item 2 in landscape maps back to page 4, the first page of the spread.
                        int currentPage = epubViewPagerContainer.getViewPager().getCurrentItem()
                                * (isLandscape ? 2 : 1);
                        callback.onPagesLoaded(pages, currentPage);
                    }
                });
    }

    @Override
    public void hideBookContent() {
        TransitionManager.beginDelayedTransition(rootLayout);
        bookContentLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setUnknownWords(String unknownWords) {
        if (pageAdapter != null) {
            pageAdapter.setUnknownWords(unknownWords);
        }
    }

    @Override
    public void showSelection(PointF point, float magnitude, String selectedText) {
        playDragonMagic();

        magicEffectImageView.postDelayed(() -> showMagicEffectAt(point.x, point.y, new FrameAnimator.EmptyAnimationCallback() {

            @Override
            public void onFinished() {
                float tooltipY = point.y - magnitude / 2;
                showTooltip(epubViewPagerContainer, point.x, tooltipY, selectedText);
                magicEffectImageView.setVisibility(View.INVISIBLE);
            }
        }), 1800L);
    }

    @Override
    public boolean isBusy() {
        return isMagicRunning;
    }

    @Override
    public void refreshPage(int progress) {
        if (pageAdapter != null) {
            pageAdapter.resetPage(progress);
        }
    }

    @Override
    public void setWordHighlighting(boolean enabled) {
        if (pageAdapter != null) {
            pageAdapter.setWordHighlighting(enabled);
        }
    }

    @Override
    public void highlightRange(int page, int start, int end, boolean highlight) {
        // Posted to the UI thread so callers on other threads can drive highlighting.
        runOnUiThread(() -> {
            if (pageAdapter != null) {
                pageAdapter.updatePage(page, start, end, highlight);
            }
        });
    }

    @Override
    public void highlightWord(String word) {
        runOnUiThread(() -> {
            if (pageAdapter != null) {
                pageAdapter.highlightWord(word);
            }
        });
    }

    @Override
    public void refreshPages() {
        runOnUiThread(() -> {
            if (pageAdapter != null) {
                pageAdapter.refreshViews();
            }
        });
    }

    @Override
    public void zoom(float currScaleFactor, float focusX, float focusY) {
        epubViewPagerContainer.zoom(currScaleFactor, focusX, focusY);
    }

    private void playDragonMagic() {
        isMagicRunning = true;
        dragonMagicImageView.setVisibility(View.VISIBLE);
        dragonMagicAnimation.setCallback(new FrameAnimator.EmptyAnimationCallback() {
            @Override
            public void onFinished() {
                isMagicRunning = false;
                dragonMagicImageView.setVisibility(View.INVISIBLE);
            }
        });
        dragonMagicAnimation.start(dragonMagicImageView);
    }

    private void showMagicEffectAt(float x, float y, FrameAnimator.AnimationCallback callback) {
        // Centres the view on the point. A width of 200 at x = 500 gives a left edge of 400.
        magicEffectImageView.setX(x - magicEffectImageView.getWidth()/2);
        magicEffectImageView.setY(y - magicEffectImageView.getHeight()/2);
        magicEffectImageView.setVisibility(View.VISIBLE);
        magicEffectAnimation.setCallback(callback);
        magicEffectAnimation.start(magicEffectImageView);
    }

    @Override
    public void hideDownloadProgress() {
        TransitionManager.beginDelayedTransition(rootLayout);
        bookContentLayout.setVisibility(View.VISIBLE);

        super.hideDownloadProgress();
    }
}
