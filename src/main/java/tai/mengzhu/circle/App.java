/*
 * Application subclass that keeps itself in a static field so helpers can reach a Context, and
 * places the private album inside the app's internal files directory.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import java.io.File;

public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 私密相册目录，以 "/" 结尾，调用方直接拼接文件名。
     */
    public static String getAlbumDir() {
        // Valid only after onCreate has stored context; the directory is created on demand on
        // every call.
        File dir = new File(context.getFilesDir(), "album");
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
