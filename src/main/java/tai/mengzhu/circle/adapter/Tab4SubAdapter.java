/*
 * Shows a flat list of name strings, one per row. A click on a row's name view is reported through
 * the nested OnItemClickListener with that name and a position of -1.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ynosi.ozbbh.giia.R;

public class Tab4SubAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab4SubAdapter() {
        super(R.layout.item_sub_tab4);
    }

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String name);
    }

    /**
     * The position is always passed as -1, so a listener must identify the row by the name or by
     * its own context.
     */
    private void notifyItemClick(String name, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(-1, name);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.name,item);
        // Each bind attaches a new click listener to the name view, replacing the one from the
        // row's previous item, so the captured item always matches the text shown.
        helper.getView(R.id.name).setOnClickListener(v -> {
            notifyItemClick(item, v);
        });
    }

    /**
     * Returns this so it can be chained after construction, as Tab4Adapter does not do but other
     * callers may.
     */
    public Tab4SubAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

}
