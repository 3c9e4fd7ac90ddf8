/*
 * Carries a Notification across an Android Parcel by writing its fields in a fixed order and
 * reading them back in that order into a new Notification. Strings and Integers keep null, each of
 * the two Booleans is flattened to one byte, and the optional video is nested through
 * VideoParcelableWrapper. Any change to the field list must be made at the same position in both
 * writeToParcel and the Parcel constructor, or every later field is read into the wrong slot.
 */
package com.dranolia.maneno.ui.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolia.maneno.domain.model.Notification;

public class NotificationParcelableWrapper implements Parcelable
{
    /**
     * Android unmarshals through CREATOR, and createFromParcel hands the parcel to the private
     * constructor.
     */
    public static final Creator<NotificationParcelableWrapper> CREATOR = new Creator<NotificationParcelableWrapper>()
    {
        @Override
        public NotificationParcelableWrapper createFromParcel(Parcel in)
        {
            return new NotificationParcelableWrapper(in);
        }

        @Override
        public NotificationParcelableWrapper[] newArray(int size)
        {
            return new NotificationParcelableWrapper[size];
        }

    };

    /**
     * Assigned only in the two constructors, and the public one stores the reference it was given.
     */
    private Notification notification;

    public NotificationParcelableWrapper(Notification notification)
    {
        this.notification = notification;
    }

    public Notification getNotification()
    {
        return this.notification;
    }

    private NotificationParcelableWrapper(Parcel in)
    {
        // Fields outside this read sequence keep whatever the new Notification starts with.
        this.notification = new Notification();
        notification.setTimeStamp(in.readString());
        notification.setMessage(in.readString());
        notification.setTitle(in.readString());
        // Any nonzero byte reads as true, so a Boolean that was null when written comes back
        // false, never null.
        notification.setCustom(in.readByte() != 0);
        notification.setReaded(in.readByte() != 0);
        // readValue pairs with writeValue, so a null Integer survives the round trip; the cast
        // fails if the slot holds a different type.
        notification.setRecipientId((Integer) in.readValue(Integer.class.getClassLoader()));
        notification.setNotificationId((Integer) in.readValue(Integer.class.getClassLoader()));
        notification.setActionId((Integer) in.readValue(Integer.class.getClassLoader()));
        notification.setType((Integer) in.readValue(Integer.class.getClassLoader()));
        notification.setIconUrl(in.readString());
        notification.setImageUrl(in.readString());
        notification.setVideoName(in.readString());
        notification.setButtonText(in.readString());
        notification.setDragonName(in.readString());
        notification.setDaysNextLevel((Integer) in.readValue(Integer.class.getClassLoader()));
        notification.setDaysCurrentLevel((Integer) in.readValue(Integer.class.getClassLoader()));
        notification.setNewLevel((Integer) in.readValue(Integer.class.getClassLoader()));
        notification.setInitiatorUserId((Integer) in.readValue(Integer.class.getClassLoader()));
        notification.setInitiatorUserName(in.readString());
        notification.setInitiatorProfileImageUrl(in.readString());
        // Read last to match the final write, and a null written for a missing video comes back
        // null, so the video stays unset.
        final VideoParcelableWrapper video = in.readParcelable(VideoParcelableWrapper.class.getClassLoader());
        if (video != null)
        {
            notification.setVideo(video.getVideo());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(notification.getTimeStamp());
        dest.writeString(notification.getMessage());
        dest.writeString(notification.getTitle());
        // Null and false both write 0; for example, custom == null writes 0 and reads back as
        // false.
        if (notification.getCustom() != null && notification.getCustom())
        {
            dest.writeByte((byte) (1));
        } else
        {
            dest.writeByte((byte) (0));
        }
        if (notification.getReaded() != null && notification.getReaded())
        {
            dest.writeByte((byte) (1));
        } else
        {
            dest.writeByte((byte) (0));
        }
        // writeValue tags each value with its type, so a null ID is written as null rather than as
        // a default number.
        dest.writeValue(notification.getRecipientId());
        dest.writeValue(notification.getNotificationId());
        dest.writeValue(notification.getActionId());
        dest.writeValue(notification.getType());
        dest.writeString(notification.getIconUrl());
        dest.writeString(notification.getImageUrl());
        dest.writeString(notification.getVideoName());
        dest.writeString(notification.getButtonText());
        dest.writeString(notification.getDragonName());
        dest.writeValue(notification.getDaysNextLevel());
        dest.writeValue(notification.getDaysCurrentLevel());
        dest.writeValue(notification.getNewLevel());
        dest.writeValue(notification.getInitiatorUserId());
        dest.writeString(notification.getInitiatorUserName());
        dest.writeString(notification.getInitiatorProfileImageUrl());
        // A present video is wrapped so its five strings are nested after the notification fields,
        // with flags 0.
        if (notification.getVideo() != null)
            dest.writeParcelable(new VideoParcelableWrapper(notification.getVideo()), 0);
        else
            // The reader always reads this slot, so a missing video is written as null
            dest.writeParcelable(null, 0);
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
