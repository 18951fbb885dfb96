/*
 * Adds nothing to Tab3Adapter2; data, layout and binding all come from the parent.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.Nullable;

import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

/**
 * The "more" grid shows the same article cell as Tab3Adapter2: image and title.
 */
public class HomeAdapter extends Tab3Adapter2 {
    public HomeAdapter(@Nullable List<ArticleModel> data) {
        super(data);
    }
}
