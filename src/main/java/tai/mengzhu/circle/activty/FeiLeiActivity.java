/*
 * Shows a three-column grid of articles for one category, chosen by an index passed in the
 * starting Intent. initViews maps the index to a title and a type keyword, loads the matching rows
 * from ArticleDatabase and gives them to the adapter. Tapping a cell opens the detail screen for
 * that article.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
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
import tai.mengzhu.circle.adapter.FeiLeiAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.ArticleModel;

public class FeiLeiActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private FeiLeiAdapter adapter;

    /**
     * The index is stored under "pos"; initViews handles the values 0 to 6.
     */
    public static void start(Context context, int index) {
        Intent starter = new Intent(context, FeiLeiActivity.class);
        starter.putExtra("pos", index);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feilei;
    }

    @Override
    protected void initViews() {
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // The decoration gets the same span count of 3 as the layout manager. Both spacing values
        // are 12 dp converted to pixels for this display.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 12)));
        // The adapter starts with no data; setList in the switch supplies the rows.
        adapter = new FeiLeiAdapter(null);
        rv.setAdapter(adapter);
        // The value is -1 when the extra is absent. That value, and any index outside 0 to 6,
        // matches no case, so the title stays unset and the grid stays empty.
        int pos = getIntent().getIntExtra("pos", -1);
        switch (pos) {
            case 0:
                topbar.setTitle("灾难片");
                // searchByType wraps the keyword in %, so any row whose type text contains "灾难"
                // anywhere matches.
                adapter.setList(ArticleDatabase.searchByType("灾难"));
                break;
            case 1:
                topbar.setTitle("爱情片");
                adapter.setList(ArticleDatabase.searchByType("爱情"));
                break;
            case 2:
                topbar.setTitle("科幻片");
                adapter.setList(ArticleDatabase.searchByType("科幻"));
                break;
            case 3:
                topbar.setTitle("喜剧片");
                adapter.setList(ArticleDatabase.searchByType("喜剧"));
                break;
            case 4:
                topbar.setTitle("更多国产大片");
                adapter.setList(ArticleDatabase.searchByType("国产"));
                break;
            case 5:
                topbar.setTitle("更多经典美剧");
                adapter.setList(ArticleDatabase.searchByType("美国"));
                break;
            case 6:
                topbar.setTitle("中国经典");
                adapter.setList(ArticleDatabase.searchByType("中国"));
                break;
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The parameter named adapter shadows the field, so the field is reached through
                // FeiLeiActivity.this.
                ArticleModel articleModel = FeiLeiActivity.this.adapter.getItem(position);
                ArticleDetailActivity.start(context, articleModel);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }
}
