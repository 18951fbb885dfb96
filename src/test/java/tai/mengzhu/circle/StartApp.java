/*
 * Renders the launcher screen for inspection rather than asserting anything. It starts the
 * launcher through Screens at a fixed 360×760 dp size, prints its visible texts and draws the
 * decor view into a PNG. Native graphics mode is what makes the drawing produce real pixels.
 */
package tai.mengzhu.circle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start (README): opens the manifest's launcher activity under Robolectric, prints the
 * texts of its screen and writes target/launcher.png. Run with {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {

    @Test
    public void start() throws IOException {
        Activity launcher = Screens.launch();
        View screen = launcher.getWindow().getDecorView();
        System.out.println(launcher.getClass().getName() + " shows:");
        Screens.texts(launcher).forEach(text -> System.out.println("  " + text));

        // The decor view has a size only after Screens.launch has run setup and laid the view out,
        // so the bitmap is made afterwards.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If target does not exist, the stream
        // throws and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/launcher.png");
    }
}
