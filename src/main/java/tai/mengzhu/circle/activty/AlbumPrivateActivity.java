/*
 * Lists the videos kept in the app's album directory, newest first, and lets the user add more
 * through a media picker. On setup the list is loaded on a background thread. A successful pick is
 * copied file by file into the album directory on a worker thread, and then the directory is
 * listed again. Disk work runs off the main thread, while list changes, adapter notifies and the
 * loading dialog run on the UI thread.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.pickmedialib.config.MediaItem;
import com.melrivel.pickmedialib.config.PickerConfig;
import com.melrivel.pickmedialib.model.MediaPickResult;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;
import com.ynosi.ozbbh.giia.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.AlbumAdapter;
import tai.mengzhu.circle.data.MediaFileUtils;
import tai.mengzhu.circle.entity.LocalVideoInfo;

public class AlbumPrivateActivity extends AdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private AlbumAdapter albumAdapter;
    private List<LocalVideoInfo> videos;
    private ActivityResultLauncher<PickerConfig> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_private;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("视频私密箱");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topBar.addRightTextButton("添加", R.id.topbar_right_btn).setOnClickListener(v -> onAddClick(v));
        list.setLayoutManager(new LinearLayoutManager(this));
        if (videos == null) {
            videos = new ArrayList<>();
        }
        albumAdapter = new AlbumAdapter(videos);
        list.setAdapter(albumAdapter);
        albumAdapter.setEmptyView(R.layout.empty_view);
        albumAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // The Activity Result API accepts registration only before the activity is started, so the
        // launcher is made during setup and reused on each Add tap.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), this::onMediaPicked);
        loadVideosAsync();
        loadBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Runs on a worker thread. The adapter holds the videos list instance, so the new rows are put
     * into it, and the adapter is told, on the UI thread.
     */
    private void loadLocalVideos() {
        File file = new File(App.getAlbumDir());
        File[] files = file.listFiles();
        List<File> list = new ArrayList<>();
        for (File f : files) {
            list.add(f);
        }
        // 按修改时间倒序排列
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                } else if (o1.lastModified() == o2.lastModified()) {
                    return 0;
                } else
                    return -1;
            }
        });
        List<LocalVideoInfo> loaded = new ArrayList<>();
        for (File f : list) {
            LocalVideoInfo info = new LocalVideoInfo();
            info.setShowCreateTime(true);
            info.setUrl(f.getPath());
            info.setName(f.getName());
            info.setSize(f.length());
            // The duration slot is filled with the file's modification time in milliseconds, not a
            // play length. showCreateTime is set on every row.
            info.setDuration(f.lastModified());
            loaded.add(info);
        }
        // Rows are built in a separate list on the worker thread and swapped into videos in one
        // UI-thread step, so the adapter never sees a half-built list.
        runOnUiThread(() -> {
            videos.clear();
            videos.addAll(loaded);
            albumAdapter.notifyDataSetChanged();
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        // Request code 0 is the value onMediaPicked checks for, so changing one requires changing
        // the other.
        pickerLauncher.launch(new PickerConfig()
                .withGridSpace(9)
                .setVideoOnly()
                .withRequestCode(0)
        );
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LocalVideoInfo info = albumAdapter.getItem(position);
        SimplePlayer.start(activity, info.getName(), info.getUrl());
    }

    private void refreshVideoList() {
        hideLoading();
        albumAdapter.notifyDataSetChanged();
    }

    private void importMedia(MediaPickResult result) {
        for (MediaItem item : result.getItems()) {
            String from = item.getPath();
            String type = MediaFileUtils.getExtension(from);
            // Each copy is named from the current time plus the source's extension. For example,
            // clip.mp4 copied at time 12345 becomes 12345.mp4 in the album directory.
            String to = App.getAlbumDir() + System.currentTimeMillis() + "." + type;
            MediaFileUtils.copyFile(from, to);
        }
        loadLocalVideos();
        // Copying and listing happen off the main thread. Filling the list, hiding the loader and
        // notifying the adapter are posted back to the UI thread.
        runOnUiThread(this::refreshVideoList);
    }

    private void onMediaPicked(MediaPickResult result) {
        // Results that are not successful, or that carry another request code, are ignored, and no
        // loading dialog is shown for them.
        if (result.isSuccess() && result.getRequestCode() == 0) {
            showLoading("正在导入...");
            // The copy runs on a new thread. importMedia ends by posting refreshVideoList, which
            // hides this dialog.
            new Thread(() -> importMedia(result)).start();
        }
    }

    private void refreshLoadedVideos() {
        hideLoading();
        albumAdapter.notifyDataSetChanged();
    }

    private void reloadVideos() {
        loadLocalVideos();
        // Posts from this worker thread run in order, so the list fill posted by loadLocalVideos
        // runs before this hide-and-notify step.
        runOnUiThread(this::refreshLoadedVideos);
    }

    private void loadVideosAsync() {
        showLoading("加载中...");
        new Thread(this::reloadVideos).start();
    }
}
