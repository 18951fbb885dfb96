/*
 * Serializable article record passed between screens as an Intent extra.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String img;
    /**
     * ArticleDatabase 把 content 列放在这里。
     */
    public String url;
    public String type;
}
