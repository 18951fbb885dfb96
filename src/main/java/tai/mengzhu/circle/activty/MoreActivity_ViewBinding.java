/*
 * ButterKnife-style binder: the constructor looks up topbar and rv in the given view and writes
 * them straight into MoreActivity's fields, so those fields must be reachable from this package.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ynosi.ozbbh.giia.R;

/**
 * Binds MoreActivity views by id. The ids must exist in activity_more.
 */
public class MoreActivity_ViewBinding implements Unbinder {
    @UiThread
    public MoreActivity_ViewBinding(MoreActivity t, View view) {
        // The description string names the field in the error raised when the view is missing or
        // of another type.
        t.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        t.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // No bindings are held by this object.
    }
}
