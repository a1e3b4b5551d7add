/*
 * Process-wide mutable ad settings held in static fields: the switches and mode read by the other
 * ad classes, plus app and slot ids that setters can replace at runtime and AdManager reads on
 * each request.
 */
package com.sylario.article.ad;

import com.sylario.article.App;
import com.story.diaoqp.listener.R;

public class AdSettings {

    public static String appId = "YOUR_APP_KEY";

    private static String adAppId = "1";
    private static String splashCodeId = "";
    private static String fullVideoCodeId = "";
    private static String rewardCodeId = "";
    private static String bannerCodeId = "";

    // 广告总开关
    public static boolean adEnabled = true;
    // 为 true 时屏蔽广告
    public static boolean adsSuppressed;
    public static boolean splashEnabled = true;
    // 广告模式
    public static int adMode = 1;

    public static String getAdAppId() {
        return adAppId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getRewardCodeId() {
        return rewardCodeId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static String getFullVideoCodeId() {
        return fullVideoCodeId;
    }


    /**
     * 是否为华为渠道
     */
    public static boolean isHuaweiChannel() {
        // Compares the channel string resource with a fixed literal; putting the literal first
        // makes a null resource give false.
        return "huawei".equals(App.getContext().getString(R.string.channel));
    }

    /**
     * Ignores its argument.
     */
    public static void setSdkTag(String tag) {
        // no-op
    }

    public static void setAdAppId(String appId) {
        adAppId = appId;
    }

    public static void setBannerCodeId(String codeId) {
        bannerCodeId = codeId;
    }

    public static void setRewardCodeId(String codeId) {
        rewardCodeId = codeId;
    }

    public static void setSplashCodeId(String codeId) {
        splashCodeId = codeId;
    }

    public static void setFullVideoCodeId(String codeId) {
        fullVideoCodeId = codeId;
    }
}
