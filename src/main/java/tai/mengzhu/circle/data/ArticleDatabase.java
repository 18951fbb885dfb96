/*
 * Reads article rows from the datamodel table of a SQLite file bundled as the asset data.db.
 * openDatabase copies the asset into the app's databases directory the first time, then opens that
 * copy. Each static query opens its own connection, maps every row's title, img and content
 * columns into an ArticleModel (content goes to url), and closes the cursor and database before
 * returning. When no database can be opened, a query returns an empty list instead.
 */
package tai.mengzhu.circle.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleDatabase {
    //通过标题进行搜索
    public static List<ArticleModel> searchByTitle(String key) {
        SQLiteDatabase db = new ArticleDatabase().openDatabase(App.getContext());
        if (db == null) {
            return new ArrayList<>();
        }
        // The key is bound as a parameter and wrapped in %, so "爱" becomes "%爱%" and matches any
        // title containing it. A % or _ inside the key also acts as a LIKE wildcard.
        Cursor cursor = db.rawQuery("select * from datamodel where title like ?", new String[]{"%" + key + "%"});
        List<ArticleModel> articleModels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ArticleModel bean = new ArticleModel();
                bean.title = cursor.getString(cursor.getColumnIndex("title"));
                bean.img = cursor.getString(cursor.getColumnIndex("img"));
                bean.url = cursor.getString(cursor.getColumnIndex("content"));
                articleModels.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return articleModels;
    }

    //通过类型进行搜索
    public static List<ArticleModel> searchByType(String key) {
        SQLiteDatabase db = new ArticleDatabase().openDatabase(App.getContext());
        if (db == null) {
            return new ArrayList<>();
        }
        Cursor cursor = db.rawQuery("select * from datamodel where type like ?", new String[]{"%" + key + "%"});
        List<ArticleModel> articleModels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // As in searchByTitle, type is not filled here; only loadAll reads it.
                ArticleModel bean = new ArticleModel();
                bean.title = cursor.getString(cursor.getColumnIndex("title"));
                bean.img = cursor.getString(cursor.getColumnIndex("img"));
                bean.url = cursor.getString(cursor.getColumnIndex("content"));
                articleModels.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return articleModels;
    }

    public static List<ArticleModel> loadAll() {
        SQLiteDatabase db = new ArticleDatabase().openDatabase(App.getContext());
        if (db == null) {
            return new ArrayList<>();
        }
        Cursor cursor = db.rawQuery("select * from datamodel", null);
        List<ArticleModel> articleModels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ArticleModel bean = new ArticleModel();
                bean.title = cursor.getString(cursor.getColumnIndex("title"));
                bean.img = cursor.getString(cursor.getColumnIndex("img"));
                // type is read from the subType column, not from the type column that searchByType
                // filters on.
                bean.type = cursor.getString(cursor.getColumnIndex("subType"));
                bean.url = cursor.getString(cursor.getColumnIndex("content"));
                articleModels.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return articleModels;

    }

    public SQLiteDatabase openDatabase(Context context) {
        // The path is fixed under /data/data/<package>/databases. mkdir below creates only that
        // last directory.
        String pathStr = "/data/data/" + context.getPackageName() + "/databases";
        String absDir = pathStr + "/" + "data.db";
        File file = new File(absDir);
        //判断数据库是否存在
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File f = new File(pathStr);
            Log.i("test", "pathStr=" + f);
            Log.i("test", f.mkdir() ? "创建成功" : "创建失败");
            // try-with-resources closes both streams whether or not the copy succeeds, before the
            // recursive open below.
            try (InputStream is = context.getAssets().open("data.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test", "" + is);
                int len = -1;
                byte[] buffer = new byte[1024];
                // 将assets下的data.db拷贝到数据库目录
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy is removed so that the next call copies again. The caller gets
                // null instead of a database and lists nothing.
                file.delete();
                return null;
            }
            // The file now exists, so this second call takes the first branch and opens it; the
            // recursion goes only one level deep.
            return openDatabase(context);
        }
    }
}
