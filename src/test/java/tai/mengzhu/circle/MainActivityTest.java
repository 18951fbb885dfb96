/*
 * Checks the launcher screen's three lists and the two ways out of it. A category click is checked
 * only at the intent level: it must target FeiLeiActivity with the clicked position as "pos". A
 * brand click inside the nested remote lists is followed onto OperateTyyActivity, whose
 * placeholder ads, progress dialog and timed toast are verified. The timing is pinned by advancing
 * the paused main looper's clock in two steps.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ynosi.ozbbh.giia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import tai.mengzhu.circle.activty.FeiLeiActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.OperateTyyActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsItsListsAndACategoryOpensFeiLei() {
        Activity main = Screens.launch();
        assertEquals(MainActivity.class, main.getClass());
        RecyclerView category = main.findViewById(R.id.rv_category);
        assertEquals(4, category.getAdapter().getItemCount());
        assertEquals(20, ((RecyclerView) main.findViewById(R.id.rv_article)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.rv_remote)).getAdapter().getItemCount());

        Screens.clickItem(category, 2);
        // The intent is only inspected, not started, so getIntExtra's default of -1 shows a
        // missing extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeiLeiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("pos", -1));
    }

    @Test
    public void brandOpensProjectorCheckThatFindsNoProjector() {
        Activity main = Screens.launch();
        RecyclerView rows = main.findViewById(R.id.rv_remote);
        // 行重新绑定后，每个品牌列表的间距仍只有一份
        rows.getAdapter().notifyDataSetChanged();
        // Idling lets the rebind run before the check. A decoration added on every bind would make
        // the count grow past one.
        Screens.idle();
        for (int i = 0; i < 6; i++) {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so all
            // six rows must fit on screen.
            assertEquals(1, ((RecyclerView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.list)).getItemDecorationCount());
        }
        RecyclerView brands = rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.list);
        Screens.clickItem(brands, 1);

        OperateTyyActivity check = Screens.next(main);
        assertEquals("明基投影仪遥控器", ((QMUITopBarLayout) check.findViewById(R.id.topBar)).getTitleView().getText().toString());
        // 两个广告位都放了占位广告
        for (int id : new int[]{R.id.firstAdContainer, R.id.secondAdContainer}) {
            FrameLayout container = check.findViewById(id);
            assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());
        }

        // "开始检测" 按钮（android:onClick="start"）
        ((ViewGroup) check.findViewById(R.id.firstAdContainer).getParent()).getChildAt(2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After 4900 ms no toast may exist, and after 100 ms more it must. Together the two steps
        // pin the detection delay to 5000 ms after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("未检测到投影仪设备", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
