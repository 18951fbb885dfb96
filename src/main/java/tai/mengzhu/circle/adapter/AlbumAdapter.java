/*
 * Binds LocalVideoInfo items to rows showing the name, a time text, a formatted size and a cover
 * image that Glide loads from the item's url.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.pickmedialib.MediaUtils;
import com.ynosi.ozbbh.giia.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tai.mengzhu.circle.entity.LocalVideoInfo;

public class AlbumAdapter extends BaseQuickAdapter<LocalVideoInfo, BaseViewHolder> {

    public AlbumAdapter(List<LocalVideoInfo> list) {
        super(R.layout.item_ablum, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalVideoInfo item) {
        helper.setText(R.id.title, item.getName());

        String duration = "";
        // One value is read in two ways: with the flag set, it is treated as milliseconds since
        // the epoch and shown as a local yyyy-MM-dd HH:mm:ss date and time; otherwise
        // MediaUtils.formatDuration shows it as a length.
        if (item.isShowCreateTime()){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            duration = sdf.format(new Date(item.getDuration()));
        } else {
            duration =  MediaUtils.formatDuration(item.getDuration());
        }
        helper.setText(R.id.duration, duration);
        helper.setText(R.id.size, MediaUtils.formatSize(item.getSize()));

        Glide.with(getContext()).load(item.getUrl()).into((ImageView) helper.getView(R.id.cover));

    }
}
