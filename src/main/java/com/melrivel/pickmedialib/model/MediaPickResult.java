/*
 * Plain holder that the contract builds from the picker's outcome: whether the user confirmed, the
 * request code carried back from PickerConfig, and the picked items.
 */
package com.melrivel.pickmedialib.model;

import com.melrivel.pickmedialib.config.MediaItem;

import java.util.List;

/**
 * What the picker hands back: success only when the user confirmed.
 */
public final class MediaPickResult {
    private final boolean success;
    private final int requestCode;
    private final List<MediaItem> items;

    public MediaPickResult(boolean success, int requestCode, List<MediaItem> items) {
        this.success = success;
        this.requestCode = requestCode;
        // Stored as given; the contract never passes null and uses an empty list on cancel.
        this.items = items;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaItem> getItems() {
        return items;
    }
}
