/*
 * Sets up RxHttp's OkHttpClient with a file-backed cookie store, 10-second timeouts, debug
 * logging, and a response cache under the app's cache folder.
 */
package com.sylario.article.helper;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * getExternalCacheDir() is null when shared storage is unavailable; the internal cache
     * folder is used then.
     */
    public static void initHttp(Application application) {
        File cacheRoot = application.getExternalCacheDir() != null ? application.getExternalCacheDir() : application.getCacheDir();
        File cookieDir = new File(cacheRoot,"RxHttpCookie");
        OkHttpClient httpsOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(httpsOkHttpClient);
        RxHttp.setDebug(true,true);

        //设置缓存目录
        File cacheDir = new File(cacheRoot,"RxHttpCache");
        // The cache is capped at 100 * 1000 = 100,000 bytes. REQUEST_NETWORK_FAILED_READ_CACHE
        // tries the network first and falls back to the cached response when the request fails.
        RxHttpPlugins.setCache(cacheDir, 100 * 1000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // The time parameter is left out of cache keys, so requests that differ only in it share
        // one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
