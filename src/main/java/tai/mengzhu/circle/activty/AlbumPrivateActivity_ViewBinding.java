/*
 * Binds the three views that AlbumPrivateActivity marks with @BindView. It looks each one up by id
 * in the given root view and stores it in the matching field.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ynosi.ozbbh.giia.R;

public class AlbumPrivateActivity_ViewBinding implements Unbinder {
    @UiThread
    public AlbumPrivateActivity_ViewBinding(AlbumPrivateActivity t, View view) {
        t.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        t.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        t.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // No bindings are held by this object.
    }
}
