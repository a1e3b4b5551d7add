/*
 * Launch screen that decides whether to show a splash ad before opening MainActivity. initViews
 * picks one of two config requests: loadAppConfig when the ad app id is "1" or no splash code id
 * is stored, or loadAdConfig otherwise. Both requests write shared static flags in AdSettings and
 * AdActivity and end in checkAdAndStart, which calls initAd 500 ms later. initAd initialises
 * analytics and the ad SDK, then either loads a splash ad or goes straight on. Every ending path,
 * including ad failures and the ad's close, leads to navigateToMain, which starts MainActivity and
 * finishes this screen.
 */
package com.sylario.article.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sylario.article.MainActivity;
import com.sylario.article.ad.AdActivity;
import com.sylario.article.ad.AdScreenUtils;
import com.sylario.article.ad.AdSdkHelper;
import com.sylario.article.ad.AdSettings;
import com.sylario.article.base.BaseActivity;
import com.sylario.article.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.story.diaoqp.listener.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    
    /**
     * Receives the splash ad view; it is made visible only once an ad has rendered.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Attempt counter shared by both config loaders. It starts at 1 and an error retries while it
     * is 1 or 2, so at most three requests are sent before startup continues without fresh config.
     */
    private int retryCount = 1;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }
    
    @Override
    protected void initViews() {
        // Brought to the front of an existing task: just close
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // These fields are static and outlive the previous activity instance, so every fresh
        // launch resets the ad timers and re-enables ads.
        AdActivity.lastInterstitialTime = 0;
        AdActivity.lastAdTime = 0;
        AdSettings.adEnabled = true;
        // With no usable ad ids yet, the app config request downloads them first; otherwise the
        // stored ids are used and only the ad config is fetched.
        if ("1".equals(AdSettings.getAdAppId()) || TextUtils.isEmpty(AdSettings.getSplashCodeId())) {
            loadAppConfig();
        } else {
            loadAdConfig();
        }
    }
    
    /**
     * Zero animations make the switch to MainActivity, and the early finish in initViews, happen
     * without a transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
    
    /**
     * Queries server config keyed by the stored ad app id, with results delivered on the main
     * thread and bound to this activity's lifecycle. Every onNext branch updates AdSettings and
     * then calls checkAdAndStart.
     */
    private void loadAdConfig() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdSettings.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                // Ads are suppressed when status is "0" and the entry keyed by
                                // this build's channel string equals "1.1", ignoring case.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(LauncherActivity.this.getString(R.string.channel)))) {
                                    AdSettings.adsSuppressed = true;
                                }
                                // A closeAd of 1 also suppresses ads; neither of these checks ever
                                // clears a suppression that is already set.
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdSettings.adsSuppressed = true;
                                }
                                // Mode precedence works in three steps. The vacation value is the
                                // default, status "0" overrides it with 0, and an adMode entry
                                // from "1" to "5" overrides both. Any other adMode value leaves
                                // the earlier result; for example, vacation 2 with status "0" and
                                // adMode "4" gives 4.
                                AdSettings.adMode = adConfigModel.getVacation();
                                if ("0".equals(status)) {
                                    AdSettings.adMode = 0;
                                }
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdSettings.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdSettings.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdSettings.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdSettings.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdSettings.adMode = 5;
                                }
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // The delay is given in minutes and stored in
                                        // milliseconds, so "5" becomes 5 × 60 × 1000 = 300000. A
                                        // non-numeric value is printed and the previous interval
                                        // is kept.
                                        AdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                // && binds tighter than ||, so splash is enabled whenever
                                // isHuaweiChannel() is false. Otherwise it needs an empty or
                                // absent "zol" entry and a mode other than 3.
                                if (TextUtils.isEmpty(obj.get("zol")) && AdSettings.adMode != 3 || !AdSettings.isHuaweiChannel()) {
                                    AdSettings.splashEnabled = true;
                                } else {
                                    AdSettings.splashEnabled = false;
                                }
                            } else {
                                // With no config map, or with a failing code, suppression simply
                                // follows closeAd and overwrites any earlier value.
                                AdSettings.adsSuppressed = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdSettings.adsSuppressed = adConfigModel.getCloseAd() == 1;
                        }
                        // Reached on every onNext path, so startup continues whatever the server
                        // answered.
                        LauncherActivity.this.checkAdAndStart();
                    }
                    
                    @Override
                    public void onComplete() {
                    }
                    
                    @Override
                    public void onError(Throwable th) {
                        // After the third failed request, startup continues with whatever settings
                        // are already in place.
                        if (retryCount > 2) {
                            checkAdAndStart();
                            return;
                        }
                        retryCount++;
                        loadAdConfig();
                    }
                });
    }
    
    /**
     * Initialises the analytics SDK with the app id and channel and turns on automatic page
     * collection; it is called only when ads are not suppressed.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdSettings.appId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    
    /**
     * There are three outcomes. Suppressed ads go straight to main. An uninitialised SDK is
     * initialised first and its callback decides what happens, while an already initialised SDK
     * loads the splash if it is enabled. The final navigateToMain covers both suppression and an
     * initialised SDK with splash disabled.
     */
    private void initAd() {
        if (!AdSettings.adsSuppressed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            if (!TTAdSdk.isInitSuccess()) {
                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        AdSettings.adsSuppressed = true;
                        // An init failure suppresses ads for the rest of the session. Navigation
                        // is posted to the UI thread because it starts an activity and touches
                        // views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                navigateToMain();
                            }
                        });
                    }
                    
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        if (AdSettings.splashEnabled) {
                            loadSplashAd();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    navigateToMain();
                                }
                            });
                        }
                    }
                });
                // Returning here hands the next step to the init callback; without it,
                // navigateToMain would run at once and the splash could never show.
                return;
            }
            Log.i("广告TAG", "初始化成功1");
            if (AdSettings.splashEnabled) {
                loadSplashAd();
                return;
            }
        }
        navigateToMain();
    }
    
    /**
     * Requests a splash ad sized to the full screen. The express view size is given in dp and the
     * image size in px, and the dp height is converted from the pixel height.
     */
    private void loadSplashAd() {
        int widthPx = AdScreenUtils.getScreenWidthPx(this);
        int heightPx = AdScreenUtils.getScreenHeightPx(this);
        float widthDp = AdScreenUtils.getScreenWidthDp(this);
        float heightDp = AdScreenUtils.pxToDp(this, heightPx);
        //创建开屏广告请求参数AdSlot
        AdSlot build = new AdSlot.Builder()
                .setCodeId(AdSettings.getSplashCodeId())//广告位ID
                .setExpressViewAcceptedSize(widthDp, heightDp)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(widthPx, heightPx)
                .build();
        TTAdNative createAdNative = AdSdkHelper.getAdManager().createAdNative(this);
        //请求广告，对请求回调的广告作渲染处理
        createAdNative.loadSplashAd(build, new TTAdNative.CSJSplashAdListener() {
            // A load failure leads straight on to MainActivity, as does a render failure below.
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                navigateToMain();
            }
            
            // Nothing to do here; display waits for onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {
            }
            
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                navigateToMain();
            }
            
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad returns without showing anything or navigating.
                if (csjSplashAd == null) {
                    return;
                }
                // The ad view goes into the container before the listener is set. Closing the ad
                // is the only listener event that navigates; clicks and shows are just logged.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把Splash 广告的View 添加到容器中
                csjSplashAd.showSplashView(mSplashContainer);
                //设置Splash的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }
                    
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        navigateToMain();
                    }
                    
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }
                });
            }
        }, 3500);
    }
    
    /**
     * Sends the same request as loadAdConfig but keyed by the app's package string; it is used
     * when no ad ids are stored. On success it stores the ad app id, the splash, full-screen
     * video, reward and banner code ids, and an SDK tag, each from the map entry named in its
     * call. It then applies the same closeAd, mode, delay and splash rules, without the channel
     * "1.1" check.
     */
    private void loadAppConfig() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "com.story.diaoqp.listener")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // A missing entry gives its setter null; checkAdAndStart later
                                // suppresses ads if the splash code id then reads as empty.
                                AdSettings.setAdAppId(obj.get("appName"));
                                AdSettings.setSplashCodeId(obj.get("huawei"));
                                AdSettings.setFullVideoCodeId(obj.get("vivo"));
                                AdSettings.setRewardCodeId(obj.get("xiaomi"));
                                AdSettings.setBannerCodeId(obj.get("oppo"));
                                AdSettings.setSdkTag(obj.get("three"));
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdSettings.adsSuppressed = true;
                                }
                                AdSettings.adMode = adConfigModel.getVacation();
                                if ("0".equals(obj.get("status"))) {
                                    AdSettings.adMode = 0;
                                }
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdSettings.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdSettings.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdSettings.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdSettings.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdSettings.adMode = 5;
                                }
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                if (TextUtils.isEmpty(obj.get("zol")) && AdSettings.adMode != 3 || !AdSettings.isHuaweiChannel()) {
                                    AdSettings.splashEnabled = true;
                                } else {
                                    AdSettings.splashEnabled = false;
                                }
                            } else {
                                AdSettings.adsSuppressed = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdSettings.adsSuppressed = adConfigModel.getCloseAd() == 1;
                        }
                        LauncherActivity.this.checkAdAndStart();
                    }
                    
                    @Override
                    public void onComplete() {
                    }
                    
                    @Override
                    public void onError(Throwable th) {
                        // Shares retryCount with loadAdConfig, but only one of the two runs per
                        // launch, so the three-request limit holds for either.
                        if (retryCount > 2) {
                            checkAdAndStart();
                            return;
                        }
                        retryCount++;
                        loadAppConfig();
                    }
                });
    }
    
    /**
     * Without a splash code id there is nothing to load, so ads are suppressed. The Handler is
     * bound to the calling thread's looper, which is the main thread here, so initAd runs there
     * 500 ms later.
     */
    private void checkAdAndStart() {
        if (TextUtils.isEmpty(AdSettings.getSplashCodeId())) {
            AdSettings.adsSuppressed = true;
        }
        new Handler().postDelayed(() ->
                                          initAd(), 500);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is added, so the window is set up
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Can be reached from several callbacks. It starts MainActivity, detaches any ad view from the
     * container and finishes with no transition; the null check guards against an unbound
     * container.
     */
    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }
}
