/*
 * Binds TitleModel items to rows whose title text comes from title and whose background comes from
 * the drawable resource id held in img.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ynosi.ozbbh.giia.R;

import java.util.List;

import tai.mengzhu.circle.entity.TitleModel;

public class Tab3Adapter1 extends BaseQuickAdapter<TitleModel, BaseViewHolder> {
    public Tab3Adapter1(@Nullable List<TitleModel> data) {
        super(R.layout.item_tab3_adapter1, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TitleModel item) {
        helper.setText(R.id.title, item.title);
        // img must hold a drawable resource id, not a url, because it is applied directly as the
        // bg view's background resource.
        helper.setBackgroundResource(R.id.bg, item.img);
    }
}
