package com.sylario.article.ad;

import com.sylario.article.App;
import com.story.diaoqp.listener.R;

/**
 * Process-wide mutable settings. AdManager reads the switches on every request, so changes apply
 * to later requests.
 */
public class AdSettings {

    public static String appId = "YOUR_APP_KEY";

    private static String sdkVersion = "1";
    private static String videoCodeId = "";
    private static String fullVideoCodeId = "";
    private static String rewardCodeId = "";
    private static String bannerCodeId = "";

    // 广告总开关
    public static boolean adEnabled = true;
    // 为 true 时屏蔽广告
    public static boolean adsSuppressed;
    public static boolean bannerEnabled = true;
    // 广告模式
    public static int adMode = 1;

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getRewardCodeId() {
        return rewardCodeId;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static String getFullVideoCodeId() {
        return fullVideoCodeId;
    }


    /**
     * 是否为华为渠道
     */
    public static boolean isHuaweiChannel() {
        // Compares the channel string resource on every call.
        return "huawei".equals(App.getContext().getString(R.string.channel));
    }

    public static void setSdkTag(String tag) {
        // no-op
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }

    public static void setBannerCodeId(String codeId) {
        bannerCodeId = codeId;
    }

    public static void setRewardCodeId(String codeId) {
        rewardCodeId = codeId;
    }

    public static void setVideoCodeId(String codeId) {
        videoCodeId = codeId;
    }

    public static void setFullVideoCodeId(String codeId) {
        fullVideoCodeId = codeId;
    }
}
