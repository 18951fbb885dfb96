/*
 * Robolectric tests for the picker library. They launch MediaPickerActivity through
 * MediaPickerContract's own intent over files served by FakeMediaStore, tap the grid, and read the
 * outcome back through parseResult as a caller would. Two further tests round-trip PickerConfig
 * through a Parcel and check the MediaUtils labels at their unit boundaries.
 */
package com.melrivel.pickmedialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.pickmedialib.config.MediaItem;
import com.melrivel.pickmedialib.config.PickerConfig;
import com.melrivel.pickmedialib.model.MediaPickResult;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;
import com.melrivel.pickmedialib.ui.MediaPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final MediaPickerContract contract = new MediaPickerContract();

    /** The album's config, through the contract's intent, over the given files. */
    private MediaPickerActivity startPicker(File... files) {
        Application app = RuntimeEnvironment.getApplication();
        // Only the video read permission is granted, which satisfies the check made on SDK 33 and
        // above for a video-only config.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // The provider must be in place before the activity is built, because onCreate queries it
        // once the permission check passes.
        FakeMediaStore.register(files);
        Intent intent = contract.createIntent(app, new PickerConfig().withGridSpace(9).setVideoOnly().withRequestCode(0));
        // setup runs the lifecycle up to visible, so onCreate has already loaded the list.
        return Robolectric.buildActivity(MediaPickerActivity.class, intent).setup().get();
    }

    private MediaPickResult result(MediaPickerActivity activity) {
        // Reads whatever the activity passed to setResult, or RESULT_CANCELED and null when it set
        // nothing.
        return contract.parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    @Test
    public void confirmReturnsTickedVideosNewestFirst() throws Exception {
        File older = tmp.newFile("a.mp4");
        File newer = tmp.newFile("b.mp4");
        // b.mp4 is created second, so it is either newer or tied, and the provider lists it first
        // in both cases.
        MediaPickerActivity activity = startPicker(older, newer);
        RecyclerView grid = activity.findViewById(R.id.picker_grid);
        grid.getChildAt(0).performClick();
        // Ticking child 0 and then child 1 makes the tick order match the grid order, newest
        // first.
        grid.getChildAt(1).performClick();
        activity.findViewById(R.id.picker_confirm).performClick();

        MediaPickResult result = result(activity);
        assertTrue(result.isSuccess());
        // 0 is the request code the config set, not the contract's -1 fallback.
        assertEquals(0, result.getRequestCode());
        List<String> paths = new ArrayList<>();
        for (MediaItem item : result.getItems()) {
            paths.add(item.getPath());
        }
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), paths);
    }

    @Test
    public void backCancels() throws Exception {
        MediaPickerActivity activity = startPicker(tmp.newFile("a.mp4"));
        // Back finishes without setResult, so the contract sees a cancel.
        activity.getOnBackPressedDispatcher().onBackPressed();
        MediaPickResult result = result(activity);
        assertFalse(result.isSuccess());
        assertTrue(result.getItems().isEmpty());
    }

    @Test
    public void albumConfigSurvivesParcel() {
        Parcel parcel = Parcel.obtain();
        new PickerConfig().withGridSpace(9).setVideoOnly().withRequestCode(0).writeToParcel(parcel, 0);
        // Without rewinding, createFromParcel would start reading at the end of the written data.
        parcel.setDataPosition(0);
        PickerConfig config = PickerConfig.CREATOR.createFromParcel(parcel);
        assertEquals(9, config.getGridSpace());
        // 2 is the mediaType that MediaPickerActivity treats as video.
        assertEquals(2, config.getMediaType());
        assertEquals(0, config.getRequestCode());
    }

    @Test
    public void formatsDurationAndSize() {
        assertEquals("00:59", MediaUtils.formatDuration(59_999));
        assertEquals("01:00", MediaUtils.formatDuration(60_000));
        assertEquals("59:59", MediaUtils.formatDuration(3_599_000));
        assertEquals("1:00:00", MediaUtils.formatDuration(3_600_000));
        assertEquals("1023B", MediaUtils.formatSize(1023));
        assertEquals("1.0KB", MediaUtils.formatSize(1024));
        assertEquals("1.5KB", MediaUtils.formatSize(1536));
        assertEquals("2.0MB", MediaUtils.formatSize(2L << 20));
        // The product is 1288490188 bytes, a hair under 1.2 GiB, which %.2f still rounds to 1.20.
        assertEquals("1.20GB", MediaUtils.formatSize((long) (1.2 * (1 << 30))));
    }
}
