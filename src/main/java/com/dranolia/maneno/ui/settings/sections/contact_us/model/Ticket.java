/*
 * A Message that also carries a list of messages; its parcel is the Message fields followed by
 * that typed list.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us.model;

import android.os.Parcel;

import java.util.List;

public class Ticket extends Message {

    private final List<Message> messages;

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        public Ticket createFromParcel(Parcel in) {
            return createTicket(in);
        }

        public Ticket[] newArray(int size) {
            return createTicketArray(size);
        }

        public Ticket createTicket(Parcel in) { return new Ticket(in); }
        public Ticket[] createTicketArray(int size) { return new Ticket[size]; }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first to match the constructor, which lets super(in) read them before
        // the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(messages);
    }

    private Ticket(Parcel in) {
        super(in);
        // Entries are rebuilt with Message.CREATOR.
        messages = in.createTypedArrayList(Message.CREATOR);
    }

    @Override public int describeContents() { return 0; }
}
