/*
 * Links a caller to MediaPickerActivity through the AndroidX Activity Result API. createIntent
 * puts the PickerConfig under EXTRA_CONFIG, the activity answers with EXTRA_ITEMS and
 * EXTRA_REQUEST_CODE, and parseResult folds any outcome into a MediaPickResult.
 */
package com.melrivel.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.melrivel.pickmedialib.config.MediaItem;
import com.melrivel.pickmedialib.config.PickerConfig;
import com.melrivel.pickmedialib.model.MediaPickResult;
import com.melrivel.pickmedialib.ui.MediaPickerActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Starts MediaPickerActivity with a PickerConfig and turns its result into a MediaPickResult.
 */
public class MediaPickerContract extends ActivityResultContract<PickerConfig, MediaPickResult> {
    /**
     * MediaPickerActivity reads and writes these same keys, so both sides must use these
     * constants.
     */
    public static final String EXTRA_CONFIG = "picker_config";
    public static final String EXTRA_ITEMS = "picker_items";
    public static final String EXTRA_REQUEST_CODE = "picker_request_code";

    @Override
    public Intent createIntent(Context context, PickerConfig input) {
        return new Intent(context, MediaPickerActivity.class).putExtra(EXTRA_CONFIG, input);
    }

    @Override
    public MediaPickResult parseResult(int resultCode, Intent intent) {
        // 取消或没有数据: 不成功, 空列表
        if (resultCode != Activity.RESULT_OK || intent == null) {
            // Back, a denied permission or any other finish without setResult arrives here as
            // RESULT_CANCELED with no intent.
            return new MediaPickResult(false, -1, Collections.emptyList());
        }
        ArrayList<MediaItem> items = intent.getParcelableArrayListExtra(EXTRA_ITEMS);
        // A missing code falls back to -1 and a missing list to an empty one, so callers never get
        // null items.
        return new MediaPickResult(true, intent.getIntExtra(EXTRA_REQUEST_CODE, -1),
                items != null ? items : new ArrayList<>());
    }
}
