/*
 * Combines one or two PDF pages into a single spread that the reader treats as one page.
 * splitIntoSpreads loads the pages and pairs them, and the constructor sums widths, takes the
 * taller height, joins text, glyphs and lines, and rewrites line bounds into spread fractions.
 * Positions, points, selections and rendering are then routed to the child that covers them, split
 * in text at the second page's offset minus the spread's and in x at the first page's share of the
 * width.
 */
package com.dranolia.maneno.ui.reading.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;

import com.shockwave.pdfium.PdfDocument;

import java.util.ArrayList;
import java.util.List;

public class DoublePdfPageData extends PdfPageData {

    public static List<DoublePdfPageData> splitIntoSpreads(PdfDocument pdfDocument) throws Exception {
        List<PdfPageData> pages = loadPages(pdfDocument);
        List<DoublePdfPageData> spreads = new ArrayList<>();

        boolean allSplit = true;
        for (PdfPageData page : pages) {
            if (page.getLayout() == PageLayout.LEFT_HALF || page.getLayout() == PageLayout.RIGHT_HALF) {
                allSplit = false;
                break;
            }
        }

        // allSplit is true when no page is LEFT_HALF or RIGHT_HALF; then six pages give
        // [0][1+2][3+4][5] and five give [0][1+2][3+4].
        if (allSplit) {
            // No half pages: the first page stands alone, the rest are paired: [0][1+2][3+4]...
            addSpread(spreads, pages.get(0), null);
            for (int i = 1; i < pages.size(); i += 2) {
                if (i < pages.size() - 1) {
                    addSpread(spreads, pages.get(i), pages.get(i + 1));
                } else {
                    addSpread(spreads, pages.get(i), null);
                }
            }
        } else {
            // A LEFT_HALF page is merged with the page after it
            int i = 0;
            while (i < pages.size()) {
                // A LEFT_HALF is paired with whatever follows it; a LEFT_HALF on the last page, or
                // a RIGHT_HALF with no LEFT_HALF before it, stands alone, so layouts [NORMAL,
                // LEFT_HALF, RIGHT_HALF, NORMAL] give [0][1+2][3].
                if (pages.get(i).getLayout() == PageLayout.LEFT_HALF && i < pages.size() - 1) {
                    addSpread(spreads, pages.get(i), pages.get(i + 1));
                    i += 2;
                } else {
                    addSpread(spreads, pages.get(i), null);
                    i++;
                }
            }
        }

        return spreads;
    }

    private static void addSpread(List<DoublePdfPageData> target, PdfPageData first, PdfPageData second) {
        // The index is the list size before adding, so spreads are numbered 0, 1, 2 in the order
        // they are added.
        target.add(new DoublePdfPageData(first, second, target.size()));
    }

    private final PdfPageData firstPage;
    private final PdfPageData secondPage; // null if single spread

    private DoublePdfPageData(PdfPageData firstPage, PdfPageData secondPage, int index) {
        // No document page of its own; taking the first page's offset makes spread positions count
        // from the first page's start.
        super(null, PageLayout.NORMAL, index, firstPage.getOffset());
        this.firstPage = firstPage;
        this.secondPage = secondPage;

        // Side by side: 600x800 and 500x900 give a 1100x900 spread.
        if (secondPage == null) {
            this.width = firstPage.width;
            this.height = firstPage.height;
        } else {
            this.width = firstPage.width + secondPage.width;
            this.height = Math.max(firstPage.height, secondPage.height);
        }

        // With both children holding data, it is joined first page then second; if only one holds
        // it, the spread refers to that child's value directly.
        if (secondPage == null) {
            this.text = firstPage.text;
        } else if (firstPage.text != null && secondPage.text != null) {
            this.text = firstPage.text + secondPage.text;
        } else if (firstPage.text != null) {
            this.text = firstPage.text;
        } else if (secondPage.text != null) {
            this.text = secondPage.text;
        }

        if (secondPage == null) {
            this.glyphs = firstPage.glyphs;
        } else if (firstPage.glyphs != null && secondPage.glyphs != null) {
            this.glyphs = new ArrayList<>();
            this.glyphs.addAll(firstPage.glyphs);
            this.glyphs.addAll(secondPage.glyphs);
        } else if (firstPage.glyphs != null) {
            this.glyphs = firstPage.glyphs;
        } else if (secondPage.glyphs != null) {
            this.glyphs = secondPage.glyphs;
        }

        if (secondPage == null) {
            this.lines = firstPage.lines;
        } else if (firstPage.lines != null && secondPage.lines != null) {
            this.lines = new ArrayList<>();
            this.lines.addAll(firstPage.lines);
            this.lines.addAll(secondPage.lines);
        } else if (firstPage.lines != null) {
            this.lines = firstPage.lines;
        } else if (secondPage.lines != null) {
            this.lines = secondPage.lines;
        }

        // Bounds go from page fractions to spread fractions: x scales by the page's width share
        // and y is centred in the taller spread, so for a 600x800 first page in 1100x900, left 0.5
        // becomes 0.5*600/1100 ≈ 0.273 and top 0 becomes 50/900 ≈ 0.056.
        if (firstPage.lines != null) {
            for (Line line : firstPage.lines) {
                RectF relBounds = line.getNormalizedBounds();
                relBounds.left = relBounds.left * firstPage.width / this.width;
                relBounds.top = (relBounds.top * firstPage.height + (this.height - firstPage.height) / 2f) / this.height;
                relBounds.right = relBounds.right * firstPage.width / this.width;
                relBounds.bottom = (relBounds.bottom * firstPage.height + (this.height - firstPage.height) / 2f) / this.height;
            }
        }
        if (secondPage != null && secondPage.lines != null) {
            for (Line line : secondPage.lines) {
                Point point = line.getPoint();
                // Both point fields move by the second page's offset relative to the spread, the
                // same split value getPageAt and select compare against.
                point.x += (secondPage.getOffset() - getOffset());
                point.y += (secondPage.getOffset() - getOffset());
                RectF relBounds = line.getNormalizedBounds();
                // The second page starts after the first page's width: for a 500x900 second page,
                // left 0 becomes 600/1100 ≈ 0.545, and top 0 stays 0 because this page sets the
                // height.
                relBounds.left = (relBounds.left * secondPage.width + firstPage.width) / this.width;
                relBounds.top = (relBounds.top * secondPage.height + (this.height - secondPage.height) / 2f) / this.height;
                relBounds.right = (relBounds.right * secondPage.width + firstPage.width) / this.width;
                relBounds.bottom = (relBounds.bottom * secondPage.height + (this.height - secondPage.height) / 2f) / this.height;
            }
        }
    }

    public PdfPageData getFirstPage() {
        return firstPage;
    }

    @Override
    protected void initialize() {}

    public PdfPageData getSecondPage() {
        return secondPage;
    }

    public PdfPageData getPageAt(int position) {
        // position is relative to the spread; with child offsets 1000 and 1400, positions 0 to 399
        // go to the first page and 400 onward to the second.
        if (secondPage != null && position >= secondPage.getOffset() - getOffset()) {
            return secondPage;
        } else {
            return firstPage;
        }
    }

    @Override
    protected float scaleXAt(int position, float targetHeight) {
        if (secondPage != null && position >= secondPage.getOffset() - getOffset()) {
            // Maps the child's fraction into the spread's width: 0.5 on the 500-wide second page
            // of a 1100-wide spread gives (250+600)/1100 ≈ 0.773.
            return (secondPage.scaleXAt(position, targetHeight) * secondPage.width + firstPage.width) / width;
        } else {
            return firstPage.scaleXAt(position, targetHeight) * firstPage.width / width;
        }
    }

    @Override
    public void select(int start, int end, int color) {
        clearSelection();
        // Only start picks the page, so a range beginning on the first page goes to it whole;
        // selectedLine then mirrors the chosen child's line.
        if (secondPage != null && start >= secondPage.getOffset() - getOffset()) {
            secondPage.select(start, end, color);
            selectedLine = secondPage.selectedLine;
        } else {
            firstPage.select(start, end, color);
            selectedLine = firstPage.selectedLine;
        }
    }

    @Override
    public void clearSelection() {
        super.clearSelection();
        firstPage.clearSelection();
        if (secondPage != null)
            secondPage.clearSelection();
    }

    @Override
    public void highlight(int start, int end, int color) {
        // Clearing first removes highlights from the spread and both children before the new one
        // is set on the spread itself.
        clearHighlights();
        super.highlight(start, end, color);
    }

    @Override
    public void clearHighlights() {
        super.clearHighlights();
        firstPage.clearHighlights();
        if (secondPage != null)
            secondPage.clearHighlights();
    }

    @Override
    public Line lineAt(float relX, float relY) {
        // Callers must go through lineAtView, which chooses the child page before looking up a
        // line.
        throw new UnsupportedOperationException();
    }

    @Override
    public Line lineAtView(float relX, float relY) {
        PointF pixel = toPagePoint(relX, relY);
        float firstPageRight = firstPage.width / width;
        // The page is chosen by x alone against the first page's width share, and the point was
        // already converted into that page's space by toPagePoint.
        if (secondPage != null && relX > firstPageRight) {
            return secondPage.lineAt(pixel.x, pixel.y);
        } else {
            return firstPage.lineAt(pixel.x, pixel.y);
        }
    }

    /**
     * Rescales spread-relative coordinates to the region of the page under them
     * and converts them with that page's own mapping.
     * @param relX relative x within the spread
     * @param relY relative y within the spread
     */
    @Override
    protected PointF toPagePoint(float relX, float relY) {
        float firstPageWidth = firstPage.width / width;
        float firstPageHeight = firstPage.height / height;
        if (secondPage != null && relX > firstPageWidth) {
            float secondPageWidth = secondPage.width / width;
            float secondPageHeight = secondPage.height / height;
            // Subtracts the first page's width share and undoes the vertical centring before
            // rescaling to the second page's own fractions.
            return secondPage.toPagePoint((relX - firstPageWidth) / secondPageWidth, (relY - (1f - secondPageHeight) / 2f) / secondPageHeight);
        }
        // In a 1100x900 spread with a 600x800 first page, spread point (0.2727, 0.5) becomes
        // first-page point (0.5, 0.5).
        return firstPage.toPagePoint(relX / firstPageWidth, (relY - (1f - firstPageHeight) / 2f) / firstPageHeight);
    }

    @Override
    public Bitmap renderBitmap(int width, int height) {
        if (secondPage != null) {
            if (this.width <= 0 || this.height <= 0) return null;
            // The requested width is split by each page's width share, and each height follows
            // that page's aspect ratio; a 550-wide target gives 300 and 250 for pages 600 and 500
            // wide.
            int firstPageWidth = (int) (width * (firstPage.width / this.width));
            int firstPageHeight = (int) (firstPageWidth / firstPage.getAspectRatio());
            int secondPageWidth = (int) (width * (secondPage.width / this.width));
            int secondPageHeight = (int) (secondPageWidth / secondPage.getAspectRatio());
            Bitmap firstPageBitmap = firstPage.renderBitmap(firstPageWidth, firstPageHeight);
            Bitmap secondPageBitmap = secondPage.renderBitmap(secondPageWidth, secondPageHeight);
            if (firstPageBitmap != null && secondPageBitmap != null) {
                // Composes on white in RGB_565 with each page vertically centred, recycling each
                // child bitmap once drawn.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(firstPageBitmap, 0, (bitmap.getHeight() - firstPageHeight) / 2, null);
                firstPageBitmap.recycle();
                canvas.drawBitmap(secondPageBitmap, firstPageWidth, (bitmap.getHeight() - secondPageHeight) / 2, null);
                secondPageBitmap.recycle();
                return bitmap;
            } else if (firstPageBitmap != null) { // fallback in case one failed
                return firstPageBitmap;
            } else if (secondPageBitmap != null) {
                return secondPageBitmap;
            }
            return null;
        }
        return firstPage.renderBitmap(width, height);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Children follow the base fields; a null second page is written and read back as null,
        // and the parcel constructor must read in this same order.
        dest.writeParcelable(firstPage, flags);
        dest.writeParcelable(secondPage, flags);
    }

    private DoublePdfPageData(Parcel parcel) {
        super(parcel);
        firstPage = parcel.readParcelable(PdfPageData.class.getClassLoader());
        secondPage = parcel.readParcelable(PdfPageData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DoublePdfPageData> CREATOR = new Creator<DoublePdfPageData>() {
        public DoublePdfPageData createFromParcel(Parcel in) {
            return new DoublePdfPageData(in);
        }

        @Override
        public DoublePdfPageData[] newArray(int size) {
            return new DoublePdfPageData[size];
        }
    };
}
