/*
 * Sets up process-wide state at start: a static handle to the app, HTTP, the bundled database and
 * LitePal, and the folder for downloaded images.
 */
package com.sylario.article;

import android.app.Application;

import com.sylario.article.helper.DatabaseHelper;
import com.sylario.article.helper.HttpInitializer;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {

    private static App instance;

    /**
     * The running Application. Set first thing in onCreate, so it is null before that.
     */
    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other setup calls, so code they run can already use getContext.
        instance = this;
        HttpInitializer.initHttp(this);
        // 先把 assets 里的 data.db 复制到数据库目录，LitePal 再打开同一个库
        new DatabaseHelper().openDatabase(this);
        LitePal.initialize(this);
    }

    /**
     * 下载图片的保存目录。这里不创建目录，下载时会自动创建父目录。
     */
    public String getStoragePath() {
        return new File(getExternalFilesDir(null), "download").getPath();
    }
}
