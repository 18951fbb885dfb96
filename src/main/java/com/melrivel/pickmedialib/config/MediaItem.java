/*
 * Immutable value for one media row, carried between the picker and its caller inside Intents as a
 * Parcelable. CREATOR rebuilds it by reading the four fields in exactly the order writeToParcel
 * writes them.
 */
package com.melrivel.pickmedialib.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked media file: MediaStore _id, file path, size in bytes and duration in millis (0 for images).
 */
public final class MediaItem implements Parcelable {
    /**
     * Reads id, path, size, duration; changing the order on one side only would shift every later
     * field.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in.readLong(), in.readString(), in.readLong(), in.readLong());
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
    private final long id;//MediaStore id
    private final String path;//文件路径
    private final long size;//文件大小
    private final long duration;//视频时长(毫秒)

    /**
     * There is no equals or hashCode, so list lookups such as contains and remove match only the
     * same instance, and a parcelled copy never equals its source.
     */
    public MediaItem(long id, String path, long size, long duration) {
        this.id = id;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as CREATOR reads.
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(duration);
    }
}
