/*
 * Parcelable author holding a name and an email, each written and read as a single string.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Author implements Parcelable {

    private final String name;
    private final String email;

    public static final Creator<Author> CREATOR = new Creator<Author>() {
        public Author createFromParcel(Parcel in) {
            return createAuthor(in);
        }

        public Author[] newArray(int size) {
            return createAuthorArray(size);
        }

        // Helpers that the two Creator methods delegate to.
        public Author createAuthor(Parcel in) { return new Author(in); }
        public Author[] createAuthorArray(int size) { return new Author[size]; }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(email);
    }

    /**
     * Fields are read in the order writeToParcel writes them, name then email; swapping either
     * side would swap the two values.
     */
    private Author(Parcel in) {
        name = in.readString();
        email = in.readString();
    }

    @Override public int describeContents() { return 0; }
}
