/*
 * File helpers for the private album: reading a path's extension and copying a file byte for byte.
 */
package tai.mengzhu.circle.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaFileUtils {

    /**
     * 最后一个点之后的文字；没有点时为空串。
     */
    public static String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        // "a.b.mp4" gives "mp4", "video" gives "", and "clip." gives "".
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of file, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            // Both streams are closed by try-with-resources before the result is returned.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // 复制到一半失败时删掉残缺的文件，相册里不留坏视频
            new File(to).delete();
            return false;
        }
    }
}
