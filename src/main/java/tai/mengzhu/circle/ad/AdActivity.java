/*
 * Base for screens with up to two banner slots; subclasses call loadBannerAd with their
 * containers.
 */
package tai.mengzhu.circle.ad;

import android.widget.FrameLayout;

import adstub.BannerAds;
import tai.mengzhu.circle.base.BaseActivity;

/**
 * 带广告位的页面基类：广告由 stubs/ 中的占位广告填充。
 */
public abstract class AdActivity extends BaseActivity {

    protected void loadBannerAd(FrameLayout container, FrameLayout second) {
        showAds(container, second);
    }

    protected void showAds(FrameLayout first, FrameLayout second) {
        for (FrameLayout container : new FrameLayout[]{first, second}) {
            // A null slot is skipped, and each slot is cleared first so repeated calls replace the
            // banner instead of stacking.
            if (container != null) {
                container.removeAllViews();
                container.addView(BannerAds.load(this));
            }
        }
    }
}
