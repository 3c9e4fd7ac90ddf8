/*
 * Wraps a ReadingReminder so it can travel inside a Parcel. writeToParcel writes the id, hour,
 * minute, title and repetition days in that order. The private Parcel constructor, reached through
 * CREATOR, reads them back in the same order and builds a new ReadingReminder.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;

import java.util.ArrayList;

public class ReadingReminderParcelableWrapper implements Parcelable {

    /**
     * Android looks up this public static CREATOR to rebuild wrappers, and arrays of them, when
     * unparcelling.
     */
    public static final Creator<ReadingReminderParcelableWrapper> CREATOR = new Creator<ReadingReminderParcelableWrapper>() {
        @Override
        public ReadingReminderParcelableWrapper createFromParcel(Parcel parcel) {
            return new ReadingReminderParcelableWrapper(parcel);
        }

        @Override
        public ReadingReminderParcelableWrapper[] newArray(int i) {
            return new ReadingReminderParcelableWrapper[i];
        }
    };

    private ReadingReminder reminder;

    public ReadingReminderParcelableWrapper(ReadingReminder reminder) {
        this.reminder = reminder;
    }

    public ReadingReminder getReminder() {
        return reminder;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // -1 marks a reminder that has no id yet
        if (reminder.getId() != null) {
            // writeInt takes a primitive, so the null check above is needed to avoid unboxing a
            // null id.
            parcel.writeInt(reminder.getId());
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeInt(reminder.getHour());
        parcel.writeInt(reminder.getMinute());
        parcel.writeString(reminder.getTitle());
        parcel.writeList(reminder.getRepetitionDays());
    }

    private ReadingReminderParcelableWrapper(Parcel in) {
        int readId = in.readInt();
        // Any negative stored value, not only -1, comes back as a null id. For example, id 42
        // round-trips as 42, while a null id is written as -1 and read back as null.
        Integer id = readId >= 0 ? Integer.valueOf(readId) : null;
        int hour = in.readInt();
        int minute = in.readInt();
        String title = in.readString();

        final ArrayList<DayOfWeek> repetitionDays = new ArrayList<>();
        // readList fills the new list and resolves each element with DayOfWeek's class loader.
        // These reads must keep the exact order of writeToParcel, or every later field is read
        // from the wrong position.
        in.readList(repetitionDays, DayOfWeek.class.getClassLoader());

        this.reminder = new ReadingReminder(id, hour, minute, title, repetitionDays);
    }
}
