/*
 * Starts the ad SDK and hands out its manager, building the SDK config from AdSettings and a
 * stored personalized-ads choice. That choice lives in the "ADNotice" SharedPreferences under
 * "isOpen" with a default of true. It is sent to the SDK as a JSON data string both at init and
 * whenever it changes later.
 */
package com.sylario.article.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sylario.article.App;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告 SDK 初始化及获取 SDK 提供的对象
 */
public class AdSdkHelper {
    /**
     * Set when TTAdSdk.init reports success, so a failed or unfinished init is tried again.
     */
    private static boolean initialized;

    private static TTAdConfig buildConfig() {
        TTAdConfig.Builder builder;
        // Mode 2 builds the config without directDownloadNetworkType; both branches set the app
        // id, personalization data, TextureView playback, notifications and debug off.
        if (AdSettings.adMode == 2) {
            builder = new TTAdConfig.Builder()
                    .appId(AdSettings.getAdAppId())
                    .data(buildPersonalAdsData(isPersonalAdsEnabled()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .debug(false)
                    .allowShowNotify(true);//是否允许sdk展示通知栏提示
        } else {
            builder = new TTAdConfig.Builder()
                    .appId(AdSettings.getAdAppId())
                    .directDownloadNetworkType()
                    .data(buildPersonalAdsData(isPersonalAdsEnabled()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false);
        }

        // Multi-process support is turned off for either branch.
        return builder.supportMultiProcess(false)
                .build();
    }

    private static void initSdk(TTAdSdk.InitCallback call) {
        // After a success, later calls skip init and report success right away; a failure leaves
        // the flag false, so the next call runs init again.
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    initialized = true;
                    if (call != null) {
                        call.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    if (call != null) {
                        call.fail(code, msg);
                    }
                }
            });
        } else {
            if (call != null) {
                call.success();
            }
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * 构建个性化广告配置
     */
    private static String buildPersonalAdsData(boolean enable) {
        try {
            JSONArray arr = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.put("name", "personal_ads_type");
            // Example: enable true gives [{"name":"personal_ads_type","value":"1"}]; false gives
            // the same with value "0".
            obj.put("value", enable ? "1" : "0");
            arr.put(obj);
            return arr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON throws.
        return "";
    }

    /**
     * 获取是否开启个性化广告
     */
    public static boolean isPersonalAdsEnabled() {
        SharedPreferences prefs = App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        return prefs.getBoolean("isOpen", true);
    }

    /**
     * 初始化SDK
     */
    public static void init(TTAdSdk.InitCallback call) {
        initSdk(call);
    }

    /**
     * 设置是否开启个性化广告并更新
     */
    public static void setPersonalAdsEnabled(boolean enable) {
        SharedPreferences prefs = App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // apply writes in the background; the SDK gets the new personalization value right after,
        // without waiting for that write.
        prefs.edit().putBoolean("isOpen", enable).apply();
        // 动态更新配置
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildPersonalAdsData(enable))
                .build());
    }

}
