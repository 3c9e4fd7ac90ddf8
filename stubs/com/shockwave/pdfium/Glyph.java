// Stand-in for the PDF engine's glyph (com.shockwave.pdfium, not served here), filled by PdfPage
// from Apache PDFBox's text positions: one character of a page's text with its box in page
// coordinates (top above bottom).
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class Glyph implements Parcelable {

    private final char character;
    private final RectF rect;

    public Glyph(char character, RectF rect) {
        this.character = character;
        this.rect = rect;
    }

    public char getChar() {
        return character;
    }

    public RectF getRect() {
        return rect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(character);
        dest.writeParcelable(rect, flags);
    }

    public static final Creator<Glyph> CREATOR = new Creator<Glyph>() {
        @Override
        public Glyph createFromParcel(Parcel in) {
            char character = (char) in.readInt();
            RectF rect = in.readParcelable(RectF.class.getClassLoader());
            return new Glyph(character, rect);
        }

        @Override
        public Glyph[] newArray(int size) {
            return new Glyph[size];
        }
    };
}
