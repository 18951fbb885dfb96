package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ynosi.ozbbh.giia.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.base.BaseActivity;

/**
 * Screen that runs a projector check and shows two ad containers; the title comes from the "title"
 * extra.
 */
public final class OperateTyyActivity extends AdActivity {
    public static final Launcher companion = new Launcher(null);
    private HashMap viewCache;

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Pass the title under the "title" key, because initViews reads that key for the top bar.
         */
        public final void launch(Context context, String title) {
            Intent startIntent = new Intent(context, OperateTyyActivity.class);
            startIntent.putExtra("title", title);
            context.startActivity(startIntent);
        }
    }

    // Static helpers used from the delayed Runnable in start()
    public static final BaseActivity getActivity(OperateTyyActivity $this) {
        return $this.activity;
    }

    /**
     * This only hides the loading indicator, so the activity stays open after the check.
     */
    public static final void finishActivity(OperateTyyActivity $this) {
        $this.hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sctivity_operate_tyy;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OperateTyyActivity.this.finish();
            }
        });
        showAds((FrameLayout) findCachedView(R.id.firstAdContainer), (FrameLayout) findCachedView(R.id.secondAdContainer));
    }

    // Caches findViewById results by view id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = null;
        View view2 = (View) hashMap.get(Integer.valueOf(i));
        if (view2 == null) {
            View findViewById = findViewById(i);
            hashMap.put(Integer.valueOf(i), findViewById);
            view = findViewById;
        } else {
            view = view2;
        }
        return view;
    }

    /**
     * Shows the loading indicator, then after 5000 ms shows the "no projector found" toast and
     * hides the indicator. The Runnable is posted through the top bar, so it runs on the main
     * thread.
     */
    public final void start(View view) {
        showLoading("正在检测...");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(OperateTyyActivity.getActivity(OperateTyyActivity.this), "未检测到投影仪设备", 0).show();
                OperateTyyActivity.finishActivity(OperateTyyActivity.this);
            }
        }, 5000L);
    }
}
