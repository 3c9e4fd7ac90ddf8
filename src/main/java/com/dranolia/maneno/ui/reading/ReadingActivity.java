/*
 * Shows a book in a view pager, either as ready PDF page data or as EPUB chapters paginated on the
 * device, and forwards page, pointer, selection and zoom events to the injected presenter15. For
 * EPUB, showBookInfo applies font size, leading, gravity and theme to two measuring text views,
 * waits for a layout pass, and then buildEpubPages splits each chapter's HTML into text and image
 * pages and passes them to the presenter. showWordPopup chains two frame animations before a
 * tooltip or highlight appears. presenter15 is set by injectDependencies and is used from onCreate
 * onward.
 */
package com.dranolia.maneno.ui.reading;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.CharMatcher;
import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.Word;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.common.CustomFontTextView;
import com.dranolia.maneno.ui.common.animation.FrameAnimator;
import com.dranolia.maneno.ui.common.animation.ResourceFrameAnimator;
import com.dranolia.maneno.ui.reading.base.BaseReadingBar;
import com.dranolia.maneno.ui.reading.base.BaseTextReadingActivity;
import com.dranolia.maneno.ui.reading.base.BaseReadingPresenter;
import com.dranolia.maneno.ui.reading.di.ReadingModule;
import com.dranolia.maneno.ui.reading.model.EpubPageData;
import com.dranolia.maneno.ui.reading.model.PdfPageData;
import com.dranolia.maneno.ui.reading.model.TextSegment;
import com.dranolia.maneno.ui.reading.spans.HiddenSpan;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jsoup.Jsoup;

public class ReadingActivity extends BaseTextReadingActivity implements ReadingPdfPageFragment.PageEventListener, ReadingView, HighlightListener {

    @BindView(R.id.pagesViewPager)
    ReadingViewPager pagesViewPager;
    @BindView(R.id.bookPageLayout)
    ViewGroup bookPageLayout;
    @BindView(R.id.readingLayout)
    ViewGroup readingLayout;
    @BindView(R.id.readingBackgroundView)
    View readingBackgroundView;
    @BindView(R.id.magicEffectImageView)
    ImageView magicEffectImageView;
    @BindView(R.id.dragonMagicImageView)
    ImageView dragonMagicImageView;
    @BindView(R.id.fullPageContentTextView)
    CustomFontTextView fullPageContentTextView;
    @BindView(R.id.withImagePageContentTextView)
    CustomFontTextView withImagePageContentTextView;

    @Inject
    ReadingPresenter presenter15;

    private ReadingPageAdapter epubPagerAdapter;
    private PdfPageAdapter pdfPagerAdapter;
    private FrameAnimator dragonMagicAnimation;
    private FrameAnimator magicEffectAnimation;
    /**
     * True from the start of the dragon animation until its finish callback runs; isNarrating
     * reports this flag.
     */
    boolean dragonMagicActive;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reading;
    }


    @Override
    protected BaseReadingPresenter getPresenter2() {
        return computeOrientation();
    }

    protected ReadingPresenter computeOrientation() {
        return presenter15;
    }

    @Override
    protected BaseReadingBar getReadingBar() {
        return readingBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAnimations();
        presenter15.restoreState(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        // The presenter releases its resources before the base class tears down, and the
        // animators, which initAnimations created in onCreate, are stopped afterwards.
        presenter15.releaseResources();
        super.onDestroy();
        dragonMagicAnimation.stopAndNotify();
        magicEffectAnimation.stopAndNotify();
    }
    private void initAnimations() {
        // presenter15 is registered here as the reading bar's menu listener, so it must already be
        // injected by the time onCreate reaches this call.
        readingBar.setNarrationMenuListener(presenter15);
        readingBar.setReadingModeMenuListener(presenter15);
        readingBar.setReadAndLearnMenuListener(presenter15);
        dragonMagicAnimation = new ResourceFrameAnimator(getContext(), R.array.dragonmagic_anim_frames, 50, false);
        magicEffectAnimation = new ResourceFrameAnimator(getContext(), R.array.magic_effect_anim_frames, 50, false);
    }

    @Override
    protected void injectDependencies() {
        // Looks up an existing NarrationFragment by tag first, so a recreated activity reuses it
        // instead of adding a second one. The same instance is passed as both of the module's last
        // two arguments.
        NarrationFragment narrationFragment = (NarrationFragment) getSupportFragmentManager().findFragmentByTag(NarrationFragment.TAG);
        if (narrationFragment == null) {
            narrationFragment = new NarrationFragment();
            getSupportFragmentManager().beginTransaction().add(narrationFragment, NarrationFragment.TAG).commit();
        }
        getComponent()
                .plus(new ReadingModule(this, narrationFragment, narrationFragment))
                .inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter15;
    }

    @Override
    public void showPages(List<? extends PdfPageData> pages) {
        // In PDF mode the pages arrive ready-made, so there is no chapter title and no text
        // measuring; the pager gets its own PDF adapter and the shared page listener.
        chapterTitleLayout.setVisibility(View.GONE);
        pdfPagerAdapter = new PdfPageAdapter(getSupportFragmentManager(), pages);
        pagesViewPager.setAdapter(pdfPagerAdapter);
        pagesViewPager.addOnPageChangeListener(pageChangeListener);
        pagesViewPager.setScrollEnabled(false);
    }

    @Override
    public void showBookInfo(BookInfo bookInfo, float fontSize, float leading, int gravity, int readingMode) {
        // Turns the settings into reading bar steps. Font size steps are whole sp counted from 14,
        // so 17 gives 3. Leading steps are tenths counted from 1.2, so 1.5 gives round(3.0) = 3
        // and 1.0 gives -2.
        readingBar.setFontSizeScaleFactor(Math.round((fontSize - 14.0F) / 1.0F));
        readingBar.setLeadingScaleFactor(Math.round((leading - 1.2F) / 0.1F));
        // The size is converted to pixels once and set with COMPLEX_UNIT_PX, so both measuring
        // views get exactly the same size.
        float fontSizePixels = AndroidUtils.spToPx(getContext(), fontSize);
        fullPageContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePixels);
        withImagePageContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePixels);
        applyGravity(gravity);
        fullPageContentTextView.setLineSpacing(0, leading);
        withImagePageContentTextView.setLineSpacing(0, leading);
        showPage(readingMode);
        // Pagination needs the measuring views' real heights, so pages are built only inside a
        // global layout callback. The listener removes itself only after a run with non-null
        // bookInfo and presenter15; otherwise it stays registered and tries again on the next
        // layout. Before Jelly Bean only the older removal method exists.
        bookPageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bookInfo != null && presenter15 != null) {
                    List<EpubPageData> pages = buildEpubPages(bookInfo.getChapters(), fontSize, leading, gravity, readingMode);
                    presenter15.onPagesReady(bookInfo, pages);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        bookPageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        bookPageLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * Returns the pages in book order. As side effects, it installs a new EPUB adapter on the
     * pager and sets each chapter's first page index. Offsets count the characters of image-free
     * text across the whole book, plus one for each chapter that was read. A chapter whose file
     * cannot be read is skipped and keeps a null first page index.
     */
    private List<EpubPageData> buildEpubPages(List<Chapter> chapters, float fontSize, float leading, int gravity, int readingMode) {
        List<EpubPageData> pages = new ArrayList<>();
        if (chapters != null) {
            int positionInBook = 0;
            for (Chapter chapter : chapters) {
                // Reset so that the first page added below sets it; a chapter that yields no pages
                // keeps null.
                chapter.setFirstPageIndex(null);
                String htmlFile;
                try {
                    // Content paths are resolved against the app's private files directory.
                    File file = new File(getFilesDir().getAbsolutePath() + "/" + chapter.getContentPath());
                    htmlFile = Jsoup.parse(file, "UTF-8").body().html();
                } catch (IOException e) {
                    continue;
                }

                Spanned spannedContent;
                // FROM_HTML_MODE_COMPACT separates blocks with a single newline, while the older
                // call separates paragraphs with blank lines. removeParagraphBreaks collapses
                // those, so both paths paginate alike.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spannedContent = Html.fromHtml(htmlFile, Html.FROM_HTML_MODE_COMPACT);
                } else {
                    spannedContent = Html.fromHtml(htmlFile);
                    spannedContent = removeParagraphBreaks(spannedContent);
                }
                SpannableStringBuilder remainingPredefinedContent = new SpannableStringBuilder(spannedContent);
                Spannable pageContentSpannable;

                ImageSpan[] spans = remainingPredefinedContent.getSpans(0, remainingPredefinedContent.length(), ImageSpan.class);
                List<Integer> imagesPositions = new ArrayList<>();

                List<ImageSpan> imageSpanList = new ArrayList<>(Arrays.asList(spans));
                // Sorted by start position, because the deletions below rely on ascending order.
                Collections.sort(imageSpanList, (ImageSpan first, ImageSpan second) -> {
                    int result = 0;
                    int imageNo1 = remainingPredefinedContent.getSpanStart(first);
                    int imageNo2 = remainingPredefinedContent.getSpanStart(second);
                    if (imageNo1 > imageNo2) {
                        result = 1;
                    } else if (imageNo1 < imageNo2) {
                        result = -1;
                    }
                    return result;
                });

                // Removes each image's characters from the text and records where the image stood.
                // Earlier deletions have already shrunk the text, so each recorded position is in
                // image-free coordinates: images at [10,11) and [30,31) are recorded as 10 and 29.
                for (ImageSpan imageSpan : imageSpanList) {
                    int imagePosition = remainingPredefinedContent.getSpanStart(imageSpan);
                    remainingPredefinedContent.delete(imagePosition, remainingPredefinedContent.getSpanEnd(imageSpan));
                    imagesPositions.add(imagePosition);
                }

                pageContentSpannable = remainingPredefinedContent;
                // Hides the leading and trailing whitespace of the whole chapter text before it is
                // cut into pages.
                applyPunctuationSpans(pageContentSpannable);

                int currentImageIndex = 0;
                int startPositionInFullContent = 0;
                // Each pass cuts one page off the front of the remaining text. lineCount holds a
                // character count from measurePageLength, not a number of lines.
                // startPositionInFullContent is the chapter offset of that front, in the same
                // coordinates as imagesPositions.
                while (remainingPredefinedContent.length() > 0) {
                    int lineCount = measurePageLength(
                            false,
                            remainingPredefinedContent
                    );
                    EpubPageData pagePredefinedData = new EpubPageData();

                    // An image inside this page leaves less room for text, so measure again with the image layout
                    if (currentImageIndex < imagesPositions.size() && imagesPositions.get(currentImageIndex) < startPositionInFullContent + lineCount) {
                        // The image goes on this page only if its position still falls inside the
                        // shorter text that fits beside it; otherwise it is left for the cut
                        // below.
                        int lineCountWithImage = measurePageLength(
                                true,
                                remainingPredefinedContent
                        );

                        if (imagesPositions.get(currentImageIndex) < startPositionInFullContent + lineCountWithImage) {
                            String imageName = imageSpanList.get(currentImageIndex).getSource();
                            pagePredefinedData.setLabel(chapter.getImage(imageName));
                            currentImageIndex++;
                            lineCount = lineCountWithImage;
                        }
                    }

                    // The page text ends where the next image starts
                    if (currentImageIndex < imagesPositions.size() && imagesPositions.get(currentImageIndex) < startPositionInFullContent + lineCount) {
                        // Example: a page starts at 0 and 500 characters fit. An image at 200 fits
                        // with the image layout, which holds 300, so the page takes the image and
                        // 300 characters. If a second image sits at 250, this cuts the page to
                        // 250, so that image starts the next page.
                        lineCount = imagesPositions.get(currentImageIndex) - startPositionInFullContent;
                    }

                    pagePredefinedData.setChapterIndex(chapter.getIndex());
                    pagePredefinedData.setSpannableText(SpannableString.valueOf(
                            remainingPredefinedContent.subSequence(0, lineCount)
                    ));
                    // Whitespace-only text counts as no text. The page is kept only if it still
                    // has text or an image label, but its characters are consumed either way.
                    if (pagePredefinedData.getText().toString().trim().isEmpty()) {
                        pagePredefinedData.setSpannableText((SpannableString) null);
                    } else {
                        applyPunctuationSpans(pagePredefinedData.getText());
                    }
                    // The offset is the book-wide character position where this page's text
                    // begins.
                    pagePredefinedData.setOffset(positionInBook);
                    if (pagePredefinedData.getText() != null || pagePredefinedData.getLabel() != null) {
                        if (chapter.getFirstPageIndex() == null) {
                            chapter.setFirstPageIndex(pages.size());
                        }
                        pages.add(pagePredefinedData);
                    }

                    startPositionInFullContent += lineCount;
                    positionInBook += lineCount;
                    remainingPredefinedContent.delete(0, lineCount);
                }

                // Images at or beyond the end of the text were never placed on a text page, so
                // each one gets its own image-only page at the chapter's end, in position order.
                while (currentImageIndex < imageSpanList.size()) {
                    EpubPageData pageData = new EpubPageData();
                    String imageName = imageSpanList.get(currentImageIndex).getSource();
                    pageData.setLabel(chapter.getImage(imageName));
                    pageData.setOffset(positionInBook);
                    pageData.setChapterIndex(chapter.getIndex());
                    if (chapter.getFirstPageIndex() == null) {
                        chapter.setFirstPageIndex(pages.size());
                    }
                    pages.add(pageData);
                    currentImageIndex++;
                }
                // Each chapter boundary takes up one position in the book offsets.
                positionInBook++;
            }
        }
        // Each time pagination runs, the adapter is rebuilt with the final pages and the current
        // display settings and installed on the pager.
        epubPagerAdapter = new ReadingPageAdapter(getSupportFragmentManager(), pages, fontSize, leading, gravity, readingMode);

        pagesViewPager.setAdapter(epubPagerAdapter);
        pagesViewPager.addOnPageChangeListener(pageChangeListener);
        return pages;
    }

    /**
     * Measures how many characters of the given text fit on one page by laying the text out in the
     * real page text view, using the one with image space when hasImage is set. Returns the end of
     * the last line that fits, counted from the start of pageContent.
     */
    private int measurePageLength(boolean hasImage, SpannableStringBuilder pageContent) {
        TextView pageContentLabel = fullPageContentTextView;
        if (hasImage) {
            pageContentLabel = withImagePageContentTextView;
        }
        // One line is held back: a 1000 px view with 48 px lines gives 1000/48 - 1 = 19. Very
        // short views can give zero or less, which the clamp below turns into one line.
        final int MAX_LINES = pageContentLabel.getHeight() / pageContentLabel.getLineHeight() - 1;
        pageContentLabel.setText(pageContent);
        int numberOfLines = Math.max(Math.min(pageContentLabel.getLineCount(), MAX_LINES), 1);
        // Called before getLayout so that the view has a layout for the text just set.
        pageContentLabel.onPreDraw();
        Layout l = pageContentLabel.getLayout();
        int visibleEnd = l.getLineVisibleEnd(numberOfLines - 1);
        // getLineVisibleEnd leaves out trailing whitespace, which then starts the next page and is
        // hidden there by applyPunctuationSpans. When that end is 0, the full line end is used so
        // the returned length is not 0.
        return visibleEnd > 0 ? visibleEnd : l.getLineEnd(numberOfLines - 1);
    }

    private Spanned removeParagraphBreaks(Spanned spanned) {
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        String text = builder.toString();

        // Collects the start of every "\n\n", including overlapping ones, because each search
        // resumes one character later.
        List<Integer> indexes = new ArrayList<>();
        String doubleBreak = "\n\n";
        int index = text.indexOf(doubleBreak);
        while (index >= 0) {
            indexes.add(index);
            index = text.indexOf(doubleBreak, index + 1);
        }

        // Each replacement shortens the text by one, so later positions are shifted back by the
        // number of replacements so far. Example: "a\n\n\nb" yields starts 1 and 2; the first
        // replacement gives "a\n\nb", and the second, at 2-1=1, gives "a\nb". Any run of two or
        // more newlines therefore becomes one.
        int offset = 0;
        for (Integer position : indexes) {
            position -= offset;
            builder.replace(position, position + doubleBreak.length(), "\n");
            offset++;
        }

        return builder;
    }

    /**
     * Covers the leading and the trailing whitespace of the text with HiddenSpans. Example: "  Hi.
     * \n" (7 characters) gets one span over [0,2) and one over [5,7). All-whitespace text is
     * covered entirely by the first span, and the second span is empty.
     */
    private void applyPunctuationSpans(Spannable pageContent) {
        String originalText = pageContent.toString();
        String startTrimmedTex = CharMatcher.whitespace().trimLeadingFrom(originalText);
        int startingPunctuation = originalText.length() - startTrimmedTex.length();
        String endTrimmedText = CharMatcher.whitespace().trimTrailingFrom(startTrimmedTex);
        int endingPunctuation = originalText.length() - endTrimmedText.length() - startingPunctuation;

        pageContent.setSpan(new HiddenSpan(), 0, startingPunctuation, 0);
        pageContent.setSpan(new HiddenSpan(), pageContent.length() - endingPunctuation, pageContent.length(), 0);
    }

    /**
     * Shared by the PDF and EPUB pagers: every page selection moves the presenter to that page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            presenter15.goToPage(position);
        }
    };

    @Override
    public void showPage(int readingMode) {
        // Applies one theme to the chapter title, page number, both measuring views, background,
        // current EPUB pages if any, chapter list and reading bar.
        int fontColor = ReadingColors.getFontColor(this, readingMode);
        chapterTitleTextView.setTextColor(fontColor);
        pageNumberTextView.setTextColor(fontColor);
        fullPageContentTextView.setFont(ReadingColors.getThemeCode(readingMode));
        withImagePageContentTextView.setFont(ReadingColors.getThemeCode(readingMode));
        int backgroundColor = ReadingColors.getBackgroundColor(this, readingMode);
        readingBackgroundView.setBackgroundColor(backgroundColor);
        if (epubPagerAdapter != null) {
            epubPagerAdapter.setTheme(readingMode);
        }
        int chapterFontColor = ReadingColors.getChaptersFontColor(this, readingMode);
        int chapterAccentColor = ReadingColors.getAccentFontColor(this, readingMode);
        // For mode 1 the chapter list gets no background or divider color, only the two font
        // colors.
        if (readingMode != 1) {
            chaptersSelectionList.setChapterStyle(
                    ReadingColors.getChaptersBackgroundColor(this, readingMode),
                    ReadingColors.getDividerColor(this, readingMode),
                    chapterFontColor,
                    chapterAccentColor
            );
        } else {
            chaptersSelectionList.setChapterStyle(null, null, chapterFontColor, chapterAccentColor);
        }

        readingBar.setReadingMode(readingMode);
    }

    @Override
    public void showColor(Integer color) {
        // A null value leaves the pager where it is; otherwise the value is the pager index to
        // show.
        if (color != null) {
            pagesViewPager.setCurrentItem(color);
        }
    }

    public void applyGravity(int gravity) {
        // TOP is ORed into the given gravity so text starts at the top of both measuring views;
        // the adapter receives the gravity without it.
        int topGravity = gravity | Gravity.TOP;
        fullPageContentTextView.setGravity(topGravity);
        withImagePageContentTextView.setGravity(topGravity);
        if (epubPagerAdapter != null) {
            epubPagerAdapter.setFontSize(gravity);
        }
    }

    @Override
    public void showWordPopup(Word word, Integer pageNumber, TextSegment pageData, PointF point, boolean showSyllabes) {
        // The dragon animation starts at once. 1800 ms later the magic effect plays, centered on
        // the tap point. When the effect finishes, either the word's syllables appear as a tooltip
        // at that point or the page highlight is shown, and then the effect view is hidden.
        playDragonMagic();

        magicEffectImageView.postDelayed(() ->
                playMagicEffect(point.x, point.y, new FrameAnimator.EmptyAnimationCallback() {

                    @Override
                    public void onFinished() {
                        if (showSyllabes) {
                            showTooltip(pagesViewPager, point.x, point.y, word.getWordSyllable());
                        } else {
                            showHighlight(pageNumber, pageData);
                        }
                        magicEffectImageView.setVisibility(View.INVISIBLE);
                    }
                }), 1800);
    }

    @Override
    public boolean isNarrating() {
        return dragonMagicActive;
    }

    @Override
    public void showHighlight(Integer pageNumber, TextSegment pageData) {
        // Posted to the UI thread so that callers on other threads can use it; the type of the
        // page data picks the EPUB or the PDF adapter.
        runOnUiThread(() -> {
                    if (pageData instanceof EpubPageData) {
                        ReadingPageFragment fragment = (ReadingPageFragment) epubPagerAdapter.getItem(pageNumber);
                        if (fragment != null) {
                            fragment.setPageData((EpubPageData) pageData);
                        }
                    } else if (pageData instanceof PdfPageData) {
                        ReadingPdfPageFragment fragment = (ReadingPdfPageFragment) pdfPagerAdapter.getItem(pageNumber);
                        if (fragment != null) {
                            fragment.setPageData((PdfPageData) pageData);
                        }
                    }
                }
        );
    }

    @Override
    public void hideControls() {
        readingBar.setOpenDyslexicMenuButtonEnabled(false);
    }

    @Override
    public void showPageImage(int pageNumber, Bitmap bitmap) {
        // PDF only: pdfPagerAdapter exists only after showPages has run.
        ReadingPdfPageFragment fragment = (ReadingPdfPageFragment) pdfPagerAdapter.getItem(pageNumber);
        if (fragment != null) {
            fragment.setPageBitmap(bitmap);
        }
    }

    @Override
    public void showPageState(int pageNumber, float scale, boolean animate) {
        ReadingPdfPageFragment fragment = (ReadingPdfPageFragment) pdfPagerAdapter.getItem(pageNumber);
        if (fragment != null) {
            fragment.setZoom(scale, animate);
        }
    }

    private void playDragonMagic() {
        // The flag is set before the animation starts and cleared by its finish callback, which
        // also hides the view.
        dragonMagicActive = true;
        dragonMagicImageView.setVisibility(View.VISIBLE);
        dragonMagicAnimation.setCallback(new FrameAnimator.EmptyAnimationCallback() {
            @Override
            public void onFinished() {
                dragonMagicActive = false;
                dragonMagicImageView.setVisibility(View.INVISIBLE);
            }
        });
        dragonMagicAnimation.start(dragonMagicImageView);
    }

    private void playMagicEffect(float x, float y, FrameAnimator.AnimationCallback animationCallback) {
        // Centers the effect view on the point, using its current width and height.
        magicEffectImageView.setX(x - magicEffectImageView.getWidth() / 2);
        magicEffectImageView.setY(y - magicEffectImageView.getHeight() / 2);
        magicEffectImageView.setVisibility(View.VISIBLE);
        magicEffectAnimation.setCallback(animationCallback);
        magicEffectAnimation.start(magicEffectImageView);
    }

    /**
     * These pointer, selection and zoom callbacks only forward their arguments to presenter15.
     */
    @Override
    public void onPointerMove(PointF pointF) {
        presenter15.refreshCurrentPage(pointF);
    }

    @Override
    public void onPointerDown(int pageNumber, PointF pointF) {
        presenter15.onWordTapped(pageNumber, pointF);
    }

    @Override
    public void onPointerUp(int pageNumber, PointF pointF) {
        presenter15.onWordLongPressed(pageNumber, pointF);
    }

    @Override
    public void onSelectionRange(int fromIndex, int toIndex, PointF startPoint, PointF endPoint) {
        presenter15.onTextSelected(fromIndex, toIndex, startPoint, endPoint);
    }

    @Override
    public void onWordSelected(int pageNumber, int selectedWordIndex) {
        presenter15.onSelectionCleared(pageNumber, selectedWordIndex);
    }

    @Override
    public void onHighlightRemoved(int pageNumber) {
        presenter15.onPageChanged(pageNumber);
    }

    @Override
    public void onPageSelected2(PdfPageData pageData) {
        presenter15.renderPdfPage(pageData);
    }

    @Override
    public void onPageZoomed(PdfPageData pageData, float scale) {
        presenter15.onZoomChanged(pageData, scale);
    }

    @Override
    public void onPageZoomFinished(PdfPageData pageData, float scale) {
        presenter15.renderPdfPageWithZoom(pageData, scale, true);
    }
}
