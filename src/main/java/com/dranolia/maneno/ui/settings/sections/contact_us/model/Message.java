/*
 * Parcelable message: writeToParcel emits the body, timestamp, attachments, fromAuthor flag and
 * author in that order. The protected constructor reads them back in the same order, so both sides
 * must change together.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Message implements Parcelable {

    private final String body;
    private final Date timestamp;
    private final List<Uri> attachments;
    private final boolean fromAuthor;
    private final Author author;

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        public Message createFromParcel(Parcel in) {
            return createMessage(in);
        }

        public Message[] newArray(int size) {
            return createMessageArray(size);
        }

        public Message createMessage(Parcel in) {
            return new Message(in);
        }

        public Message[] createMessageArray(int size) { return new Message[size]; }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
        // -1 marks a missing timestamp
        dest.writeLong(timestamp != null ? timestamp.getTime() : -1);
        dest.writeList(attachments);
        // true is written as 1 and false as 0; on reading, any non-zero byte counts as true.
        dest.writeByte((byte) (fromAuthor ? 1 : 0));
        dest.writeParcelable(author, flags);
    }

    /**
     * Protected so that Ticket can read these fields before its own trailing list.
     */
    protected Message(Parcel in) {
        body = in.readString();
        long tmpTimestamp = in.readLong();
        timestamp = tmpTimestamp == -1 ? null : new Date(tmpTimestamp);
        attachments = new ArrayList<>();
        in.readList(attachments, byte[].class.getClassLoader());
        fromAuthor = in.readByte() != 0;
        author = in.readParcelable(Author.class.getClassLoader());
    }

    @Override public int describeContents() { return 0; }
}
