// Plain stand-in for the PDF engine's page (com.shockwave.pdfium, not served here): the page size
// in points; there is no renderer, so render paints the area white, and no text layer, so
// getGlyphs returns null.
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

public class PdfPage implements Parcelable {

    public interface RenderCallback {
        void onRendered(Bitmap bitmap);
    }

    private final float width;
    private final float height;

    PdfPage(float width, float height) {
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

    /** The page's characters with their boxes; null, as the stand-in has no text layer. */
    public Glyph[] getGlyphs() {
        return null;
    }

    /** Paints the page, scaled to (width x height) at (x, y), into the bitmap. */
    public void render(Bitmap bitmap, int x, int y, int width, int height, boolean annotations) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(width);
        dest.writeFloat(height);
    }

    public static final Creator<PdfPage> CREATOR = new Creator<PdfPage>() {
        @Override
        public PdfPage createFromParcel(Parcel in) {
            return new PdfPage(in.readFloat(), in.readFloat());
        }

        @Override
        public PdfPage[] newArray(int size) {
            return new PdfPage[size];
        }
    };
}
