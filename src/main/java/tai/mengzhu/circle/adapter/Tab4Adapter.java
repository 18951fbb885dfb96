/*
 * Builds a two-level list: each Tab4Model becomes a titled row with a nested three-column grid of
 * its names, backed by a new Tab4SubAdapter. A click on a name passes up from the sub-adapter to
 * this adapter, which swaps in the row's own index before calling its listener.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.ynosi.ozbbh.giia.R;

import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.Tab4Model;

public class Tab4Adapter extends BaseQuickAdapter<Tab4Model, BaseViewHolder> {
    public Tab4Adapter() {
        super(R.layout.tab4_item);
    }

    /**
     * May be null; the click callback checks it before use. It is read when the click happens, so
     * a listener set after rows were bound still receives clicks.
     */
    private Tab4SubAdapter.OnItemClickListener itemClickListener;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tab4Model item) {
        helper.setText(R.id.title,item.title);
        RecyclerView list = helper.getView(R.id.list);
        // Every bind gives the nested list a new layout manager and a new sub-adapter, so no state
        // carries over between rows. A reused row keeps its one spacing decoration.
        list.setLayoutManager(new GridLayoutManager(getContext(),3));
        // The check stops recycled rows from adding another decoration on each rebind, which would
        // add spacing again each time.
        if (list.getItemDecorationCount() == 0) {
            list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 14), QMUIDisplayHelper.dp2px(getContext(), 9)));
        }

        Tab4SubAdapter adapter = new Tab4SubAdapter();
        list.setAdapter(adapter);
        adapter.setList(item.names);
        adapter.setOnItemClickListener(new Tab4SubAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String name) {
                if (itemClickListener != null){
                    // getItemPosition finds the row's index from the item when the click happens,
                    // so the reported position reflects any inserts or removals since binding; the
                    // position argument from the sub-adapter is ignored.
                    itemClickListener.onItemClick(getItemPosition(item),name);
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public Tab4Adapter setOnItemClickListener(Tab4SubAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

}
