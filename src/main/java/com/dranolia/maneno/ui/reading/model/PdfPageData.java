/*
 * Turns each PDF page, or each half of a wide page, into a text segment. The page's glyphs become
 * a plain string and a list of Line rows, each with page-space bounds and 0..1 bounds. loadPages
 * builds the segments in order and gives each a running glyph offset, so
 * TextSegment.highlightRange can map document ranges onto pages and call highlight with
 * page-relative indices. Touch lookups convert normalized view points back to page space through
 * toPagePoint. Rendering sizes a bitmap from the view size and zoom set through the setters, draws
 * it on a new thread and posts it to the main thread.
 */
package com.dranolia.maneno.ui.reading.model;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.dranolia.maneno.domain.model.Word;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.shockwave.pdfium.Glyph;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PdfPageData extends TextSegment implements Parcelable {
    /**
     * Upper limit for the longer side of a rendered bitmap; it is read once when the class loads
     * and applied by fitSize.
     */
    private static final int maxBitmapSize = AndroidUtils.getMaxTextureSize();

    private final PageLayout layout;
    private final int pageIndex;
    private final int offset;
    protected float width;
    protected float height;

    /**
     * Null when the page reports no glyphs; empty when the page has glyphs but none fall in this
     * half. Text holds one char per glyph, so indices into glyphs, text and Line points all agree.
     */
    protected List<Glyph> glyphs;
    protected String text;
    protected List<Line> lines;
    protected Line selectedLine;
    protected List<Line> highlightedLines;

    // view measures
    private float viewWidth;
    private float viewHeight;
    private float zoom;
    /**
     * Set only by render, from zoom; renderFit leaves it unchanged.
     */
    private float renderedZoom;

    private final PdfPage page;

    /**
     * Adds one entry per page, or two (left and right half) when getAspectRatio() exceeds 1; null pages are
     * skipped. pageIndex is the position in the result, so it drifts from i after splits or skips.
     * offset is the running glyph count of all earlier entries.
     */
    public static List<PdfPageData> loadPages(PdfDocument pdfDocument) throws Exception {
        List<PdfPageData> result = new ArrayList<>();
        int offset = 0;
        for (int i = 0; i < pdfDocument.getPageCount(); i++) {
            PdfPage currentPage = pdfDocument.getPage(i);
            if (currentPage != null) {
                if (currentPage.getAspectRatio() > 1) {
                    offset += addPageData(result, currentPage, PageLayout.LEFT_HALF, offset);
                    offset += addPageData(result, currentPage, PageLayout.RIGHT_HALF, offset);
                } else {
                    offset += addPageData(result, currentPage, PageLayout.NORMAL, offset);
                }
            }
        }
        return result;
    }

    private static int addPageData(List<PdfPageData> result, PdfPage page, PageLayout layout, int offset) {
        PdfPageData pageData = new PdfPageData(page, layout, result.size(), offset);
        result.add(pageData);
        // The glyph count becomes the next segment's offset. Because text has one char per glyph,
        // it equals getPlainText().length(), which highlightRange relies on. Null glyphs add 0.
        return pageData.glyphs == null ? 0 : pageData.glyphs.size();
    }

    protected PdfPageData(PdfPage page, PageLayout layout, int pageIndex, int offset) {
        this.page = page;
        this.layout = layout;
        this.pageIndex = pageIndex;
        this.offset = offset;
        // page and layout must be assigned before this call, because initialize and the scaling in
        // buildLine read both.
        initialize();
    }

    protected void initialize() {
        // Halves use half of page.getWidth(), so getAspectRatio and fitSize see the half's shape.
        width = layout == PageLayout.NORMAL ? page.getWidth() : page.getWidth() / 2;
        height = page.getHeight();
        if (page.getGlyphs() != null) {
            glyphs = new ArrayList<>();
            if (this.layout == PageLayout.NORMAL) {
                glyphs.addAll(Arrays.asList(page.getGlyphs()));
            } else {
                if (this.layout == PageLayout.LEFT_HALF) {
                    for (Glyph glyph : page.getGlyphs()) {
                        // Glyphs are split at page.getWidth()/2 by the left edge of their rect; their
                        // order from getGlyphs() is kept.
                        if (glyph.getRect().left < page.getWidth() / 2) {
                            glyphs.add(glyph);
                        }
                    }
                } else if (this.layout == PageLayout.RIGHT_HALF) {
                    for (Glyph glyph : page.getGlyphs()) {
                        if (glyph.getRect().left > page.getWidth() / 2) {
                            glyphs.add(glyph);
                        }
                    }
                }
            }
        }
        // if no glyphs found, text and lines stay null
        if (ManenoUtils.isNotEmpty((Object) glyphs)) {
            StringBuilder textBuilder = new StringBuilder();
            for (Glyph glyph : glyphs) {
                textBuilder.append(glyph.getChar());
            }
            text = textBuilder.toString();
            // split and normalize lines
            lines = splitLines(glyphs);
        }
    }

    /**
     * Closes a line after glyph i when i is a newline, or when the next glyph starts at or left of
     * i and lies wholly below it (its top under i's bottom, since top holds the larger value
     * here). Example: i at left 300 with bottom 700, and the next glyph at left 50 with top 690,
     * starts a new line; a next glyph at left 310 stays on the line. A newline glyph ends its own
     * line. The list is never empty here, so every line has at least one glyph.
     */
    private List<Line> splitLines(List<Glyph> glyphs) {
        List<Line> normalizedLines = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < glyphs.size(); i++) {
            if (i != glyphs.size() - 1) { // the last glyph always closes the final line below
                RectF current = glyphs.get(i).getRect();
                RectF next = glyphs.get(i + 1).getRect();
                if (glyphs.get(i).getChar() == '\n' || next.left <= current.left && next.top < current.bottom) {
                    normalizedLines.add(buildLine(glyphs, start, i));
                    start = i + 1;
                }
            }
        }
        normalizedLines.add(buildLine(glyphs, start, glyphs.size() - 1));
        return normalizedLines;
    }

    /**
     * Unions the rects of glyphs start..end inclusive, taking the larger top and the smaller
     * bottom. With page height 800, a top of 700 and a bottom of 600 normalize to 0.125 and 0.25,
     * so normalizedBounds has top < bottom, as in screen space.
     */
    private Line buildLine(List<Glyph> glyphs, int start, int end) {
        Point point = new Point(start, end);
        RectF bounds = new RectF(glyphs.get(start).getRect());
        for (int i = start + 1; i <= end; i++) {
            bounds.left = Math.min(bounds.left, glyphs.get(i).getRect().left);
            bounds.top = Math.max(bounds.top, glyphs.get(i).getRect().top);
            bounds.right = Math.max(bounds.right, glyphs.get(i).getRect().right);
            bounds.bottom = Math.min(bounds.bottom, glyphs.get(i).getRect().bottom);
        }
        RectF normalizedBounds = new RectF(bounds);
        normalizedBounds.left = scaleX(bounds.left);
        normalizedBounds.top = scaleY(bounds.top);
        normalizedBounds.right = scaleX(bounds.right);
        normalizedBounds.bottom = scaleY(bounds.bottom);
        return new Line(point, bounds, normalizedBounds);
    }

    /**
     * Maps to 0..1 across the layout's width. With page.getWidth() 600: left half 150 -> 0.5, right half
     * 450 -> 2*450/600 - 1 = 0.5, normal 300 -> 0.5.
     */
    private float scaleX(float coord) {
        if (layout == PageLayout.LEFT_HALF) {
            return 2 * coord / page.getWidth();
        } else if (layout == PageLayout.RIGHT_HALF) {
            return (2 * coord) / page.getWidth() - 1;
        } else {
            return coord / page.getWidth();
        }
    }

    /**
     * Hook that highlight calls with the glyph index as well as the coordinate; this class ignores
     * the index and applies the layout-wide scaleX.
     */
    protected float scaleXAt(int index, float coord) {
        return scaleX(coord);
    }

    private float scaleY(float coord) {
        // Flips the axis: page.getHeight() maps to 0 and 0 maps to 1. toPagePoint applies the inverse.
        return 1 - coord / page.getHeight();
    }

    public PageLayout getLayout() {
        return layout;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Absolute index of the page's first character in the document.
     */
    @Override
    public int getOffset() {
        return offset;
    }

    public float getAspectRatio() {
        return width / height;
    }

    @Override
    public String getPlainText() {
        return text;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public float getRenderedZoom() {
        return renderedZoom;
    }

    @Override
    public void select(int start, int end, int type) {
        if (!ManenoUtils.isNotEmpty((Object) lines)) {
            return;
        }
        for (Line line : lines) {
            if (line.point.x == start) {
                selectedLine = line;
                return;
            }
        }
        clearSelection();
    }

    @Override
    public void clearSelection() {
        selectedLine = null;
    }

    @Override
    public int getSelectionIndex() {
        return selectedLine == null ? -1 : selectedLine.point.x;
    }

    public Line getSelectedLine() {
        return selectedLine;
    }

    @Override
    public void markWord(Word w, int start, int end) {
        // no marks
    }

    @Override
    public void highlight(int start, int end, int type) {
        if (!ManenoUtils.isNotEmpty((Object) glyphs) || !ManenoUtils.isNotEmpty((Object) lines)) {
            return;
        }
        highlightedLines = new ArrayList<>();
        for (Line line : lines) {
            if (highlightedLines.isEmpty()) {
                if (start >= line.point.x && start <= line.point.y) {
                    // A copy, so widening or narrowing it leaves the stored line untouched.
                    Line highlighted = new Line(line);
                    highlightedLines.add(highlighted);
                    // highlight left margin
                    highlighted.bounds.left = glyphs.get(start).getRect().left;
                    if (end <= highlighted.point.y) {
                        // highlight complete at same line
                        highlighted.bounds.right = glyphs.get(end).getRect().right;
                        // Widens the box if any glyph in the range reaches past the endpoint
                        // glyphs.
                        for (int i = start; i <= end; i++) {
                            highlighted.bounds.left = Math.min(highlighted.bounds.left, glyphs.get(i).getRect().left);
                            highlighted.bounds.right = Math.max(highlighted.bounds.right, glyphs.get(i).getRect().right);
                        }
                        highlighted.normalizedBounds.left = scaleXAt(start, highlighted.bounds.left);
                        highlighted.normalizedBounds.right = scaleXAt(end, highlighted.bounds.right);
                        break;
                    } else {
                        // highlight spans over other lines
                        for (int i = start; i <= highlighted.point.y; i++) {
                            highlighted.bounds.left = Math.min(highlighted.bounds.left, glyphs.get(i).getRect().left);
                        }
                        highlighted.normalizedBounds.left = scaleXAt(start, highlighted.bounds.left);
                    }
                }
            } else {
                if (end > line.point.y) { // highlight spans over multiple lines
                    // Middle lines are the same objects held in lines, so callers must not modify
                    // them.
                    highlightedLines.add(line);
                } else { // highlight last line
                    Line highlighted = new Line(line);
                    highlightedLines.add(highlighted);
                    highlighted.bounds.right = glyphs.get(end).getRect().right;
                    for (int i = highlighted.point.x; i <= end; i++) {
                        highlighted.bounds.right = Math.max(highlighted.bounds.right, glyphs.get(i).getRect().right);
                    }
                    highlighted.normalizedBounds.right = scaleXAt(end, highlighted.bounds.right);
                    break;
                }
            }
        }
    }

    @Override
    public void clearHighlights() {
        highlightedLines = null;
    }

    public List<Line> getHighlightedLines() {
        return highlightedLines;
    }

    public Line lineAt(float x, float y) {
        return findLineAt(x, y);
    }

    /**
     * Takes page coordinates and returns the first line whose bounds contain the point, edges
     * included; y must lie between bottom and top. Returns null when nothing matches or there are
     * no lines.
     */
    private Line findLineAt(float x, float y) {
        if (!ManenoUtils.isNotEmpty((Object) lines)) {
            return null;
        }
        for (Line line : lines) {
            RectF lineBounds = line.bounds;
            if (x >= lineBounds.left && x <= lineBounds.right && y <= lineBounds.top && y >= lineBounds.bottom) {
                return line;
            }

        }
        return null;
    }

    /**
     * x and y are 0..1 fractions of the view, with y 0 at the page's top, converted by toPagePoint
     * before the lookup.
     */
    public Line lineAtView(float x, float y) {
        PointF pdfPoint = toPagePoint(x, y);
        return findLineAt(pdfPoint.x, pdfPoint.y);
    }

    /**
     * Non absolute index = relative to page
     */
    public int charIndexAt(float x, float y) {
        if (!ManenoUtils.isNotEmpty((Object) glyphs) || !ManenoUtils.isNotEmpty((Object) lines)) {
            return -1;
        }
        // Returns the last glyph on the touched line whose left edge is not past the touch x.
        // Example: lefts 100, 120 and 140 at indices 5..7 with x 130 return 6. A touch left of the
        // first glyph gives the line's first index, and a touch right of every left edge gives its
        // last index.
        Line found = lineAtView(x, y);
        PointF pdfPoint = toPagePoint(x, y);
        if (found != null) {
            for (int i = found.point.x; i <= found.point.y; i++) {
                if (glyphs.get(i).getRect().left > pdfPoint.x) {
                    if (i == found.point.x) {
                        return found.point.x;
                    }
                    return i - 1;
                }
            }
        } else {
            return -1;
        }
        return found.point.y;
    }

    /**
     * Inverse of scaleX and scaleY. For the right half with page.getWidth() 600, x 0.5 gives 600*1.5/2 =
     * 450.
     */
    protected PointF toPagePoint(float x, float y) {
        // screen to pdf position
        float pageX;
        if (layout == PageLayout.LEFT_HALF) {
            pageX = (page.getWidth() * x) / 2;
        } else if (layout == PageLayout.RIGHT_HALF) {
            pageX = (page.getWidth() * (x + 1)) / 2;
        } else {
            pageX = page.getWidth() * x;
        }
        float pageY = page.getHeight() * (1 - y);
        return new PointF(pageX, pageY);
    }

    /**
     * For a half, the page is drawn at twice the bitmap width so that one half fills the bitmap.
     * Example: a 500-wide bitmap renders the page 1000 wide, and the right half uses srcX -500 so
     * that page x 500..1000 lands in 0..500. Returns null for a non-positive size.
     */
    public Bitmap renderBitmap(int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int srcX = 0;
        int srcWidth = bitmap.getWidth();
        // recalculate size for halves
        if (layout != PageLayout.NORMAL) {
            srcWidth = bitmap.getWidth() * 2;
            if (layout == PageLayout.RIGHT_HALF) {
                srcX = -bitmap.getWidth();
            }
        }
        page.render(bitmap, srcX, 0, srcWidth, bitmap.getHeight(), false);
        return bitmap;
    }

    /**
     * Each call starts its own thread, and the bitmap, which may be null, reaches the callback on
     * the main looper; results of several calls arrive in the order their threads finish.
     */
    public void renderAsync(final int width, final int height, final PdfPage.RenderCallback callback) {
        new Thread(() -> {
            Bitmap bitmap = renderBitmap(width, height);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onRendered(bitmap));
            }
        }).start();
    }

    public void renderFit(PdfPage.RenderCallback callback) {
        PointF fitSize = fitSize();
        renderAsync((int) fitSize.x, (int) fitSize.y, callback);
    }

    public void render(PdfPage.RenderCallback callback) {
        renderedZoom = zoom;
        renderFit(callback);
    }

    /**
     * Fits the page's aspect into the view scaled by zoom, then caps the longer side at
     * maxBitmapSize while keeping the aspect. Example: a 1000x2000 view (aspect 0.5) and page
     * aspect 0.75 give h = 1000/0.75 = 1333 and w = 1000 at zoom 1; page aspect 0.25 gives w = 500
     * and h = 2000. With the default zero view size or zero zoom, the result is 0x0, so
     * renderBitmap returns null.
     */
    private PointF fitSize() {
        float viewAspect = viewWidth / viewHeight;
        float imageAspect = getAspectRatio();
        float w;
        float h;
        if (imageAspect > viewAspect) {
            h = viewWidth / imageAspect * zoom;
            w = h * imageAspect;
        } else {
            w = viewHeight * imageAspect * zoom;
            h = w / imageAspect;
        }
        if (Math.max(w, h) > maxBitmapSize) {
            if (imageAspect > 1) { // landscape
                w = maxBitmapSize;
                h = w / imageAspect;
            } else { // portrait
                h = maxBitmapSize;
                w = h * imageAspect;
            }
        }
        return new PointF(w, h);
    }

    public static final Creator<PdfPageData> CREATOR = new Creator<PdfPageData>() {
        @Override
        public PdfPageData createFromParcel(Parcel in) {
            return new PdfPageData(in);
        }

        @Override
        public PdfPageData[] newArray(int size) {
            return new PdfPageData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match the Parcel constructor exactly. selectedLine, highlightedLines
     * and renderedZoom are not written, so a restored page has no selection, no highlights and
     * renderedZoom 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page, flags);
        dest.writeInt(layout == null ? -1 : layout.ordinal());
        dest.writeInt(pageIndex);
        dest.writeInt(offset);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeTypedList(glyphs);
        dest.writeString(text);
        dest.writeTypedList(lines);
        dest.writeFloat(viewWidth);
        dest.writeFloat(viewHeight);
        dest.writeFloat(zoom);
    }

    protected PdfPageData(Parcel in) {
        page = in.readParcelable(PdfPage.class.getClassLoader());
        int tmpLayout = in.readInt();
        // Other values index PageLayout.values(), so reordering the enum changes which layout a
        // parcel restores.
        layout = tmpLayout == -1 ? null : PageLayout.values()[tmpLayout];
        pageIndex = in.readInt();
        offset = in.readInt();
        width = in.readFloat();
        height = in.readFloat();
        glyphs = in.createTypedArrayList(Glyph.CREATOR);
        text = in.readString();
        lines = in.createTypedArrayList(Line.CREATOR);
        viewWidth = in.readFloat();
        viewHeight = in.readFloat();
        zoom = in.readFloat();
    }

    protected enum PageLayout {
        NORMAL, LEFT_HALF, RIGHT_HALF;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * A row of glyphs: point.x and point.y are its first and last page-relative glyph indices,
     * inclusive. The getters return the live objects, so a caller's changes alter this line.
     */
    public static class Line implements Parcelable {
        private final Point point;
        private final RectF bounds;
        private final RectF normalizedBounds;

        private Line(Point point, RectF bounds, RectF normalizedBounds) {
            this.point = point;
            this.bounds = bounds;
            this.normalizedBounds = normalizedBounds;
        }

        /**
         * Deep copy: point and both rects are new objects.
         */
        private Line(Line another) {
            this.point = new Point(another.point.x, another.point.y);
            this.bounds = new RectF(another.bounds);
            this.normalizedBounds = new RectF(another.normalizedBounds);
        }

        public Point getPoint() {
            return point;
        }

        public RectF getBounds() {
            return bounds;
        }

        public RectF getNormalizedBounds() {
            return normalizedBounds;
        }

        public static final Creator<Line> CREATOR = new Creator<Line>() {
            @Override
            public Line createFromParcel(Parcel in) {
                return new Line(in);
            }

            @Override
            public Line[] newArray(int size) {
                return new Line[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(point, flags);
            dest.writeParcelable(bounds, flags);
            dest.writeParcelable(normalizedBounds, flags);
        }

        private Line(Parcel in) {
            point = in.readParcelable(Point.class.getClassLoader());
            bounds = in.readParcelable(RectF.class.getClassLoader());
            normalizedBounds = in.readParcelable(RectF.class.getClassLoader());
        }
    }
}
