/*
 * Title search screen: when the keyboard's search action fires, the text in et_title is matched
 * through ArticleDatabase and the results fill a three-column grid whose items open
 * ArticleDetailActivity. initViews sets up the top bar, builds the grid and its adapter, and then
 * attaches the editor listener.
 */
package tai.mengzhu.circle.activty;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ynosi.ozbbh.giia.R;

import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.SouSuoAdapter;
import tai.mengzhu.circle.data.ArticleDatabase;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.ArticleModel;

public class SouSuoActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    private SouSuoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sousuo;
    }

    @Override
    protected void initViews() {

        topbar.setTitle("影视搜索");
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(view -> {
            onBackClick(view);
        });

        initRecyclerView();
        // Must come after initRecyclerView, because the adapter field is null until that method
        // creates it; the empty layout shows whenever the list has no items, including before the
        // first search.
        adapter.setEmptyView(R.layout.empty_ui);

        et_title.setOnEditorActionListener((view, i, event) -> {
            return onSearchAction(view, i, event);
        });
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 搜索框
     */
    private boolean onSearchAction(TextView view, int i, KeyEvent event) {
        // Only the search IME action runs a query; every other action id falls through. The text
        // is trimmed, so "  abc " searches for "abc", and each search replaces the whole list.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            List<ArticleModel> searchByTitle = ArticleDatabase.searchByTitle(et_title.getText().toString().trim());
            adapter.setList(searchByTitle);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Spacing is given in pixels: on a screen with density 3, 12 dp becomes 36 px and 10 dp
        // becomes 30 px. The span count of 3 matches the layout manager.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 10)));

        // Starts with no data; the search handler fills it later through setList.
        adapter = new SouSuoAdapter(null);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Qualified with SouSuoActivity.this because the callback parameter named adapter
                // hides the field.
                ArticleModel model = SouSuoActivity.this.adapter.getItem(position);
                ArticleDetailActivity.start(context, model);
            }
        });
    }

}
