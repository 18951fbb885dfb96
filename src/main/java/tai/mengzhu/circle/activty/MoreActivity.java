/*
 * Shows a fixed slice of all articles in a two-column grid and opens the detail screen for the
 * tapped item.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ynosi.ozbbh.giia.R;

import tai.mengzhu.circle.data.ArticleDatabase;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.ArticleModel;

public class MoreActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private HomeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("更多影视");
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // The decoration gets the same span count of 2 as the layout manager. Its spacing values
        // are 12 dp and 13 dp converted to pixels.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 13)));
        // subList(20, 60) keeps rows 20 through 59, which is 40 items, as a view of the loaded
        // list. It needs at least 60 rows. With fewer, including the empty list loadAll returns
        // when the database cannot be opened, subList throws IndexOutOfBoundsException.
        adapter = new HomeAdapter(ArticleDatabase.loadAll().subList(20, 60));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's adapter parameter shadows the field, so the field is reached
                // through MoreActivity.this.
                ArticleModel articleModel = MoreActivity.this.adapter.getItem(position);
                ArticleDetailActivity.start(context, articleModel);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }
}
