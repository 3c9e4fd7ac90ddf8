// Stand-in for the PDF engine's page (com.shockwave.pdfium, not served here) that hands on to
// Apache PDFBox: the page size in points, the page painted by PDFRenderer and its characters with
// their boxes from PDFTextStripper.
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class PdfPage implements Parcelable {

    public interface RenderCallback {
        void onRendered(Bitmap bitmap);
    }

    private PdfDocument document;
    private final String path;
    private final int index;
    private final float width;
    private final float height;
    private Glyph[] glyphs;

    PdfPage(PdfDocument document, String path, int index, float width, float height) {
        this.document = document;
        this.path = path;
        this.index = index;
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Width over height; above 1 for a landscape page. */
    public float getAspectRatio() {
        return height == 0 ? 0 : width / height;
    }

    /**
     * The page's characters in reading order with their boxes in page units (y up, top above
     * bottom: baseline to glyph height); a space between words and a '\n' at each line end the
     * text extraction puts in sit at the end of the glyph before them. Null when the file cannot
     * be read.
     */
    public synchronized Glyph[] getGlyphs() {
        if (glyphs == null) {
            try {
                PdfDocument pdf = document();
                synchronized (pdf) {
                    List<Glyph> found = new ArrayList<>();
                    PDFTextStripper stripper = new PDFTextStripper() {
                        @Override
                        protected void writeString(String text, List<TextPosition> positions) {
                            for (TextPosition position : positions) {
                                float bottom = height - position.getY();
                                RectF rect = new RectF(position.getX(), bottom + position.getHeight(),
                                        position.getX() + position.getWidth(), bottom);
                                for (char c : position.getUnicode().toCharArray()) {
                                    found.add(new Glyph(c, rect));
                                }
                            }
                        }

                        @Override
                        protected void writeWordSeparator() {
                            addAfterLast(found, ' ');
                        }

                        @Override
                        protected void writeLineSeparator() {
                            addAfterLast(found, '\n');
                        }
                    };
                    stripper.setStartPage(index + 1);
                    stripper.setEndPage(index + 1);
                    stripper.writeText(pdf.document, new StringWriter());
                    glyphs = found.toArray(new Glyph[0]);
                }
            } catch (IOException e) {
                return null;
            }
        }
        return glyphs;
    }

    private static void addAfterLast(List<Glyph> found, char c) {
        if (!found.isEmpty()) {
            RectF last = found.get(found.size() - 1).getRect();
            found.add(new Glyph(c, new RectF(last.right, last.top, last.right, last.bottom)));
        }
    }

    /** Paints the page, scaled to (width x height) at (x, y), into the bitmap. */
    public void render(Bitmap bitmap, int x, int y, int width, int height, boolean annotations) {
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.setBackground(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.translate(x, y);
        try {
            PdfDocument pdf = document();
            synchronized (pdf) {
                PDFRenderer renderer = new PDFRenderer(pdf.document);
                if (!annotations) {
                    renderer.setAnnotationsFilter(annotation -> false);
                }
                renderer.renderPageToGraphics(index, graphics, width / this.width, height / this.height);
            }
        } catch (IOException e) {
            // An unreadable page stays white.
        } finally {
            graphics.dispose();
        }
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        bitmap.setPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
    }

    /** The document, opened again from its path for a page read back from a parcel. */
    private synchronized PdfDocument document() throws IOException {
        if (document == null) {
            document = new PdfDocument(new File(path));
        }
        return document;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(index);
        dest.writeFloat(width);
        dest.writeFloat(height);
    }

    public static final Creator<PdfPage> CREATOR = new Creator<PdfPage>() {
        @Override
        public PdfPage createFromParcel(Parcel in) {
            return new PdfPage(null, in.readString(), in.readInt(), in.readFloat(), in.readFloat());
        }

        @Override
        public PdfPage[] newArray(int size) {
            return new PdfPage[size];
        }
    };
}
