/*
 * Home screen wiring: each button starts another screen, and three RecyclerViews are filled from
 * static data. The category grid and the fixed buttons open FeiLeiActivity with an int, the
 * article grid opens ArticleDetailActivity with the tapped ArticleModel, and the remote-brand list
 * opens OperateTyyActivity with a name string.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ynosi.ozbbh.giia.R;

import tai.mengzhu.circle.adapter.Tab3Adapter1;
import tai.mengzhu.circle.adapter.Tab3Adapter2;
import tai.mengzhu.circle.adapter.Tab4Adapter;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.data.ArticleDatabase;
import tai.mengzhu.circle.data.RemoteBrandData;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.TitleModel;

/**
 * 首页：搜索、分类、更多入口、影视列表、私密相册和遥控器品牌。
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(getString(R.string.app_name));
        findViewById(R.id.search).setOnClickListener(v -> startActivity(new Intent(context, SouSuoActivity.class)));
        // These buttons pass the fixed values 4, 5 and 6 in the same argument where a category tap
        // passes its position.
        findViewById(R.id.more_cn).setOnClickListener(v -> FeiLeiActivity.start(context, 4));
        findViewById(R.id.more_us).setOnClickListener(v -> FeiLeiActivity.start(context, 5));
        findViewById(R.id.classic_cn).setOnClickListener(v -> FeiLeiActivity.start(context, 6));
        findViewById(R.id.more).setOnClickListener(v -> startActivity(new Intent(context, MoreActivity.class)));
        findViewById(R.id.album).setOnClickListener(v -> startActivity(new Intent(context, AlbumPrivateActivity.class)));

        RecyclerView category = findViewById(R.id.rv_category);
        category.setLayoutManager(new GridLayoutManager(context, 4));
        // Four columns, no row gap, and 8 dp between columns with no outer margin.
        category.addItemDecoration(new GridSpaceItemDecoration(4, 0, QMUIDisplayHelper.dp2px(context, 8)));
        Tab3Adapter1 categoryAdapter = new Tab3Adapter1(TitleModel.getData());
        category.setAdapter(categoryAdapter);
        // The position is forwarded as is, so the order of TitleModel.getData() decides what each
        // cell opens.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> FeiLeiActivity.start(context, position));

        RecyclerView article = findViewById(R.id.rv_article);
        article.setLayoutManager(new GridLayoutManager(context, 3));
        // Three columns with 12 dp between rows and 10 dp between columns.
        article.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 10)));
        // Shows only the first 20 articles; subList(0, 20) requires loadAll to return at least 20.
        Tab3Adapter2 articleAdapter = new Tab3Adapter2(ArticleDatabase.loadAll().subList(0, 20));
        article.setAdapter(articleAdapter);
        // getItem reads the adapter's current data, so the model passed on is the one on screen.
        articleAdapter.setOnItemClickListener((adapter, view, position) -> ArticleDetailActivity.start(context, articleAdapter.getItem(position)));

        RecyclerView remote = findViewById(R.id.rv_remote);
        remote.setLayoutManager(new LinearLayoutManager(context));
        Tab4Adapter remoteAdapter = new Tab4Adapter();
        remote.setAdapter(remoteAdapter);
        remoteAdapter.setList(RemoteBrandData.getModels());
        // Passes the listener's name argument followed directly by the tapped item's title, with
        // no separator.
        remoteAdapter.setOnItemClickListener((position, name) ->
                OperateTyyActivity.companion.launch(context, name + remoteAdapter.getItem(position).title));
    }
}
