/*
 * Base screen that throttles full-screen and banner ads and reacts to ad events that AdManager
 * posts on EventBus. It registers in onCreate and unregisters in onDestroy, so its handlers run
 * only while the screen exists. The throttling and waiting state is static, so every subclass
 * instance in the process shares it.
 */
package com.sylario.article.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.sylario.article.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {

    /**
     * 是否还需弹出观看广告提示
     */
    public static boolean watchAdPromptEnabled = true;
    /**
     * 广告展示间隔时间
     */
    public static long adIntervalMillis = 60 * 60 * 1_000;
    /**
     * 等待广告关闭回调的类名
     */
    public static String currentAdClassName;
    public static long lastInterstitialTime;
    /**
     * 上次展示广告的时间
     */
    public static long lastAdTime;

    /**
     * 已请求全屏广告的标志
     */
    protected boolean adShowing = false;

    private void showFullScreenAd() {
        if (AdSettings.adMode == 0) return;
        if (AdSettings.isHuaweiChannel() && AdSettings.adMode == 4) return;

        adShowing = true;

        AdManager.getInstance().withActivity(this).loadAndShowFullVideo();
    }

    private void showBannerAd(ViewGroup view) {
        if (AdSettings.isHuaweiChannel() && AdSettings.adMode == 5) return;

        AdManager.getInstance().withActivity(this).showBannerAd(view);
    }

    protected void onAdClosed() {
    }

    protected void showAds(ViewGroup adView, ViewGroup bannerView) {
        if (AdSettings.adsSuppressed) return;
        // Worked example: lastAdTime starts at 0, so the first call sees the whole epoch time as
        // the difference, far above 60 * 60 * 1_000 = 3,600,000 ms, and shows ads; any later call
        // within that hour shows nothing.
        long timeDiff = System.currentTimeMillis() - lastAdTime;
        if (timeDiff >= adIntervalMillis) {
            // The timestamp is set before any ad loads, so a failed load still starts a new
            // interval.
            lastAdTime = System.currentTimeMillis();
            showFullScreenAd();
            if (AdSettings.adMode != 0) {
                showBannerAd(bannerView);
            }
            showBannerAd(adView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Only the subclass whose class name was recorded as waiting reacts, and clearing the name
        // makes a later close event skip it.
        if (getClass().getName().equals(currentAdClassName)) {
            currentAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
