/*
 * All navigation goes through start, which turns an intent's component class name into an
 * Activity, runs it through Robolectric's full setup and then drains the main looper. launch
 * resolves the manifest's launcher intent. next takes the intent that a screen last asked
 * Robolectric to start. clickItem and idle settle posted work so tests can read views right away.
 * texts flattens the visible view tree into strings for assertions.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Moves through the app as a user would: the launcher entry of the manifest, then each screen
 * that the previous one started.
 */
public final class Screens {
    private Screens() {
    }

    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the screen that {@code from} asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns. Calling next twice for one start
        // therefore finds no intent, and start then fails on null.
        return (T) start(shadowOf(from).getNextStartedActivity());
    }

    public static Activity start(Intent intent) {
        try {
            // asSubclass throws ClassCastException if the component is not an Activity. A missing
            // class becomes an AssertionError, so callers need no throws clause.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        // idle only runs tasks that are already due. Delayed tasks need the looper's clock
        // advanced, as with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickItem(RecyclerView list, int position) {
        // The holder exists only for laid-out rows. An off-screen position gives null here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Waits for the work that a screen hands to its own threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about 5 seconds. On timeout it returns
        // without failing, so the caller must assert the condition itself.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Every text shown on the screen, in layout order. */
    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        texts(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void texts(View view, List<String> out) {
        // A view that is gone or invisible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text is not recursed into and adds nothing. A QMUIQQFaceView is
        // added even when its text is empty, as long as the text is not null.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof QMUIQQFaceView && ((QMUIQQFaceView) view).getText() != null) {
            out.add(((QMUIQQFaceView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
