/*
 * Runs a book-reading screen. It loads a book through an injected use case and builds the shared
 * `pages` list. For PDFs that list is built on an io thread: single pages in portrait, two-page
 * spreads in landscape. It then starts or resumes a reading session and shows the saved page.
 * Navigation, taps, selections, speech callbacks and narration clips all resolve against `pages`
 * and `currentPageIndex`, mostly through the bounds-checked pageAt. While the playback controller
 * records, page turns and highlights add touch clips for PDF pages or text clips for other pages.
 * Progress is saved on back press, on paging past the end and on unsubscribe.
 */
package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.account.TodayProgressUseCase;
import com.dranolia.maneno.domain.usecase2.BookLoadUseCase;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase.reading.AddUnknownWordUseCase;
import com.dranolia.maneno.domain.usecase.reading.ReadingDurationUseCase;
import com.dranolia.maneno.domain.usecase.reading.ResumeSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCase;
import com.dranolia.maneno.domain.usecase.reading.StartReadingSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.UpdatePagesUseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookType;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.Word;
import com.dranolia.maneno.domain.model.narration.NarrationClip;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.reading.model.DoublePdfPageData;
import com.dranolia.maneno.ui.reading.model.EpubPageData;
import com.dranolia.maneno.ui.reading.model.PdfPageData;
import com.dranolia.maneno.ui.reading.model.TextSegment;
import com.dranolia.maneno.ui.reading.model.TextRangeKey;
import com.dranolia.maneno.ui.reading.subscriber.ReadingSettingsPresenter;
import com.dranolia.maneno.ui.reading.subscriber.ReadingPagePresenter;
import com.dranolia.maneno.ui.reading.text.TextBoundaries;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the reading-mode and read-and-learn menu listener, and receives package-private calls
 * for taps, selections, zoom and page changes.
 */
public class ReadingPresenter extends com.dranolia.maneno.ui.reading.base.ReadingPresenter<ReadingView> implements ReadingBar.ReadingModeMenuListener, ReadingBar.ReadAndLearnMenuListener {

    /**
     * initReading calls readingSessionUseCase and openBookUseCase as soon as subscribe runs, so
     * these injected members are used from the first subscription on.
     */
    @Inject
    BookLoadUseCase openBookUseCase;
    @Inject
    StartReadingSessionUseCase pageReadUseCase;
    @Inject
    ResumeSessionUseCase syncProgressUseCase;
    @Inject
    UpdatePagesUseCase recordPageViewUseCase;
    @Inject
    SaveReadingProgressUseCase saveProgressUseCase;
    @Inject
    AddUnknownWordUseCase narrationUseCase;
    @Inject
    TodayProgressUseCase readingSessionUseCase;
    @Inject
    ReadingDurationUseCase loadWordsUseCase;
    @Inject
    LocalDataStore userProvider;
    @Inject
    ReadingSessionStore readingProgressTracker;
    /**
     * Null until onBookInfoLoaded runs; resetNarrationPosition, showWordDetail, goToPage and
     * onChapterSelected read it directly.
     */
    private BookInfo bookInfo;
    /**
     * Null until onPagesReady; in landscape PDF mode each entry is a spread, so indexes into this
     * list are spread positions rather than PDF page numbers.
     */
    private List<? extends TextSegment> pages;
    /**
     * Position in `pages`, or null while no page has been chosen; restoreState turns a saved -1
     * back into null.
     */
    private Integer currentPageIndex;
    /**
     * Set true by resetNarrationPosition and kept across recreation, it makes onPagesReady resume
     * the existing session instead of starting a new one.
     */
    private boolean sessionStarted;

    /**
     * Set whenever goToPage moves to a different page; narrateUpTo and narrateCurrentPage use it
     * as the timestamp of the text clips they add.
     */
    private long pageSelectedTime;
    /**
     * PDF zoom factor shared by all pages; goToPage re-renders a page on arrival when its rendered
     * zoom differs from this.
     */
    private float zoom = 1;

    /**
     * Only set by restoreState; when true initReading shows the loading spinner instead of the
     * download progress.
     */
    private boolean restoringState;
    private Map<String, Word> wordMap;
    /**
     * -1 means today's total has not been requested. initReading sets 0 before the async fetch, so
     * the fetch happens once per presenter, and a value restored from the Bundle skips it too.
     */
    private int startReadingProgress = -1;

    @Inject
    ReadingPresenter(ReadingView readingView) {
        super(readingView);
    }

    @Override
    protected BookInfo getBookInfo() {
        return bookInfo;
    }

    @Override
    protected void subscribe() {
        super.subscribe();
        initReading();
    }

    /**
     * Picks the progress indicator, requests today's reading total once, then loads the book; the
     * load result goes to a ReadingSettingsPresenter built around this presenter.
     */
    private void initReading() {
        if (isViewAttached()) {
            if (restoringState) {
                getView().hideDownloadProgress();
                getView().showLoading();
            } else {
                getView().showDownloadProgress();
            }
        }

        if (startReadingProgress < 0) {
            startReadingProgress = 0;

            readingSessionUseCase.execute(new BaseSubscriber<Integer>(this) {
                @Override
                public void onNext(Integer t) {
                    super.onNext(t);

                    // A null total is treated as 0, so the clock shows 0 and later sums start from
                    // 0.
                    if (t == null) {
                        t = 0;
                    }
                    if (isViewAttached()) {
                        User user = userProvider.getCurrentUser();
                        getView().updateClock(user, t);
                    }

                    // Kept as the base for the running clock: resetNarrationPosition adds each
                    // session progress value, so 12 here plus 3 later shows 15.
                    startReadingProgress = t;
                }
            });
        }

        // bookId comes from the base presenter; the book and its word map arrive later through
        // onBookInfoLoaded.
        openBookUseCase.execute(
                new ReadingSettingsPresenter(this),
                new BookLoadUseCase.LoadParams(bookId));
    }

    /**
     * Only the book load subscription is cancelled here; the other use cases are left running.
     */
    void releaseResources() {
        openBookUseCase.unsubscribe();
    }

    /**
     * For a spread the first page's PDF page index is saved instead of the spread position, so a
     * recreated presenter can map it to a spread again in landscape; a spread whose first page has
     * index 4 saves 4.
     */
    @Override
    protected void saveState(Bundle outState) {
        super.saveState(outState);
        TextSegment page = currentPage();
        if (page instanceof DoublePdfPageData) {
            outState.putInt("STATE_CURRENT_PAGE_INDEX", ((DoublePdfPageData) page).getFirstPage().getPageIndex());
        } else {
            // -1 stands for no current page and is read back as null.
            outState.putInt("STATE_CURRENT_PAGE_INDEX", currentPageIndex == null ? -1 : currentPageIndex);
        }
        outState.putLong("STATE_CURRENT_PAGE_SELECTED_TIME", pageSelectedTime);
        outState.putInt("STATE_START_READING_PROGRESS", startReadingProgress);
        outState.putBoolean("STATE_IS_SESSION_STARTED", sessionStarted);
    }

    /**
     * Does nothing for a null Bundle; restoringState can only change initReading's indicator if
     * this runs before subscribe.
     */
    void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoringState = true;
            int pageIndex = savedInstanceState.getInt("STATE_CURRENT_PAGE_INDEX", -1);
            currentPageIndex = pageIndex < 0 ? null : pageIndex;
            pageSelectedTime = savedInstanceState.getLong("STATE_CURRENT_PAGE_SELECTED_TIME");
            startReadingProgress = savedInstanceState.getInt("STATE_START_READING_PROGRESS");
            sessionStarted = savedInstanceState.getBoolean("STATE_IS_SESSION_STARTED");
        }
    }

    /**
     * Each null argument leaves the current setting unchanged; a non-null readingMode is stored in
     * fontFamilyIndex and shown right away.
     */
    public void applySettings(String name, Float fontSize, Integer marginSize, Float lineSpacing, Integer readingMode, Float playbackSpeed) {
        if (isViewAttached()) {
            getView().setTitle2(name);
        }
        if (fontSize != null) {
            this.fontSize = fontSize;
        }
        if (marginSize != null) {
            this.marginSize = marginSize;
        }
        if (lineSpacing != null) {
            this.lineSpacing = lineSpacing;
        }
        if (readingMode != null) {
            this.fontFamilyIndex = readingMode;
            if (isViewAttached()) {
                getView().showPage(readingMode);
            }
        }
        if (playbackSpeed != null) {
            setPlaybackSpeed(playbackSpeed);
        }
    }

    /**
     * Stores the book and word map. For a PDF it builds the page list off the main thread and
     * passes it to onPagesReady; for other types only updateView runs here.
     */
    @Override
    public void onBookInfoLoaded(BookInfo bookInfo, Map<String, Word> words) {
        super.onBookInfoLoaded(bookInfo, words);
        this.bookInfo = bookInfo;
        this.wordMap = words;
        if (BookType.PDF == bookInfo.getType()) {
            if (isViewAttached()) {
                getView().showPage(1);
                getView().hideControls();
                getView().setFullscreen(true);
            }
            // The source emits one list, or an error, on an io thread; results are handled on the
            // main thread. currentPageIndex is rewritten on the io thread during the spread
            // mapping.
            Observable.create(new Observable.OnSubscribe<List<? extends TextSegment>>() {
                        @Override
                        public void call(Subscriber<? super List<? extends TextSegment>> subscriber) {
                            try {
                                PdfDocument pdfDocument = new PdfDocument(new File(bookInfo.getPdfFilePath()));
                                Context context = getContext();
                                // Without a context the layout falls back to portrait, i.e. one
                                // PDF page per entry.
                                int orientation = context == null ? Configuration.ORIENTATION_PORTRAIT : context.getResources().getConfiguration().orientation;
                                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    // Landscape shows two pages side by side; map the saved page index to its spread
                                    List<DoublePdfPageData> spreads = DoublePdfPageData.splitIntoSpreads(pdfDocument);
                                    // The loop has no break, so the last spread containing the
                                    // saved page decides; a saved 5 found as a spread's second
                                    // page becomes that spread's index.
                                    if (currentPageIndex != null) {
                                        for (DoublePdfPageData spread : spreads) {
                                            if (currentPageIndex == spread.getFirstPage().getPageIndex()
                                                    || (spread.getSecondPage() != null && currentPageIndex == spread.getSecondPage().getPageIndex())) {
                                                currentPageIndex = spread.getPageIndex();
                                            }
                                        }
                                    }
                                    subscriber.onNext(spreads);
                                } else {
                                    List<PdfPageData> pages = PdfPageData.loadPages(pdfDocument);
                                    subscriber.onNext(pages);
                                }
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                                subscriber.onError(e);
                            }
                        }
                    }
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (pages) -> {
                                if (isViewAttached()) {
                                    // Both list shapes are handed to the view as PDF page lists
                                    // before onPagesReady stores them.
                                    getView().showPages((List<? extends PdfPageData>) pages);
                                }
                                onPagesReady(bookInfo, pages);
                            }, (e) -> {
                                if (isViewAttached()) {
                                    getView().hideLoading();
                                }
                            });
            // Returns before updateView, so PDFs skip the chapter list and text layout call.
            return;
        }
        updateView();
    }

    /**
     * Stores the list and, only with a view attached, resumes the session if one was started
     * before recreation or starts a new one otherwise.
     */
    void onPagesReady(BookInfo bookInfo, List<? extends TextSegment> pages) {
        this.pages = pages;
        if (isViewAttached()) {
            if (sessionStarted) {
                syncProgress(bookInfo.getId());
            } else {
                loadUserTask(bookInfo.getId());
            }
        }
    }

    /**
     * When recording begins on a PDF page, a touch clip at 0,0 marks the page on screen; a spread
     * records its first page's index and text pages add nothing here.
     */
    @Override
    public void onRecordStart() {
        super.onRecordStart();

        TextSegment page = currentPage();
        if (page instanceof DoublePdfPageData) {
            DoublePdfPageData dualDocumentPage = (DoublePdfPageData) page;
            playbackController.addTouchClip(System.currentTimeMillis(),
                    dualDocumentPage.getFirstPage().getPageIndex(),
                    0.0F,
                    0.0F);
        } else if (page instanceof PdfPageData) {
            PdfPageData pdfPage = (PdfPageData) page;
            playbackController.addTouchClip(System.currentTimeMillis(),
                    pdfPage.getPageIndex(),
                    0.0F,
                    0.0F);
        }
    }

    @Override
    public void onFontSizeChanged(int fontSizeStep) {
        TextSegment page = currentPage();
        if (page instanceof PdfPageData) {
            applyZoomStep((PdfPageData) page, fontSizeStep);
        } else {
            this.fontSize = 14 + 1.0f * fontSizeStep;
            saveReadingSettings();
            updateView();
        }
    }

    @Override
    public void onLeadingChanged(int leadingValue) {
        this.lineSpacing = 1.2f + 0.1f * leadingValue;
        saveReadingSettings();
        updateView();
    }

    /**
     * The mode is stored in fontFamilyIndex; a switch between scroll and non-scroll modes rebuilds
     * the layout through updateView, while a switch within the same kind only re-shows the page.
     */
    @Override
    public void onReadingModeSelected(int readingMode) {
        if (readingMode == this.fontFamilyIndex) {
            return;
        }
        boolean modesDiffer = isScrollMode(readingMode) != isScrollMode(this.fontFamilyIndex);
        this.fontFamilyIndex = readingMode;
        saveReadingSettings();
        if (modesDiffer) {
            updateView();
        } else if (isViewAttached()) {
            getView().showPage(this.fontFamilyIndex);
        }
    }

    @Override
    public void onReadAndLearnOpened() {
        if (isViewAttached()) {
            getView().showReadingHelp();
        }
    }

    /**
     * Starts a new session; resetNarrationPosition runs when the use case emits. The page
     * indicator updates at once and returns early while currentPageIndex is still null.
     */
    private void loadUserTask(Integer bookId) {
        pageReadUseCase.execute(new BaseSubscriber<Void>(this) {
            @Override
            public void onNext(Void unused) {
                super.onNext(unused);
                resetNarrationPosition();
            }
        }, bookId);
        updatePageIndicator();
    }

    /**
     * Resumes a session for the given id; after the emit it restores the position and reports the
     * current page view, which needs currentPageIndex to be set.
     */
    private void syncProgress(Integer bookId) {
        syncProgressUseCase.execute(new BaseSubscriber<Void>(this) {
            @Override
            public void onNext(Void unused) {
                super.onNext(unused);
                resetNarrationPosition();
                recordPageView();
            }
        }, bookId);
        updatePageIndicator();
    }

    /**
     * Reports the current page with 1-based page numbers. maxLocation is the last page's offset
     * plus its text length; a last page at 9000 with 450 characters gives 9450.
     */
    private void recordPageView() {
        if (currentPageIndex == null || pages == null) {
            return;
        }
        TextSegment currentPage = pages.get(currentPageIndex);
        TextSegment chapter0Page = ManenoUtils.last(pages);
        String firstChapterText = chapter0Page.getPlainText();
        int firstChapterTextLength = firstChapterText != null ? firstChapterText.length() : 0;
        int maxLocation = chapter0Page.getOffset() + firstChapterTextLength;

        UpdatePagesUseCase.PageUpdate pageData;
        // A spread reports both PDF pages as one update, or only its first page when it has no
        // second.
        if (currentPage instanceof DoublePdfPageData) {
            DoublePdfPageData dualDocumentPage = (DoublePdfPageData) currentPage;
            PdfPageData firstPage = dualDocumentPage.getFirstPage();
            PdfPageData secondPage = dualDocumentPage.getSecondPage();
            UpdatePagesUseCase.SinglePageUpdate firstPageData =
                    new UpdatePagesUseCase.SinglePageUpdate(
                            firstPage.getPageIndex() + 1,
                            firstPage.getOffset(),
                            maxLocation,
                            firstPage.getPlainText());
            if (secondPage != null) {
                UpdatePagesUseCase.SinglePageUpdate secondPageData = new UpdatePagesUseCase.SinglePageUpdate(
                        secondPage.getPageIndex() + 1,
                        secondPage.getOffset(),
                        maxLocation,
                        secondPage.getPlainText());
                pageData = new UpdatePagesUseCase.DualPageUpdate(firstPageData, secondPageData);
            } else {
                pageData = firstPageData;
            }
        } else {
            pageData = new UpdatePagesUseCase.SinglePageUpdate(
                    currentPageIndex + 1,
                    currentPage.getOffset(),
                    maxLocation,
                    currentPage.getPlainText());
        }
        // Failures are only passed to the logger; the page view is not retried.
        recordPageViewUseCase.execute(new ErrorCallbackSubscriber(logger), pageData);
    }

    @Override
    public void resetNarrationPosition() {
        super.resetNarrationPosition();

        sessionStarted = true;
        if (isViewAttached()) {
            if (currentPageIndex != null) {
                getView().showColor(currentPageIndex);
            } else {
                int pageIndex = pageIndexForOffset(bookInfo.getLatestTextOffset());
                getView().showColor(pageIndex);
                // When the computed page is 0, goToPage(0) runs here directly, which also records
                // the page view and, for text pages, sets the chapter title.
                if (pageIndex == 0) {
                    goToPage(0);
                }
            }
            getView().hideDownloadProgress();
            getView().showChapterAndPageNumbers();
            getView().showPageNumberText();
        }
        loadWordsUseCase.execute(new BaseSubscriber<Integer>(this) {
            @Override
            public void onNext(Integer progress) {
                super.onNext(progress);
                if (progress != null) {
                    if (isViewAttached()) {
                        User user = userProvider.getCurrentUser();
                        getView().updateClock(user, startReadingProgress + progress);
                    }
                    // The summed total, e.g. 12 + 3 = 15, is what the session store receives.
                    readingProgressTracker.setSessionId(startReadingProgress + progress);
                }
            }
        });
    }

    public void setPageProgress(int pageProgress) {
        if (isViewAttached()) {
            getView().setDownloadProgress(pageProgress);
        }
    }

    /**
     * The touch point is not used; the current page's selection and word mark are cleared.
     */
    void refreshCurrentPage(PointF point) {
        finishPage(currentPageIndex);
    }

    /**
     * Clears selection and word mark and redraws the page at currentPageIndex; both callers pass
     * currentPageIndex, so the redraw position matches the cleared page.
     */
    private void finishPage(Integer pageIndex) {
        TextSegment currentPage = pageAt(pageIndex);
        if (currentPage != null) {
            currentPage.clearSelection();
            currentPage.clearWordMark();
            if (isViewAttached()) {
                getView().showHighlight(currentPageIndex, currentPage);
            }
        }
    }

    /**
     * A tap leads to the word popup path, a long press to the dictionary path.
     */
    void onWordTapped(int tapIndex, PointF touchPoint) {
        lookupWordAt(tapIndex, touchPoint, true);
    }

    void onWordLongPressed(int tapIndex, PointF touchPoint) {
        lookupWordAt(tapIndex, touchPoint, false);
    }

    /**
     * Looks up a word only when the tap lands on a letter of the current page's text. wordEnd is
     * used as an inclusive end, so if wordStart gives 4 and wordEnd 6 for "the cat", substring(4,
     * 7) yields "cat".
     */
    private void lookupWordAt(int tapIndex, PointF touchPoint, boolean speak) {
        TextSegment currentPage = currentPage();
        String text = currentPage == null ? null : currentPage.getPlainText();
        if (text != null
                && tapIndex >= 0
                && tapIndex < text.length()
                && Character.isLetter(text.charAt(tapIndex))) {
            int leftIndex = TextBoundaries.wordStart(text, tapIndex);
            int rightIndex = TextBoundaries.wordEnd(text, tapIndex);
            // Words missing from wordMap show nothing.
            Word word = findWord(text.substring(leftIndex, rightIndex + 1));
            if (word != null) {
                showWordDetail(word, leftIndex, rightIndex, speak, touchPoint);
            }
        }
    }

    /**
     * Does nothing while narration plays; otherwise it runs narrationUseCase with the word text,
     * checks the view again, then shows either the popup or the dictionary entry.
     */
    private void showWordDetail(Word word, int leftIndex, int rightIndex, boolean speak, PointF touchPoint) {
        if (!isViewAttached()) {
            return;
        }
        if (getView().isNarrating()) {
            return;
        }
        narrationUseCase.execute(new ErrorCallbackSubscriber(this.logger), word.getWord());
        if (!isViewAttached()) {
            return;
        }
        if (speak) {
            TextSegment currentPage = currentPage();
            if (currentPage instanceof EpubPageData) {
                // Only EpubPageData marks the word in its text; PDF pages pass a flag to the popup
                // instead.
                currentPage.markWord(word, leftIndex, rightIndex);
            }
            getView().showWordPopup(word, currentPageIndex, currentPage, touchPoint, currentPage instanceof PdfPageData);
        } else {
            getView().showDictionaryWord(fontFamilyIndex, word, bookInfo.getLanguageId());
        }
    }

    void onPageChanged(int pageIndex) {

    }

    void onSelectionCleared(int leftIndex, int selectionLength) {

    }

    /**
     * Ignores selections on empty pages, selections starting at the page's existing selection
     * index, and whitespace-only text. Otherwise it highlights the range and, with ttsEnabled,
     * queues it for speech with queue mode 1.
     */
    void onTextSelected(int leftIndex, int rightIndex, PointF leftPoint, PointF rightPoint) {
        TextSegment currentPage = currentPage();
        if (currentPage == null || !ManenoUtils.isNotEmpty((Object) currentPage.getPlainText())) {
            return;
        }
        try {
            // Unlike lookupWordAt, rightIndex is exclusive here. Out-of-range indices throw, and
            // the exception is reported to the logger rather than propagated.
            String selectedText = currentPage.getPlainText().substring(leftIndex, rightIndex);
            if (currentPage.getSelectionIndex() != leftIndex
                    && !TextBoundaries.isWhitespaceOnly(selectedText)) {
                highlightRange(leftIndex, rightIndex);
                if (ttsEnabled) {
                    speakTextRange(new TextRangeKey(selectedText, currentPageIndex, leftIndex, rightIndex), 1);
                }
            }
        } catch (Exception e) {
            logger.logException(e);
        }
    }

    /**
     * Highlights a range and redraws the page. While recording it adds a touch clip at the centre
     * of the selected PDF line, or fills narration up to the range and adds a text clip; the
     * reading progress log runs last.
     */
    private void highlightRange(int leftIndex, int rightIndex) {
        TextSegment currentPage = currentPage();
        if (currentPage == null) {
            return;
        }
        currentPage.highlight(leftIndex, rightIndex, fontFamilyIndex);
        if (isViewAttached()) {
            getView().showHighlight(currentPageIndex, currentPage);
        }
        if (playbackController.isRecording()) {
            if (currentPage instanceof PdfPageData) {
                PdfPageData pdfPageData = (PdfPageData) currentPage;
                PdfPageData.Line line = pdfPageData.getSelectedLine();
                if (line != null) {
                    // For a spread the clip names the underlying PDF page that holds leftIndex,
                    // not the spread position.
                    int pageIndex = pdfPageData instanceof DoublePdfPageData ? ((DoublePdfPageData) pdfPageData).getPageAt(leftIndex).getPageIndex() : pdfPageData.getPageIndex();
                    RectF rect = line.getBounds();
                    playbackController.addTouchClip(System.currentTimeMillis(),
                            pageIndex,
                            rect.centerX(),
                            rect.centerY());
                }
            } else {
                // A page at offset 1200 with leftIndex 35 and rightIndex 50 gives a clip at 1235
                // with length 15.
                int textOffset = currentPage.getOffset() + leftIndex;
                narrateUpTo(textOffset);
                playbackController.addTextClip(System.currentTimeMillis(),
                        textOffset,
                        rightIndex - leftIndex);
            }
        }
        logReadingProgress();
    }

    /**
     * The book's language id is sent with every spoken segment.
     */
    private void speakTextRange(TextRangeKey rangeKey, int speechQueue) {
        speakSegment(rangeKey, speechQueue, bookInfo.getLanguageId());
    }

    /**
     * Expects `pages` to be loaded; every page's highlights are cleared and redrawn.
     */
    protected void refreshSegments() {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).clearHighlights();
            if (isViewAttached()) {
                getView().showHighlight(i, pages.get(i));
            }
        }
    }

    /**
     * Adds nothing, so saved progress is the current page's own text offset.
     */
    private int pageOffsetBase() {
        return 0;
    }

    @Override
    public void onClipStart(NarrationClip clip) {

    }

    @Override
    public void onUppercaseChanged(boolean uppercase) {

    }

    /**
     * The old page is cleared first. When the index changes during recording, a PDF target gets a
     * touch clip, while for text narrateCurrentPage runs before currentPageIndex moves, so it
     * closes out the page being left. The target is then shown and its view recorded.
     */
    void goToPage(int pageIndex) {
        finishPage(currentPageIndex);
        if (currentPageIndex == null || currentPageIndex != pageIndex) {
            if (playbackController.isRecording()) {
                TextSegment page = pageAt(pageIndex);
                if (page instanceof DoublePdfPageData) {
                    playbackController.addTouchClip(System.currentTimeMillis(),
                            ((DoublePdfPageData) page).getFirstPage().getPageIndex(),
                            0.0F,
                            0.0F);
                } else if (page instanceof PdfPageData) {
                    // For single PDF pages the list position is used as the clip's page number.
                    playbackController.addTouchClip(System.currentTimeMillis(),
                            pageIndex,
                            0.0F,
                            0.0F);
                } else {
                    narrateCurrentPage();
                }
            }
            currentPageIndex = pageIndex;
            pageSelectedTime = System.currentTimeMillis();
        }
        // currentPageIndex is non-null here, having been set above if it was null, so the size
        // check is enough to skip unloaded or short lists.
        if (pages != null && pages.size() > currentPageIndex) {
            TextSegment currentPage = pages.get(currentPageIndex);
            updatePageIndicator();
            if (currentPage instanceof EpubPageData) {
                EpubPageData pageData = (EpubPageData) currentPage;
                // Chapter title and position come from the page's chapter index into bookInfo's
                // chapters.
                String chapterName = bookInfo.getChapters().get(pageData.getChapterIndex()).getTitle();
                if (isViewAttached()) {
                    getView().setChapterTitle(chapterName);
                    getView().setCurrentChapter(pageData.getChapterIndex());
                }
            } else if (currentPage instanceof PdfPageData) {
                PdfPageData pdfPage = (PdfPageData) currentPage;
                if (isViewAttached()) {
                    getView().showPageState(pdfPage.getPageIndex(), zoom, true);
                    // Re-render only when the page was drawn at another zoom and has a size
                    if (pdfPage.getRenderedZoom() != zoom
                            && pdfPage.getViewWidth() > 0
                            && pdfPage.getViewHeight() > 0) {
                        pdfPage.setZoom(zoom);
                        pdfPage.render((Bitmap bitmap) -> {
                            if (isViewAttached()) {
                                getView().showPageImage(pdfPage.getPageIndex(), bitmap);
                            }
                        });
                    }
                }
            }
            // A page view is reported on every valid call, even when the index did not change.
            recordPageView();
        }
    }

    /**
     * Spreads show 1-based PDF page numbers against the last spread's last page. If the last
     * spread holds pages 10 and 11 and the current one holds 4 and 5, the view gets 5, 6 and 12;
     * other pages show position + 1 of the list size.
     */
    private void updatePageIndicator() {
        if (currentPageIndex == null || pages == null) {
            return;
        }
        TextSegment currentPage = currentPage();
        if (isViewAttached()) {
            if (currentPage instanceof DoublePdfPageData) {
                DoublePdfPageData dualDocumentPage = (DoublePdfPageData) currentPage;
                DoublePdfPageData lastDualDocumentPage = (DoublePdfPageData) pages.get(pages.size() - 1);
                PdfPageData lastPage = lastDualDocumentPage.getSecondPage() != null ? lastDualDocumentPage.getSecondPage() : lastDualDocumentPage.getFirstPage();
                int firstPageIndex = dualDocumentPage.getFirstPage().getPageIndex() + 1;
                int lastPageIndex = lastPage.getPageIndex() + 1;
                if (dualDocumentPage.getSecondPage() != null) {
                    int secondPageIndex = dualDocumentPage.getSecondPage().getPageIndex() + 1;
                    getView().showDoublePageNumber(firstPageIndex, secondPageIndex, lastPageIndex);
                } else {
                    getView().showPageNumber(firstPageIndex, lastPageIndex);
                }
            } else {
                getView().showPageNumber(currentPageIndex + 1, pages.size());
            }
        }
    }

    @Override
    protected void onPreviousPage() {
        if (currentPageIndex != null && currentPageIndex > 0) {
            if (isViewAttached()) {
                getView().showColor(currentPageIndex - 1);
            }
        }
    }

    @Override
    protected void onNextPage() {
        if (pages == null || currentPageIndex == null) {
            return;
        }
        if (currentPageIndex < pages.size() - 1) {
            if (isViewAttached()) {
                getView().showColor(currentPageIndex + 1);
            }
        } else {
            saveReadingProgress(true);
        }
    }

    /**
     * Does nothing before pages load and skips null entries while clearing and redrawing
     * highlights.
     */
    public void refreshPages() {
        if (pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                TextSegment page = pages.get(i);
                if (page != null) {
                    page.clearHighlights();
                    if (isViewAttached()) {
                        getView().showHighlight(i, page);
                    }
                }
            }
        }
    }

    @Override
    protected void unsubscribe() {
        super.unsubscribe();
        if (pages != null) {
            saveReadingProgress(false);
        }
    }

    @Override
    protected void onBackPressed() {
        if (pages != null) {
            saveReadingProgress(true);
        } else if (isViewAttached()) {
            getView().finish();
        }
    }

    @Override
    protected void onTaskIdChanged(Integer previousLevel) {
        if (isViewAttached()) {
            syncProgress(previousLevel);
        }
    }

    @Override
    protected void onChapterSelected(int chapterIndex) {
        if (isViewAttached()) {
            getView().setCurrentChapter(chapterIndex);
            getView().showColor(bookInfo.getChapters().get(chapterIndex).getFirstPageIndex());
            getView().slideOutChapterList();
        }
    }

    /**
     * Stops the session progress stream first. It saves only when currentPageIndex is set and
     * relies on callers having checked that `pages` is non-null.
     */
    private void saveReadingProgress(boolean userInitiated) {
        loadWordsUseCase.unsubscribe();
        if (currentPageIndex != null) {
            saveProgressUseCase.execute(
                    new ReadingPagePresenter(this),
                    new SaveReadingProgressUseCase.SessionUpdateParams(
                            currentPageOffset(),
                            pages.size(),
                            userInitiated));
        }
    }

    // Adds a clip for the page's text before the given offset unless one already covers it
    private void narrateUpTo(int offset) {
        TextSegment currentPage = currentPage();
        // Works only for an offset strictly inside the current page: a page at 1000 with 200
        // characters accepts 1001 to 1199.
        if (currentPage == null
                || currentPage.getPlainText() == null
                || currentPage.getOffset() >= offset
                || currentPage.getOffset() + currentPage.getPlainText().length() - 1 < offset) {
            return;
        }
        List<NarrationClip> clips = playbackController.getClips();
        int clipOffset = currentPage.getOffset();
        // A clip is added only when none exists or the last one starts before this page; with page
        // offset 1000 and offset 1235 it covers 1000 with length 235.
        if (clips.isEmpty() || clips.get(clips.size() - 1).getTextLocation() < clipOffset) {
            playbackController.addTextClip(pageSelectedTime, clipOffset, offset - clipOffset);
        }
    }

    // Extends the last clip to the end of the page, or adds a clip for the whole page
    private void narrateCurrentPage() {
        TextSegment page = currentPage();
        if (page == null || page.getPlainText() == null) {
            return;
        }
        String text = page.getPlainText();
        List<NarrationClip> clips = playbackController.getClips();
        // Without earlier clips the whole page becomes one clip timed at pageSelectedTime.
        if (clips.isEmpty()) {
            playbackController.addTextClip(pageSelectedTime, page.getOffset(), text.length());
        } else {
            NarrationClip lastClip = clips.get(clips.size() - 1);
            // Both ends are inclusive. A last clip at 900 with length 150 ends at 1049; a page at
            // 1000 with 200 characters ends at 1199, so the clip grows to length 300. A clip
            // ending at or before the page start leads to a new whole-page clip, and one already
            // reaching 1199 is left alone.
            int clipEndOffset = lastClip.getTextLocation() + lastClip.getTextLength() - 1;
            int pageEndOffset = page.getOffset() + text.length() - 1;
            if (clipEndOffset < pageEndOffset) {
                if (clipEndOffset > page.getOffset()) {
                    lastClip.setTextLength(pageEndOffset - lastClip.getTextLocation() + 1);
                } else {
                    playbackController.addTextClip(pageSelectedTime, page.getOffset(), text.length());
                }
            }
        }
    }

    @Override
    public void onFinished() {
        if (!(currentPage() instanceof PdfPageData)) {
            narrateCurrentPage();
        }
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onClipEnd(NarrationClip clip) {
        if (!ManenoUtils.isNotEmpty((Object) pages)) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // The first entry decides the layout, since a list holds either spreads or single pages.
        if (ManenoUtils.isNotEmpty((Object) pages) && pages.get(0) instanceof DoublePdfPageData) {
            PdfPageData pdfPageData = null;
            DoublePdfPageData dualDocumentPageData = null;
            for (TextSegment page : pages) {
                dualDocumentPageData = (DoublePdfPageData) page;
                if (dualDocumentPageData.getFirstPage().getPageIndex() == clip.getPage()) {
                    pdfPageData = dualDocumentPageData.getFirstPage();
                    break;
                } else if (dualDocumentPageData.getSecondPage() != null && dualDocumentPageData.getSecondPage().getPageIndex() == clip.getPage()) {
                    pdfPageData = dualDocumentPageData.getSecondPage();
                    break;
                }
            }
            // When no spread matches, pdfPageData stays null and nothing is shown.
            if (pdfPageData != null) {
                getView().showColor(dualDocumentPageData.getPageIndex());
                PdfPageData.Line line = pdfPageData.lineAt(clip.getTouchX(), clip.getTouchY());
                if (line != null) {
                    dualDocumentPageData.highlight(line.getPoint().x, line.getPoint().y, fontFamilyIndex);
                    getView().showHighlight(dualDocumentPageData.getPageIndex(), dualDocumentPageData);
                }
            }
        } else {
            TextSegment page = pageAt(clip.getPage());
            if (page instanceof PdfPageData) {
                PdfPageData pdfPageData = (PdfPageData) pages.get(clip.getPage());
                getView().showColor(clip.getPage());
                PdfPageData.Line line = pdfPageData.lineAt(clip.getTouchX(), clip.getTouchY());
                if (line != null) {
                    pdfPageData.highlight(line.getPoint().x, line.getPoint().y, fontFamilyIndex);
                    getView().showHighlight(clip.getPage(), pdfPageData);
                }
            } else if (page instanceof EpubPageData) {
                // The range end is inclusive, so a clip at 1235 with length 15 highlights 1235 to
                // 1249; the return value is the page to show, negative for none.
                int segmentIndex = TextSegment.highlightRange(pages, clip.getTextLocation(),
                        clip.getTextLocation() + clip.getTextLength() - 1,
                        fontFamilyIndex);
                for (int i = 0; i < pages.size(); i++) {
                    getView().showHighlight(i, pages.get(i));
                }
                if (segmentIndex >= 0) {
                    getView().showColor(segmentIndex);
                }
            }
        }
    }

    /**
     * Returns 0 when there is no current page.
     */
    private int currentPageOffset() {
        return currentPage() != null ? currentPage().getOffset() + pageOffsetBase() : 0;
    }

    private TextSegment currentPage() {
        return pageAt(currentPageIndex);
    }

    /**
     * Returns null before pages load and for a null, negative or too-large index, so callers only
     * need a null check.
     */
    private TextSegment pageAt(Integer pageIndex) {
        return pages != null && pageIndex != null && pageIndex >= 0 && pageIndex < pages.size() ? pages.get(pageIndex) : null;
    }

    /**
     * Returns the last page whose offset does not exceed the given offset. With offsets 0, 500 and
     * 1000, offset 700 stops at index 2 and returns 1, while 1200 falls through to 2; null or
     * non-positive offsets give 0.
     */
    private int pageIndexForOffset(Integer offset) {
        if (offset == null || offset <= 0 || pages == null) {
            return 0;
        }
        for (int i = 1; i < pages.size(); i++) {
            if (pages.get(i).getOffset() > offset) {
                return i - 1;
            }
        }
        return Math.max(pages.size() - 1, 0);
    }

    /**
     * The chapter list is shown only when chapters exist; the book is then laid out with the
     * current font, spacing, margin and mode, even if bookInfo is still null.
     */
    private void updateView() {
        if (!isViewAttached()) {
            return;
        }
        if (bookInfo != null && bookInfo.getChapters() != null) {
            getView().showChapterList(bookInfo.getChapters(), fontFamilyIndex);
        }
        getView().showBookInfo(bookInfo, fontSize, lineSpacing, marginSize, fontFamilyIndex);
    }

    /**
     * Shows a spinner, renders at the shared zoom and, in the callback, replaces the spinner with
     * the image.
     */
    void renderPdfPage(PdfPageData pdfPageData) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        pdfPageData.setZoom(zoom);
        pdfPageData.render(bitmap -> {
            if (isViewAttached()) {
                getView().hideLoading();
                getView().showPageImage(pdfPageData.getPageIndex(), bitmap);
                getView().showPageState(pdfPageData.getPageIndex(), zoom, false);
            }
        });
    }

    /**
     * Only moves the seekbar, at zoom times 10, so 1.5 shows as 15; the stored zoom is unchanged.
     */
    void onZoomChanged(PdfPageData pdfPageData, float newZoom) {
        if (isViewAttached()) {
            getView().setZoomProgress(Math.round(newZoom * 10));
        }
    }

    /**
     * The step is tenths of zoom, so 15 gives 1.5; false is passed so the seekbar is not set back.
     */
    private void applyZoomStep(PdfPageData pdfPageData, int zoomStep) {
        float newZoom = zoomStep / 10.0f;
        if (isViewAttached()) {
            getView().showPageState(pdfPageData.getPageIndex(), newZoom, false);
        }
        renderPdfPageWithZoom(pdfPageData, newZoom, false);
    }

    /**
     * Stores the zoom first so goToPage re-renders other pages at the same level when they are
     * shown.
     */
    void renderPdfPageWithZoom(PdfPageData pdfPageData, float newZoom, boolean updateZoomSeekbar) {
        this.zoom = newZoom;
        pdfPageData.setZoom(newZoom);
        pdfPageData.render((Bitmap bitmap) -> {
            if (isViewAttached()) {
                getView().showPageImage(pdfPageData.getPageIndex(), bitmap);
            }
        });
        if (updateZoomSeekbar && isViewAttached()) {
            getView().setZoomProgress(Math.round(zoom * 10));
        }
    }

    public void hideLoading() {
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    @Override
    public void onSpeechStarted(String utteranceId) {
        super.onSpeechStarted(utteranceId);

        if (this.pendingSegments.get(utteranceId) != null) {
            final TextRangeKey rangeKey = this.pendingSegments.get(utteranceId);
            Integer pageIndex = rangeKey.getIndex();
            TextSegment page = pageAt(pageIndex);
            if (page != null) {
                page.highlight(rangeKey.getStart(), rangeKey.getEnd(), fontFamilyIndex);
                if (isViewAttached()) {
                    getView().showHighlight(pageIndex, page);
                }
            }
        }
    }

    @Override
    public void onSpeechFinished(String utteranceId) {
        if (this.pendingSegments.get(utteranceId) != null) {
            Integer pageIndex = this.pendingSegments.get(utteranceId).getIndex();
            TextSegment page = pageAt(pageIndex);
            if (page != null) {
                page.clearHighlights();
                if (isViewAttached()) {
                    getView().showHighlight(pageIndex, page);
                }
            }
        }

        super.onSpeechFinished(utteranceId);
    }

    /**
     * Every mode other than 1 counts as scroll mode.
     */
    private boolean isScrollMode(int layoutMode) {
        return layoutMode != 1;
    }

    /**
     * Exact, case-sensitive map lookup; returns null before the word map is loaded.
     */
    private Word findWord(String text) {
        if (this.wordMap != null) {
            return this.wordMap.get(text);
        }
        return null;
    }

}
