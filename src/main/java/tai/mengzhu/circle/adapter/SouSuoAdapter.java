/*
 * Binds search results of type ArticleModel to grid cells: Glide loads img into the cell image,
 * showing the launcher icon as a placeholder, and the title text is set below it.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ynosi.ozbbh.giia.R;

import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

public class SouSuoAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public SouSuoAdapter(@Nullable List<ArticleModel> data) {
        super(R.layout.item_sousuo_adapter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleModel item) {
        // Loading into a recycled cell's ImageView through Glide replaces the request made for the
        // cell's previous item, so old covers do not appear on new results.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }

}
