/*
 * Opens an ad-bearing screen with a caller-supplied title in its top bar and a start handler that
 * fakes a five-second device check. Launcher.launch stores the title under the intent extra key
 * "title", and initViews reads it back, so both sides must use the same key. Views are looked up
 * through findCachedView, which remembers each lookup by id in a map it creates on first use.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ynosi.ozbbh.giia.R;

import java.util.HashMap;

import tai.mengzhu.circle.ad.AdActivity;

public final class OperateTyyActivity extends AdActivity {
    /**
     * One shared instance; because its constructor is private, callers must use this field to
     * start the screen.
     */
    public static final Launcher companion = new Launcher();
    private HashMap<Integer, View> viewCache;

    public static final class Launcher {
        private Launcher() {
        }

        public void launch(Context context, String title) {
            Intent startIntent = new Intent(context, OperateTyyActivity.class);
            // The key must match the getStringExtra call in initViews, or the top bar gets no
            // title.
            startIntent.putExtra("title", title);
            context.startActivity(startIntent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sctivity_operate_tyy;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperateTyyActivity.this.finish();
            }
        });
        // findCachedView returns null for an id that is not in the layout, and that null is what
        // showAds would receive.
        showAds((FrameLayout) findCachedView(R.id.firstAdContainer), (FrameLayout) findCachedView(R.id.secondAdContainer));
    }

    // Caches findViewById results by view id
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup result is still put in the map, but get returns null for it, so the lookup
        // runs again on each later call instead of coming from the cache.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Shows the loading indicator, then after 5000 ms shows the "no projector found" toast and
     * hides the indicator; the activity stays open. The Runnable is posted through the top bar, so
     * it runs on the main thread.
     */
    public void start(View view) {
        showLoading("正在检测...");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "未检测到投影仪设备", Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        }, 5000L);
    }
}
