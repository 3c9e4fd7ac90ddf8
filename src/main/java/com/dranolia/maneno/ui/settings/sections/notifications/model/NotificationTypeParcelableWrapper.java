/*
 * Lets a NotificationType travel through an Android Parcel, for instance inside a Bundle or
 * Intent. It writes the type's six fields in a fixed order, and CREATOR rebuilds a fresh
 * NotificationType by reading them back in that same order. The write and read sequences must stay
 * aligned: adding or reordering a field on only one side shifts every later read.
 */
package com.dranolia.maneno.ui.settings.sections.notifications.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolia.maneno.domain.model.NotificationType;

/**
 * Notification type parcelable wrapper.
 */
public class NotificationTypeParcelableWrapper implements Parcelable {

    NotificationType type;

    public NotificationTypeParcelableWrapper(NotificationType type) {
        this.type = type;
    }

    public NotificationType getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type.getId());
        dest.writeString(type.getName());
        dest.writeString(type.getIconUrl());
        // Each Boolean goes out as one byte and a null Boolean is written as 0, so after a round
        // trip a null custom or active flag comes back as false rather than null.
        dest.writeByte(type.getCustom() == null || !type.getCustom() ? (byte) 0 : 1);
        dest.writeString(type.getCaption());
        dest.writeByte(type.getActive() == null || !type.getActive() ? (byte) 0 : 1);
    }

    public static final Parcelable.Creator<NotificationTypeParcelableWrapper> CREATOR = new Parcelable.Creator<NotificationTypeParcelableWrapper>() {
        @Override
        public NotificationTypeParcelableWrapper createFromParcel(Parcel source) {
            return new NotificationTypeParcelableWrapper(source);
        }

        @Override
        public NotificationTypeParcelableWrapper[] newArray(int size) {
            return new NotificationTypeParcelableWrapper[size];
        }
    };

    private NotificationTypeParcelableWrapper(Parcel source) {
        type = new NotificationType();
        // The id is read with readValue because writeValue tagged it with its type, which lets a
        // null id survive the round trip, unlike the two flags.
        type.setId((Integer) source.readValue(Integer.class.getClassLoader()));
        type.setName(source.readString());
        type.setIconUrl(source.readString());
        type.setCustom(source.readByte() != 0);
        type.setCaption(source.readString());
        type.setActive(source.readByte() != 0);
    }
}
