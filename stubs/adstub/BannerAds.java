package adstub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the banner ad service, which is not rebuilt here: it serves no ads and fetches
 * nothing, it only gives a visible placeholder banner for an ad container.
 */
public final class BannerAds {
    private BannerAds() {
    }

    public static View load(Context context) {
        TextView banner = new TextView(context);
        banner.setText("广告");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.parseColor("#546E7A"));
        banner.setGravity(Gravity.CENTER);
        int height = Math.round(50 * context.getResources().getDisplayMetrics().density);
        banner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        return banner;
    }
}
