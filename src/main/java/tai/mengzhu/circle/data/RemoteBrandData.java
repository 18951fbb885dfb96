/*
 * Supplies six remote-control categories, each paired with six brand names, built into a shared
 * static list on first request.
 */
package tai.mengzhu.circle.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.entity.Tab4Model;

public class RemoteBrandData {
    private static final String[] brandsAir = {"格力", "海尔", "美的", "长虹", "志高", "华宝"};
    private static final String[] brandsTv = {"长虹", "三星", "创维", "TCL", "康佳", "海信"};
    private static final String[] brandsDvd = {"飞利浦", "索尼", "先锋", "松下", "杰科", "蓝光"};
    private static final String[] brandsStb = {"小米", "当贝", "腾讯", "创维", "魅盒", "泰捷"};
    private static final String[] brandsFan = {"美的", "艾美特", "格力", "先锋", "华生", "联创"};
    private static final String[] brandsProjector = {"雅图", "明基", "联想", "宏基", "纽曼", "海尔"};

    /**
     * The list is public and mutable. getModels fills it only while it is empty, so clearing it
     * elsewhere causes a refill on the next call, and entries added elsewhere prevent the fill.
     */
    public static List<Tab4Model> models = new ArrayList<>();

    public static List<Tab4Model> getModels() {
        if (models.isEmpty()) {
            // Arrays.asList returns fixed-size lists backed by these arrays, so the brand lists
            // cannot grow or shrink.
            models.add(new Tab4Model("空调遥控器", Arrays.asList(brandsAir)));
            models.add(new Tab4Model("电视遥控器", Arrays.asList(brandsTv)));
            models.add(new Tab4Model("DVD遥控器", Arrays.asList(brandsDvd)));
            models.add(new Tab4Model("机顶盒遥控器", Arrays.asList(brandsStb)));
            models.add(new Tab4Model("风扇遥控器", Arrays.asList(brandsFan)));
            models.add(new Tab4Model("投影仪遥控器", Arrays.asList(brandsProjector)));
        }
        return models;
    }
}
