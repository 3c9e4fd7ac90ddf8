/*
 * Carries a Video across a Parcel as five strings: file path, name, title, url and last-modified.
 * They are written in that order and read back in the same order into a new Video.
 */
package com.dranolia.maneno.ui.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolia.maneno.domain.model.Video;

public class VideoParcelableWrapper implements Parcelable
{
    public static final Creator<VideoParcelableWrapper> CREATOR = new Creator<VideoParcelableWrapper>()
    {
        @Override
        public VideoParcelableWrapper createFromParcel(Parcel in)
        {
            return new VideoParcelableWrapper(in);
        }

        @Override
        public VideoParcelableWrapper[] newArray(int size)
        {
            return new VideoParcelableWrapper[size];
        }

    };

    private Video video;

    public VideoParcelableWrapper(Video video)
    {
        this.video = video;
    }

    private VideoParcelableWrapper(Parcel in)
    {
        // Read order must match writeToParcel exactly, since swapping two lines would silently
        // swap their values.
        this.video = new Video();
        video.setFileAbsolutePath(in.readString());
        video.setName(in.readString());
        video.setTitle(in.readString());
        video.setUrl(in.readString());
        video.setLastModified(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // video is used with no null check, so it must be set, and NotificationParcelableWrapper
        // wraps only a present video.
        dest.writeString(video.getFileAbsolutePath());
        dest.writeString(video.getName());
        dest.writeString(video.getTitle());
        dest.writeString(video.getUrl());
        dest.writeString(video.getLastModified());
    }

    public Video getVideo()
    {
        return this.video;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
