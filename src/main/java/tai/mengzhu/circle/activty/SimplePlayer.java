/*
 * Player for one local file: start passes a display name and a path as extras, and initViews
 * titles the top bar with the name and plays the path in a VideoView.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ynosi.ozbbh.giia.R;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * 播放私密相册里的一个文件，标题为文件名。
 */
public class SimplePlayer extends BaseActivity {

    public static void start(Context context, String name, String url) {
        Intent starter = new Intent(context, SimplePlayer.class);
        starter.putExtra("name", name);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("name"));
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video);
        // MediaController adds the standard play, pause and seek controls over the video.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        // Playback begins without waiting for a tap.
        videoView.start();
    }
}
