/*
 * Picker screen driven by the PickerConfig in its launch intent. onCreate styles the views and
 * builds a grid whose cell height is derived from the screen width. It then checks the storage
 * permission and calls load, which fills the adapter from MediaStore. Taps go through toggle,
 * which edits the shared checked list and rebinds one cell, and convert reads that list to show or
 * hide the tick. Confirm returns checked with the config's request code; back or a denied
 * permission finishes with no result.
 */
package com.melrivel.pickmedialib.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.pickmedialib.MediaUtils;
import com.melrivel.pickmedialib.R;
import com.melrivel.pickmedialib.config.MediaItem;
import com.melrivel.pickmedialib.config.PickerConfig;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;

import java.util.ArrayList;

/**
 * Picker screen: a grid of the device's videos (mediaType 2) or images, newest first. Taps tick
 * items; 确定 returns them with the config's request code, back returns RESULT_CANCELED.
 */
public class MediaPickerActivity extends AppCompatActivity {
    private PickerConfig config;
    /**
     * True when mediaType is 2; it selects the video URI, the extra duration column, the duration
     * label and the permission.
     */
    private boolean video;
    /**
     * Ticked items in the order they were ticked, which is also the order they are returned in.
     */
    private final ArrayList<MediaItem> checked = new ArrayList<>();//已选择
    private BaseQuickAdapter<MediaItem, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity);
        config = getIntent().getParcelableExtra(MediaPickerContract.EXTRA_CONFIG);
        if (config == null) {
            config = new PickerConfig();
        }
        video = config.getMediaType() == 2;

        findViewById(R.id.picker_root).setBackgroundResource(config.getBackgroundColor());
        TextView title = findViewById(R.id.picker_title);
        // A non-empty config title wins; otherwise a default for the media kind is used.
        title.setText(!config.getTitle().isEmpty() ? config.getTitle() : video ? "选择视频" : "选择图片");
        title.setTextColor(ContextCompat.getColor(this, config.getTitleColor()));
        TextView back = findViewById(R.id.picker_back);
        TextView confirm = findViewById(R.id.picker_confirm);
        back.setTextColor(ContextCompat.getColor(this, config.getTabColor()));
        confirm.setTextColor(ContextCompat.getColor(this, config.getTabColor()));
        back.setOnClickListener(v -> finish());
        confirm.setOnClickListener(v -> {
            // An empty checked list still returns RESULT_OK, so confirming with nothing ticked is
            // a success with no items.
            setResult(RESULT_OK, new Intent()
                    .putParcelableArrayListExtra(MediaPickerContract.EXTRA_ITEMS, checked)
                    .putExtra(MediaPickerContract.EXTRA_REQUEST_CODE, config.getRequestCode()));
            finish();
        });

        // 网格: spanCount 列, 间距 gridSpace px (左/上由 padding, 右/下由每格偏移)
        int span = config.getSpanCount();
        int space = config.getGridSpace();
        // Fits span cells plus span + 1 gaps into the screen width: width 1080, span 4 and space 9
        // give (1080 - 45) / 4 = 258 px, rounded down.
        int cell = (getResources().getDisplayMetrics().widthPixels - space * (span + 1)) / span;
        RecyclerView grid = findViewById(R.id.picker_grid);
        grid.setPadding(space, space, 0, 0);
        grid.setLayoutManager(new GridLayoutManager(this, span));
        grid.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, space, space);
            }
        });
        adapter = new BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.picker_item) {
            @Override
            protected void convert(BaseViewHolder helper, MediaItem item) {
                // Only the height is forced; the width comes from the GridLayoutManager span
                // share.
                helper.itemView.getLayoutParams().height = cell;
                Glide.with(MediaPickerActivity.this).load(item.getPath()).into((ImageView) helper.getView(R.id.picker_thumb));
                helper.setText(R.id.picker_duration, video ? MediaUtils.formatDuration(item.getDuration()) : "");
                helper.setBackgroundResource(R.id.picker_check, config.getCheckedColor());
                helper.setGone(R.id.picker_check, !checked.contains(item));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> toggle(position));
        grid.setAdapter(adapter);

        // On SDK 33 and above the per-media read permission for this kind is needed; older
        // releases use the single storage permission.
        String permission = Build.VERSION.SDK_INT >= 33
                ? (video ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES)
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            // Registered during onCreate, before the activity is started, as the Activity Result
            // API requires.
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    load();
                } else {
                    // Finishing without setResult leaves RESULT_CANCELED, which the contract
                    // reports as no success.
                    finish();
                }
            }).launch(permission);
        }
    }

    /** Queries MediaStore, newest first. */
    private void load() {
        // Runs the query on the calling thread, here the main thread, and replaces the adapter's
        // whole list.
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The loop reads columns by index 0 to 3, so the duration column must stay fourth.
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        ArrayList<MediaItem> items = new ArrayList<>();
        // try-with-resources skips close on a null cursor, and the c != null check turns a null
        // result into an empty list.
        try (Cursor c = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                // Images have no duration column, so they get 0.
                items.add(new MediaItem(c.getLong(0), c.getString(1), c.getLong(2), video ? c.getLong(3) : 0));
            }
        }
        adapter.setList(items);
    }

    /** 勾选/取消勾选, 最多 maxSelect 个 (maxSelect > 0 时). */
    private void toggle(int position) {
        MediaItem item = adapter.getItem(position);
        // remove returns true when the item was already ticked, so one call both detects and
        // undoes a tick.
        if (!checked.remove(item)) {
            // A maxSelect of 0 or less means no limit; with maxSelect 3 and three ticked, a fourth
            // tap only shows the toast.
            if (config.getMaxSelect() > 0 && checked.size() >= config.getMaxSelect()) {
                Toast.makeText(this, "最多选择" + config.getMaxSelect() + "个", Toast.LENGTH_SHORT).show();
                return;
            }
            checked.add(item);
        }
        adapter.notifyItemChanged(position);
    }
}
