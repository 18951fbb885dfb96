/*
 * Drives the article screens end to end and queries ArticleDatabase directly. Each UI test starts
 * from the launcher through Screens, clicks an entry, then reads the rows the new screen's list
 * adapter holds. The category list, the search results and the "more" list are all read through
 * the same `rv` list id. The last two tests check database behaviour with no UI: that queries
 * leave no database open, and that a failed copy yields an empty list and a later query copies
 * again.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ynosi.ozbbh.giia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.FeiLeiActivity;
import tai.mengzhu.circle.data.ArticleDatabase;
import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * Reads the adapter's backing list rather than the views, so rows that are off screen still
     * count. The cast is unchecked because the holder type of the screen's adapter is not known
     * here.
     */
    @SuppressWarnings("unchecked")
    private static List<ArticleModel> rows(Activity screen) {
        return ((BaseQuickAdapter<ArticleModel, ?>) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter()).getData();
    }

    @Test
    public void categoryListsOnlyItsRowsAndOpensTheDetail() {
        Activity main = Screens.launch();
        main.findViewById(R.id.more_us).performClick();
        Activity feilei = Screens.next(main);
        List<ArticleModel> rows = rows(feilei);
        // The assertion message is the row's url, so a failing check names the row that does not
        // belong to the category.
        assertEquals(26, rows.size());
        for (ArticleModel row : rows) {
            assertTrue(row.url, row.url.contains("美国"));
        }

        Screens.clickItem(feilei.findViewById(R.id.rv), 3);
        Activity detail = Screens.next(feilei);
        assertEquals(ArticleDetailActivity.class, detail.getClass());
        // texts only collects visible, non-empty text views, so this proves the detail screen
        // actually displays the clicked row's title and url.
        assertTrue(Screens.texts(detail).contains(rows.get(3).title));
        assertTrue(Screens.texts(detail).contains(rows.get(3).url));
    }

    @Test
    public void categoryWithoutPosListsNothing() {
        // The intent carries no "pos" extra, unlike the one a category click sends, so the screen
        // must cope with the missing extra by listing nothing.
        Activity feilei = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FeiLeiActivity.class));
        assertEquals(0, rows(feilei).size());
    }

    @Test
    public void searchListsMatchingTitlesOrTheEmptyView() {
        Activity main = Screens.launch();
        main.findViewById(R.id.search).performClick();
        Activity search = Screens.next(main);
        assertTrue(Screens.texts(search).contains("没有找到相关影视"));

        EditText title = search.findViewById(R.id.et_title);
        title.setText("星");
        // Firing the IME search action stands in for pressing the keyboard's search key. Idling
        // afterwards lets any results posted to the main looper reach the adapter before the rows
        // are counted.
        title.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
        assertEquals(6, rows(search).size());
        for (ArticleModel row : rows(search)) {
            assertTrue(row.title.contains("星"));
        }
        Screens.clickItem(search.findViewById(R.id.rv), 0);
        // rows(search) is read again here because the adapter's list can change with every search.
        assertTrue(Screens.texts(Screens.next(search)).contains(rows(search).get(0).url));

        title.setText("不存在的片名");
        title.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
        assertEquals(0, rows(search).size());
        assertTrue(Screens.texts(search).contains("没有找到相关影视"));
    }

    @Test
    public void moreListsRowsTwentyToFiftyNine() {
        Activity main = Screens.launch();
        main.findViewById(R.id.more).performClick();
        Activity more = Screens.next(main);
        // loadAll gives the full table in order, so indexes 20 and 59 bound the expected window:
        // 59 - 20 + 1 = 40 rows.
        List<ArticleModel> all = ArticleDatabase.loadAll();
        assertEquals(40, rows(more).size());
        assertEquals(all.get(20).title, rows(more).get(0).title);
        assertEquals(all.get(59).title, rows(more).get(39).title);

        Screens.clickItem(more.findViewById(R.id.rv), 0);
        assertTrue(Screens.texts(Screens.next(more)).contains(all.get(20).title));
    }

    @Test
    public void everyQueryClosesItsDatabase() {
        // This first query runs before the baseline is taken, so a database copy or open that
        // happens only once stays out of the comparison.
        ArticleDatabase.loadAll();
        // getActiveDatabases is a hidden static method, so it is reached through reflection. Each
        // of the three queries below must close whatever it opens, or the count rises.
        int open = ReflectionHelpers.<List<?>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases").size();
        ArticleDatabase.searchByTitle("星");
        ArticleDatabase.searchByType("美国");
        ArticleDatabase.loadAll();
        assertEquals(open, ReflectionHelpers.<List<?>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases").size());
    }

    @Test
    public void aFailedCopyListsNothingAndTheNextQueryCopiesAgain() throws Exception {
        File dir = new File("/data/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/databases");
        File[] old = dir.listFiles();
        // listFiles returns null when the directory does not exist, hence the null guard. The
        // files go first because File.delete only removes an empty directory.
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        dir.delete();
        // 数据库目录的位置被一个文件占着，拷贝失败
        assertTrue(dir.createNewFile());
        try {
            assertEquals(0, ArticleDatabase.searchByTitle("星").size());
        } finally {
            // The blocking file is removed even when the assertion fails. Otherwise later queries
            // in the same run would keep failing to copy.
            dir.delete();
        }
        // Six is the same count the search test expects for "星", so a full copy happened after the
        // failed one.
        assertEquals(6, ArticleDatabase.searchByTitle("星").size());
    }
}
