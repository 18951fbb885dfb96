/*
 * Connects SouSuoActivity's three view fields to views found by id under source; this must happen
 * before the activity uses those fields.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ynosi.ozbbh.giia.R;

public class SouSuoActivity_ViewBinding implements Unbinder {

  @UiThread
  public SouSuoActivity_ViewBinding(SouSuoActivity target, View source) {
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted field name is used in that error message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  /**
   * The target keeps its field references after this call.
   */
  @Override
  public void unbind() {
    // No bindings are held by this object.
  }
}
