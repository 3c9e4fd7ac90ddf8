/*
 * Shows one EPUB chapter file in a WebView and bridges it to a bundled renderer script. After each
 * page load, jQuery and then the renderer are injected in sequence, and the renderer is started
 * with either initialize (for reading) or calculatePageCount (for pagination). The script calls
 * back through the methods exposed under the name "EpubView". Each load is stamped with
 * loadTimestamp so that callbacks from an older load are dropped, and highlight requests made
 * before initialization are held and replayed once the script reports ready. Pages are shown by
 * scrolling horizontally by page index times the page width in pixels, and touches are converted
 * to CSS pixels and forwarded to the script, which answers with word taps and line swipes that
 * drive the drawn overlay.
 */
package com.dranolia.maneno.ui.reading.epub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.model.epub.EpubPage;

import java.util.ArrayList;
import java.util.List;

public class EpubView extends WebView {
    private boolean initialized;
    /**
     * Passed to the script with every swipe point; turning it off also clears the current word
     * highlight in the script.
     */
    private boolean readingWordHighlighting = true;
    /**
     * Page within the chapter; toScrollOffset turns it into the horizontal scroll position that
     * invalidate enforces.
     */
    private int chapterPageIndex;
    private float fontSize;
    private float lineSpacing;
    private boolean paginated;
    private int adjustment;
    private int readingMode;
    private Chapter chapter;
    /**
     * Latest highlight requested before the script was ready; replayed and cleared in
     * onInitialized.
     */
    private HighlightRange pendingRange;
    private String pendingElement;
    /**
     * Width of one page in view pixels, from the script's page scroll width times density; unused
     * until initialized is true.
     */
    private float scale;
    private GestureDetectorCompat gestureDetector;
    private ErrorListener errorListener;
    private InitializedListener initializedListener;
    private PagesCalculatedListener pagesListener;
    private GesturePerformedListener gestureListener;
    /**
     * Selects which script entry point onRenderScriptInjected calls: calculatePageCount when true,
     * initialize when false.
     */
    private boolean calculatingPages;
    private float density;
    /**
     * Identifies the current load; each injected script echoes it back, and a mismatch means the
     * callback belongs to an earlier load.
     */
    private long loadTimestamp;
    private float lineWidth;
    private float highlightStrokeWidth;
    private Paint paint;
    private int lineColor;
    private int highlightColor;
    private Xfermode lineXfermode;
    private Xfermode highlightXfermode;
    /**
     * Swiped line bounds in content pixels as reported by the script; null means no overlay is
     * drawn.
     */
    private RectF highlightRect;
    private boolean fixedLayout;
    private int pageGravity;
    private String unknownWords = "";


    public EpubView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize2();
    }

    public EpubView(Context context) {
        this(context, null);
    }

    public EpubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chapter getChapter() {
        return chapter;
    }

    public int getChapterPageIndex() {
        return chapterPageIndex;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initialize2() {
        TapAndSwipeListener listener = new TapAndSwipeListener();
        gestureDetector = new GestureDetectorCompat(getContext(), listener);
        gestureDetector.setOnDoubleTapListener(listener);
        // A double-tap listener makes single taps wait for onSingleTapConfirmed, so a tap and a
        // double tap each reach the script once.
        gestureDetector.setIsLongpressEnabled(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        lineWidth = getResources().getDimension(R.dimen._2sdp);
        highlightStrokeWidth = 0;
        lineColor = ContextCompat.getColor(getContext(), R.color.defaultFontColor);
        highlightColor = Color.parseColor("#20ffffff");
        lineXfermode = null;
        highlightXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        density = getResources().getDisplayMetrics().density;

        getSettings().setTextZoom(90);
        getSettings().setJavaScriptEnabled(true);
        // Registers this object as window.EpubView, which is how the script.onload handlers built
        // by runScript reach the annotated callbacks.
        addJavascriptInterface(this, "EpubView");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished page load restarts the injection chain, jQuery first, because the
                // renderer is injected only from the jQuery callback.
                runScript("file:///android_asset/js/jquery.js", "onJQueryScriptInjected");
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = "\"" + consoleMessage.message() + "\", source: " +
                        consoleMessage.sourceId() + ", line: " + consoleMessage.lineNumber();
                Log.d("JS", message);
                // Every console line is logged, but only error-level messages reach the error
                // listener; returning true marks the message as handled.
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR &&
                        errorListener != null)
                    errorListener.onError2(message);
                return true;
            }
        });
    }

    /**
     * Appends a script tag to the page head. Its onload calls EpubView.cb with the loadTimestamp
     * captured at this call, so the callback can tell whether a newer load has started since. The
     * url and cb are inserted without escaping, and the callers pass constant asset paths and
     * method names.
     */
    private void runScript(String url, String cb) {
        loadUrl("javascript:(function() {" +
                "var script = document.createElement('script');" +
                "script.type = 'text/javascript';" +
                "script.src = '" + url + "';" +
                "script.onload = function() { EpubView." + cb + "(" + loadTimestamp + "); };" +
                "document.head.appendChild(script);" +
                "})()");
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (initialized) {
            // Every redraw request snaps the scroll back to the current page, overriding any
            // scrolling the WebView does on its own.
            int x = toScrollOffset(chapterPageIndex);
            if (x != getScrollX()) {
                setScrollX(x);
            }
            // The view stays hidden from the start of a load until the scroll lands within 1% of
            // its target. For example, with a target of 2160 and a scrollX of 2150, the difference
            // is 0.46%, so the view is revealed. The x == 0 case avoids dividing by zero on the
            // first page.
            if (getVisibility() == INVISIBLE &&
                    (x == 0 || Math.abs(1 - ((float) getScrollX() / x)) <= 0.01f)) {
                if (getParent() instanceof ViewGroup) {
                    TransitionManager.beginDelayedTransition((ViewGroup) getParent());
                }
                setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highlightRect != null) {
            // In this mode, the four rectangles cover everything on the visible page except the
            // swiped line, using the translucent highlight colour with MULTIPLY. They start at the
            // scroll offset x because canvas coordinates include the horizontal scroll.
            if (ManenoUtils.isCategoryCode(readingMode)) {
                paint.setStrokeWidth(highlightStrokeWidth);
                paint.setColor(highlightColor);
                paint.setXfermode(highlightXfermode);
                float x = toScrollOffset(chapterPageIndex);
                canvas.drawRect(x, 0, x + getWidth(), highlightRect.top, paint);
                canvas.drawRect(x, highlightRect.top, highlightRect.left, highlightRect.bottom,
                        paint);
                canvas.drawRect(highlightRect.right, highlightRect.top, x + getWidth(),
                        highlightRect.bottom, paint);
                canvas.drawRect(x, highlightRect.bottom, x + getWidth(), getHeight(), paint);
            } else {
                // In other modes, the line is underlined one stroke width below its bottom edge.
                paint.setStrokeWidth(lineWidth);
                paint.setColor(lineColor);
                paint.setXfermode(lineXfermode);
                canvas.drawLine(highlightRect.left, highlightRect.bottom + lineWidth,
                        highlightRect.right, highlightRect.bottom + lineWidth, paint);
            }
        }
    }

    @JavascriptInterface
    public void onJQueryScriptInjected(long timestamp) {
        // Bridge callbacks arrive off the UI thread, so the work is posted because loadUrl and the
        // view state belong to the UI thread.
        post(() -> {
            if (loadTimestamp != timestamp) {
                return;
            }
            runScript("file:///android_asset/js/epubrenderer.js", "onRenderScriptInjected");
        });
    }

    @JavascriptInterface
    public void onRenderScriptInjected(long timestamp) {
        post(() -> {
            if (loadTimestamp != timestamp) {
                return;
            }
            // Sizes are divided by density to give CSS pixels; for example, a width of 1080 at
            // density 3 becomes 360. The argument order must match the script's initialize and
            // calculatePageCount parameters.
            String s1 = fixedLayout + ", " + pageGravity + ", " +
                    getWidth() / density + ", " + getHeight() / density + ", " +
                    fontSize / density + ", " + lineSpacing + ", " + paginated + ", " +
                    adjustment + ", " + readingMode;
            if (calculatingPages) {
                String line = "javascript:calculatePageCount(" + s1 + ")";
                loadUrl(line);
            }
            else {
                // Only initialize receives the unknown-word list, escaped by toJsString so it can
                // sit inside a single-quoted literal.
                String line = "javascript:initialize(" + s1 + ", '" + toJsString(unknownWords) + "')";
                loadUrl(line);
            }
        });
    }

    @JavascriptInterface
    public void onInitialized(float width, float pageScrollWidth) {
        // For example, a page scroll width of 360 CSS pixels at density 3 gives a scale of 1080
        // pixels per page. scale is set before initialized so that toScrollOffset never uses an
        // old width once the flag is true.
        scale = pageScrollWidth * density;
        initialized = true;
        // Pending highlights are replayed before the ready listener runs, so the listener sees a
        // view that has already applied them.
        post(() -> {
            if (pendingRange != null) {
                highlightPending(pendingRange);
            }
            if (pendingElement != null) {
                highlightElement2(pendingElement);
            }
            if (initializedListener != null) {
                initializedListener.onChapterReady(chapter);
            }
        });
    }

    /**
     * Stores the script's per-page measurements on the chapter and builds the starting text offset
     * of each page by running sums over the two length arrays. For example, lengths of [100, 80,
     * 50] give offsets of [0, 100, 180]. The arrays must hold at least pageCount entries, because
     * the page loop indexes them up to pageCount.
     */
    @JavascriptInterface
    public void onPageCountCalculated(int pageCount, int[] lengths, int[] lengths2, int[] counts, String[] ids) {
        chapter.setPageCount(pageCount);
        chapter.setTextLengthPerPage(lengths);
        chapter.setTextLengthPerPageOld(lengths2);
        int[] offsets = new int[lengths.length];
        int[] offsetsOld = new int[lengths.length];
        int length = 0;
        int offset = 0;
        int offsetOld = 0;
        for (int i = 0; i < lengths.length; i++) {
            length += lengths2[i];
            offsets[i] = offset;
            offsetsOld[i] = offsetOld;
            offset += lengths[i];
            offsetOld += lengths2[i];
        }
        chapter.setTextLengthOld(length);
        chapter.setPagesTextOffsets(offsets);
        chapter.setPagesTextOffsetsOld(offsetsOld);
        chapter.setWordCountPerPage(counts);
        chapter.setPerPageIds(ids);
        List<EpubBasePage> pages = new ArrayList<>();
        // Each page's offset is relative to the whole book: the chapter's own offset plus the
        // page's offset within the chapter.
        int bookFileTextOffset = chapter.getOffsetInBook();
        for (int i = 0; i < pageCount; i++) {
            EpubPage page = new EpubPage(chapter, i, offsets[i] + bookFileTextOffset);
            page.setTextLength(lengths[i]);
            page.setTextLengthOld(lengths2[i]);
            page.setWordCount(counts[i]);
            page.setIds(ids[i]);
            pages.add(page);
        }
        post(() -> {
            // calculatingPages is cleared on the UI thread together with the delivery, so a reload
            // started before this point does not see a stale false.
            calculatingPages = false;
            if (pagesListener != null) pagesListener.onPagesCalculated(pages);
        });
    }

    @JavascriptInterface
    public void onWordTap(float x, float y, float height, boolean selectable, String ids) {
        post(() -> {
            if (gestureListener != null) {
                float scaleX, scaleY;
                if (getParent() instanceof ViewGroup) {
                    ViewGroup container = (ViewGroup) getParent();
                    scaleX = container.getScaleX();
                    scaleY = container.getScaleY();
                } else {
                    scaleX = 1;
                    scaleY = 1;
                }
                // Script coordinates are CSS pixels, so they are scaled by density and by the
                // parent's scale. The current page's scroll offset is then removed, and
                // toScreenPoint adds the view's position on screen. The line height is scaled the
                // same way.
                float pointX = x * density * scaleX;
                float pointY = y * density * scaleY;
                float scrollOffset = toScrollOffset(chapterPageIndex);
                PointF point = toScreenPoint(pointX - scrollOffset, pointY);
                gestureListener.onWordTapped(point, height * density * scaleY, selectable, ids);
                // A word tap removes any line overlay from an earlier swipe.
                highlightRect = null;
                invalidate();
            }
        });
    }

    @JavascriptInterface
    public void onOutsideTextTap() {
        post(() -> {
            if (gestureListener != null) {
                gestureListener.onOutsideTextTapped();
            }
            highlightRect = null;
            invalidate();
        });
    }

    @JavascriptInterface
    public void onSwipeNewLine(int startOffset, int endOffset, String text, String[] ids, float l, float t, float r, float b) {
        post(() -> {
            if (gestureListener != null) {
                gestureListener.onSwipeLine(chapter, startOffset, endOffset, text, ids);
            }
            // The rectangle is rounded inward (ceiling for left and top, floor for right and
            // bottom), so the overlay never extends past the line. For example, l = 10.2 at
            // density 3 gives 30.6, which rounds up to 31.
            highlightRect = new RectF((float) (Math.ceil(l * density)),
                    (float) (Math.ceil(t * density)), (float) (Math.floor(r * density)),
                    (float) (Math.floor(b * density)));
            invalidate();
        });
    }

    private PointF toScreenPoint(float x, float y) {
        int[] pos = new int[2];
        getLocationOnScreen(pos);
        return new PointF(x + pos[0], y + pos[1]);
    }



    /**
     * Returns without changing anything when the chapter has no content path, leaving the previous
     * chapter on screen. Otherwise a new timestamp invalidates callbacks still pending from the
     * previous load, and the view stays invisible until invalidate sees the target page reached. A
     * null unknownWords is stored as an empty string.
     */
    public void loadChapter(Chapter chapter, int pageIndex, float fontSize, float lineSpacing, boolean paginated, int adjustment, int readingMode, String unknownWords) {
        if (chapter.getContentPath() == null) {
            return;
        }
        loadTimestamp = System.currentTimeMillis();
        initialized = false;
        this.chapter = chapter;
        chapterPageIndex = pageIndex;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.paginated = paginated;
        this.adjustment = adjustment;
        this.readingMode = readingMode;
        this.unknownWords = unknownWords != null ? unknownWords : "";
        calculatingPages = false;
        setVisibility(INVISIBLE);
        String url = "file://" + getContext().getFilesDir().getAbsolutePath() + "/" +
                chapter.getContentPath();
        loadUrl(url);
    }

    /**
     * Runs the same load sequence but ends in calculatePageCount. The result goes to pagesListener
     * through onPageCountCalculated, and onInitialized is not involved. chapterPageIndex and
     * unknownWords keep their previous values.
     */
    public void loadChapterPaged(Chapter chapter, float fontSize, float lineSpacing, boolean paginated, int adjustment, int readingMode, PagesCalculatedListener pagesListener) {
        loadTimestamp = System.currentTimeMillis();
        initialized = false;
        this.chapter = chapter;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.paginated = paginated;
        this.adjustment = adjustment;
        this.readingMode = readingMode;
        this.pagesListener = pagesListener;
        calculatingPages = true;
        setVisibility(INVISIBLE);
        String url = "file://" + getContext().getFilesDir().getAbsolutePath() + "/" +
                chapter.getContentPath();
        loadUrl(url);
    }

    public void setReadingMode(int readingMode) {
        this.readingMode = readingMode;
        // Sent immediately even before initialization; the stored value is also what the next load
        // passes to the script.
        loadUrl("javascript:setReadingMode(" + readingMode + ", false)");
    }

    public void setAdjustment(int adjustment) {
        this.adjustment = adjustment;
        loadUrl("javascript:setAdjustment(" + adjustment + ")");
    }

    public void setUnknownWords(String unknownWords) {
        this.unknownWords = unknownWords != null ? unknownWords : "";
        loadUrl("javascript:highlightUnknownWords('" + toJsString(this.unknownWords) + "')");
    }

    public void clearHighlighting() {
        if (initialized) {
            loadUrl("javascript:clearReadingLineHighlighting()");
            highlightRect = null;
            invalidate();
        }
    }

    public void setReadingWordHighlightingEnabled(boolean enabled) {
        readingWordHighlighting = enabled;
        if (initialized && !enabled) {
            loadUrl("javascript:clearReadingWordHighlighting()");
        }
    }

    /**
     * Before the script is ready, only the latest request is kept, and each call replaces the
     * previous pending range.
     */
    public void highlightRange2(int i, int j, boolean readingWord) {
        if (initialized) {
            pendingRange = null;
            String line = "javascript:highlightRange(" + i + ", " + j + ", " + readingWord + ")";
            loadUrl(line);
        } else {
            pendingRange = new HighlightRange(i, j, readingWord);
        }
    }

    /**
     * A range to highlight once the page scripts are ready; readingWord marks the word being read
     * inside an already highlighted line.
     */
    static class HighlightRange {
        final int start;
        final int end;
        final boolean readingWord;

        HighlightRange(int start, int end, boolean readingWord) {
            this.start = start;
            this.end = end;
            this.readingWord = readingWord;
        }
    }

    private void highlightPending(HighlightRange range) {
        highlightRange2(range.start, range.end, range.readingWord);
    }

    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Uses the same pending pattern as highlightRange2, with only the latest element kept until
     * the script is ready.
     */
    public void highlightElement2(String element) {
        if (initialized) {
            pendingElement = null;
            loadUrl("javascript:highlightElement('" + toJsString(element) + "')");
        } else {
            pendingElement = element;
        }
    }

    public void resetHighlighting2() {
        loadUrl("javascript:resetHighlighting()");
    }

    public void setHasFixedLayout(boolean fixedLayout) {
        this.fixedLayout = fixedLayout;
    }

    public void setPageGravity(int gravity) {
        pageGravity = gravity;
    }

    public void setOnEpubViewErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnEpubViewInitializedListener(InitializedListener listener) {
        this.initializedListener = listener;
    }

    public void setOnGesturePerformedListener(GesturePerformedListener listener) {
        this.gestureListener = listener;
    }

    /**
     * For example, page 3 with a scale of 1080.5 gives 3241.5, which rounds to 3242. This returns
     * 0 until the script reports ready, because scale is not valid before then.
     */
    private int toScrollOffset(int page) {
        if (!initialized) {
            return 0;
        }
        return Math.round(page * scale);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first; the WebView's own handling runs only when
        // the detector reports the event as unhandled.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface ErrorListener {
        void onError2(String description);
    }

    public interface InitializedListener {
        void onChapterReady(Chapter chapter);
    }

    public interface PagesCalculatedListener {
        void onPagesCalculated(List<EpubBasePage> pages);
    }

    public interface GesturePerformedListener {
        void onWordTapped(PointF point, float lineHeight, boolean readingWord, String wordId);
        void onSwipeLine(Chapter chapter, int startOffset, int endOffset, String text, String[] ids);
        void onOutsideTextTapped();
    }

    private class TapAndSwipeListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * The last swipe point sent to the script in CSS pixels, used to skip repeats; -1 means
         * nothing has been sent yet.
         */
        private int lastX = -1;
        private int lastY = -1;

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return dispatchTap(event, false);
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return dispatchTap(event, true);
        }

        private boolean dispatchTap(MotionEvent event, boolean doubleTap) {
            // Adds the page's scroll offset so the script receives content coordinates, then
            // converts to CSS pixels.
            float x = toScrollOffset(chapterPageIndex) + event.getX();
            float y = event.getY();
            String s = (x / density) + ", " + (y / density) + ", " + doubleTap;
            loadUrl("javascript:onTap(" + s + ")");
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float x = toScrollOffset(chapterPageIndex) + e2.getX();
            float y = e2.getY();
            float scale;
            if (getParent() instanceof ViewGroup) {
                ViewGroup container = (ViewGroup) getParent();
                scale = container.getScaleY();
            }
            else {
                scale = 1;
            }
            float d = 0;
            int r = 0;
            // For a mostly vertical move, ten points are sent, stepping back along the move in
            // tenths of distanceY. For example, with distanceY = 30, the points are at y+27, y+24,
            // and so on down to y, so a fast swipe does not skip lines. A horizontal move sends
            // only the current point.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                d = distanceY / 10;
            }
            if (d != 0) {
                r = 9;
            }
            for (int i = r; i >= 0; i--) {
                int x1 = Math.round(x / density);
                // Each point is shifted up by 36 divided by the parent's vertical scale, in CSS
                // pixels.
                int y1 = Math.round((y + i * d) / density - 36 / scale);
                // A point is sent only when it differs from the last sent point by at least one
                // CSS pixel on either axis.
                if (Math.abs(x1 - lastX) >= 1 || Math.abs(y1 - lastY) >= 1) {
                    lastX = x1;
                    lastY = y1;
                    String s = x1 + ", " + y1 + ", " + readingWordHighlighting;
                    loadUrl("javascript:onSwipe(" + s + ")");
                }
            }
            return true;
        }
    }
}
