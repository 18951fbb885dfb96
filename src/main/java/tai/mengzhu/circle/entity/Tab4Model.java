/*
 * Holds a title and a list of names, storing the caller's list itself, so later changes to it show
 * here.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

public class Tab4Model {
    public String title;
    public List<String> names;

    public Tab4Model(String title, List<String> names) {
        this.title = title;
        this.names = names;
    }
}
