/*
 * End-to-end Robolectric tests of the private album. Each test starts from the launcher through
 * Screens, opens AlbumPrivateActivity from the home screen's album button, and checks what the
 * album lists, plays and imports. Files are written straight into App.getAlbumDir() or served to
 * the picker through FakeMediaStore, with mtimes set so the expected order is fixed.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivel.pickmedialib.FakeMediaStore;
import com.ynosi.ozbbh.giia.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.activty.AlbumPrivateActivity;
import tai.mengzhu.circle.activty.SimplePlayer;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the content first and then sets the mtime in milliseconds; the content lets a copy be
     * matched to its source later.
     */
    private static File file(File dir, String name, String content, long modified) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), content.getBytes());
        file.setLastModified(modified);
        return file;
    }

    /** Opens the album from the launcher and waits for its list to load. */
    private static AlbumPrivateActivity openAlbum() throws InterruptedException {
        Activity main = Screens.launch();
        main.findViewById(R.id.album).performClick();
        AlbumPrivateActivity album = Screens.next(main);
        // Waits until the most recent dialog has closed, the point these tests treat as the list
        // having loaded.
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return album;
    }

    @Test
    public void albumListsNewestFirstAndPlaysAClickedRow() throws Exception {
        File dir = new File(App.getAlbumDir());
        file(dir, "old.mp4", "old", 1_600_000_000_000L);
        File newer = file(dir, "new.mp4", "new", 1_700_000_000_000L);
        AlbumPrivateActivity album = openAlbum();
        List<String> texts = Screens.texts(album);
        // Checks only the relative order of the two names among all texts on screen, so other
        // labels don't matter.
        assertTrue(texts.toString(), texts.indexOf("new.mp4") >= 0 && texts.indexOf("new.mp4") < texts.indexOf("old.mp4"));

        Screens.clickItem(album.findViewById(R.id.list), 0);
        SimplePlayer player = Screens.next(album);
        // Row 0 must be the newer file, and the player receives its full path.
        assertEquals(newer.getPath(), shadowOf((VideoView) player.findViewById(R.id.video)).getVideoPath());
        assertTrue(Screens.texts(player).contains("new.mp4"));
    }

    @Test
    public void emptyAlbumShowsEmptyView() throws Exception {
        assertTrue(Screens.texts(openAlbum()).contains("相册里还没有视频"));
    }

    @Test
    public void pickedFilesAreCopiedIntoTheAlbumAndACancelChangesNothing() throws Exception {
        // Granted before the album opens the picker, since the picker checks the permission in its
        // onCreate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        File a = file(tmp.getRoot(), "a.mp4", "first", 1_600_000_000_000L);
        File b = file(tmp.getRoot(), "b.mkv", "second", 1_700_000_000_000L);
        // b.mkv is newer, so the picker grid shows it first and a.mp4 second.
        FakeMediaStore.register(a, b);
        AlbumPrivateActivity album = openAlbum();

        // The top bar's right button launches the picker for a result; this first launch is
        // answered with a cancel and must copy nothing.
        album.findViewById(R.id.topbar_right_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, new File(App.getAlbumDir()).list().length);

        album.findViewById(R.id.topbar_right_btn).performClick();
        pick = shadowOf(album).getNextStartedActivityForResult();
        // This time the recorded intent is really started, so the picker can be tapped and
        // confirmed.
        Activity picker = Screens.start(pick.intent);
        RecyclerView grid = picker.findViewById(com.melrivel.pickmedialib.R.id.picker_grid);
        Screens.clickItem(grid, 0);
        Screens.clickItem(grid, 1);
        picker.findViewById(com.melrivel.pickmedialib.R.id.picker_confirm).performClick();
        // The picker's own result is fed back to the album, as the system would deliver it.
        shadowOf(album).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // 复制和列出文件在后台线程，列表要等结果回到主线程才变
        for (int i = 0; i < 500 && (new File(App.getAlbumDir()).list().length < 2 || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            // Keeps waiting, up to about 5 s, while fewer than two copies exist or the main looper
            // is idle; it stops once both copies exist and the posted work is queued but not yet
            // run.
            Thread.sleep(10);
        }
        // With that work still queued the list must be empty, which shows the update reaches the
        // list only through the main thread.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) album.findViewById(R.id.list)).getAdapter()).getData().size());
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        String[] names = new File(App.getAlbumDir()).list();
        Arrays.sort(names);
        assertEquals(Arrays.toString(names), 2, names.length);
        List<String> contents = new ArrayList<>();
        for (String name : names) {
            // Copies get numeric names that keep the source's extension, so the source names never
            // appear.
            assertTrue(name, name.matches("\\d+\\.(mp4|mkv)"));
            contents.add(new String(Files.readAllBytes(new File(App.getAlbumDir(), name).toPath())));
            assertTrue(Screens.texts(album).contains(name));
        }
        // Contents are sorted because the numeric names don't tell which source each copy came
        // from.
        contents.sort(null);
        assertEquals(Arrays.asList("first", "second"), contents);
    }
}
