/*
 * Requests a full-screen splash ad sized to the display and draws it over the activity's content
 * view. All SDK callbacks share a one-element done flag. Whichever of load failure, render
 * failure, close or click comes first decides the single listener call, and any later callback is
 * ignored.
 */
package com.sylario.article.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sylario.article.ad.AdScreenUtils;
import com.sylario.article.ad.AdSdkHelper;
import com.sylario.article.ad.AdSettings;

/**
 * 开屏广告：显示在 Activity 的内容区域上。
 */
public class SplashAdHelper {

    /**
     * Returns false at once, with no callback, when ads are off, the SDK is not initialised or
     * there is no splash code id. Otherwise loads the ad, returns true and later calls exactly one
     * listener method.
     */
    public static boolean showSplashAd(Activity activity, SplashAdListener listener) {
        if (AdSettings.adsSuppressed || !AdSettings.adEnabled) {
            return false;
        }
        if (!TTAdSdk.isInitSuccess()) {
            return false;
        }
        if (TextUtils.isEmpty(AdSettings.getSplashCodeId())) {
            return false;
        }
        // android.R.id.content is the activity's content root; if it is null, the rendered ad is
        // discarded and the listener is told the splash finished.
        final FrameLayout container = activity.findViewById(android.R.id.content);
        // 回调只触发一次：点击离开后，倒计时结束的关闭回调不再处理
        final boolean[] done = {false};

        // The ad is asked for the full screen in both units: on a 1080 × 2340 px display at
        // density 3.0 that is 360 × 780 dp.
        int widthPx = AdScreenUtils.getScreenWidthPx(activity);
        int heightPx = AdScreenUtils.getScreenHeightPx(activity);
        float widthDp = AdScreenUtils.getScreenWidthDp(activity);
        float heightDp = AdScreenUtils.pxToDp(activity, heightPx);
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getSplashCodeId())//广告位ID
                .setExpressViewAcceptedSize(widthDp, heightDp)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(widthPx, heightPx)
                .build();
        TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(activity);
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d("广告TAG", "splash load fail: " + (error == null ? "" : error.getMsg()));
                notifyFinished(done, listener);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null || container == null) {
                    notifyFinished(done, listener);
                    return;
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        // 用户点击广告离开
                        if (!done[0]) {
                            done[0] = true;
                            if (listener != null) {
                                listener.onSplashDismissed();
                            }
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        notifyFinished(done, listener);
                    }
                });
                //把Splash 广告的View 添加到容器中
                ad.showSplashView(container);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                notifyFinished(done, listener);
            }
        }, 3500);
        // True only means a request was sent; the outcome arrives later through the listener.
        return true;
    }

    /**
     * Shared by the failure and close paths; the guard makes repeated calls do nothing, and with a
     * null listener the flow is only marked done.
     */
    private static void notifyFinished(boolean[] done, SplashAdListener listener) {
        if (done[0]) {
            return;
        }
        done[0] = true;
        if (listener != null) {
            listener.onSplashFinished();
        }
    }

    public interface SplashAdListener {
        /**
         * 广告加载失败或展示结束
         */
        void onSplashFinished();

        /**
         * 用户点击广告离开
         */
        void onSplashDismissed();
    }
}
