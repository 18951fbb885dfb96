/*
 * Pairs a display title with an image resource id, and getData builds a fixed four-entry list of
 * such pairs, each title matched to one mipmap resource.
 */
package tai.mengzhu.circle.entity;

import com.ynosi.ozbbh.giia.R;

import java.util.ArrayList;
import java.util.List;

public class TitleModel {
    public String title;
    public int img;

    public TitleModel(String title, int img) {
        this.title = title;
        this.img = img;
    }

    public static List<TitleModel> getData() {
        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        List<TitleModel> list = new ArrayList<>();
        list.add(new TitleModel("灾难片", R.mipmap.adapter_bg1));
        list.add(new TitleModel("爱情片", R.mipmap.adapter_bg2));
        list.add(new TitleModel("科幻片", R.mipmap.adapter_bg3));
        list.add(new TitleModel("喜剧片", R.mipmap.adapter_bg4));
        return list;
    }
}
