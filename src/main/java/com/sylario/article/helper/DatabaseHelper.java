/*
 * Runs SELECT queries against a bundled SQLite file. Each static method opens the database through
 * openDatabase, which copies assets/data.db into the app's databases folder on first use. It then
 * runs one raw query, copies named columns from every row into a new list, and closes the cursor
 * and the database. Each call opens its own connection, so calls share no state beyond the copied
 * file.
 */
package com.sylario.article.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sylario.article.App;
import com.sylario.article.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {

    /**
     * Returns the content column of every guyanmodel row, in the order SQLite yields them. An
     * empty table gives an empty list because moveToFirst returns false.
     */
    public static List<String> getGuyanContents() {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        Cursor cursor = db.rawQuery("select * from guyanmodel ", null);
        List<String> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex gives -1 for a missing column, which makes getString throw, so
                // the column names must match the bundled schema.
                String content = cursor.getString(cursor.getColumnIndex("content"));
                list.add(content);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<String> getContentsByName(String name) {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        // name is bound as a parameter rather than joined into the SQL text, so quotes in it need
        // no escaping.
        Cursor cursor = db.rawQuery("select * from datamodel where name = ?", new String[]{name});
        List<String> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String content = cursor.getString(cursor.getColumnIndex("content"));
                list.add(content);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<DataModel> getDataModels() {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        // Grouping by name yields one row per distinct name. img is not aggregated, so SQLite
        // takes it from one of that group's rows. Only title and img are set; content stays null.
        Cursor cursor = db.rawQuery("select name,img from datamodel group by name", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("name"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<DataModel> getAudioModels(String type) {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        // LIMIT 0,200 skips no rows and returns at most 200. The url column is stored in content,
        // so callers read the audio address from there.
        Cursor cursor = db.rawQuery("select * from storyaudiomodel where type1 =? limit 0 ,200", new String[]{type});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("url"));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<DataModel> getStoryModels(String type) {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        // Same shape as getAudioModels but with no row limit, and content comes from the content
        // column.
        Cursor cursor = db.rawQuery("select * from storymodel where type =?", new String[]{type});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Opens data.db in the app's databases folder, copying assets/data.db there first when it is
     * absent. Returns null if the copy fails.
     */
    public SQLiteDatabase openDatabase(Context context) {
        // Holds the folder that contains data.db, not the file path. The file path is rebuilt from
        // it on the next line.
        String DB_FULL_PATH = context.getDatabasePath("data.db").getParent();
        File destCacheDir = new File(DB_FULL_PATH + "/data.db");
        if (destCacheDir.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(destCacheDir, null);
        } else {
            File pathStr = new File(DB_FULL_PATH);
            Log.i("test", "pathStr=" + pathStr);
            // mkdir creates only the last folder and returns false when it already exists. The
            // result is only logged, and the copy is attempted either way.
            boolean is = pathStr.mkdir();
            Log.i("test", is ? "创建成功" : "创建失败");
        }
        // 从assets中复制数据库后重新打开
        try (InputStream is1 = context.getAssets().open("data.db");
             FileOutputStream os = new FileOutputStream(destCacheDir)) {
            Log.i("test", "" + is1);
            int i = 0;
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the i bytes just read into the 1024-byte buffer.
            while ((i = is1.read(buffer)) > 0) {
                os.write(buffer, 0, i);
            }
            os.flush();//清空缓存数据
        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy would be opened as is by every later call.
            destCacheDir.delete();
            return null;
        }
        // The file now exists, so this call takes the first branch and opens it. The recursion
        // goes only one level deep.
        return openDatabase(context);
    }
}
