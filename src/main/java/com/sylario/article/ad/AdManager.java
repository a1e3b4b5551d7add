/*
 * Wraps the ad SDK's native loader in one lazily created instance that loads and shows full-screen
 * video ads, banner ads and the watch-ad prompt. Callers chain withActivity before each show call,
 * because one activity field is shared and later callbacks display on whichever activity was
 * stored last. Results go out through EventBus: AdCloseEvent when a waiting screen may continue,
 * and AdDialogCloseEvent when a full-screen request is skipped. A full-screen ad loaded with tag
 * false is kept in fullScreenVideoAd and used by the next showFullScreenVideo.
 */
package com.sylario.article.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sylario.article.App;
import com.story.diaoqp.listener.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 广告工具类
 */
public class AdManager {

    private static AdManager instance;
    private TTAdNative adNative;
    /**
     * Set by withActivity and read by every show call and by the dislike dialog, so it refers to
     * the most recent caller.
     */
    private Activity activity;
    /**
     * Holds a preloaded full-screen ad between loadFullScreenVideo(false) and showFullScreenVideo;
     * null means no ad is ready.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    private AdManager() {
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
    }

    private void notifyAdClosed() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void notifyAdDialogClosed() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        // While the loader is null, each call tries to create it again instead of only once.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    /**
     * 展示预加载的全屏视频，没有时加载并立即展示
     */
    private void showFullScreenVideo() {
        // With no preloaded ad, this loads one with tag true, which shows the ad as soon as it
        // arrives.
        if (fullScreenVideoAd == null) {//没拿到预加载的全屏视频广告
            loadFullScreenVideo(true);
        } else {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Clearing the field before preloading keeps this ad from being shown again;
                    // the next ad comes in through loadFullScreenVideo(false).
                    fullScreenVideoAd = null;
                    notifyAdClosed();
                    loadFullScreenVideo(false);//预加载下一个
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    public void loadAndShowFullVideo() {
        // A skipped request posts AdDialogCloseEvent, which resets the adShowing flag in
        // AdActivity.
        if (adNative == null || !AdSettings.adEnabled || AdSettings.adsSuppressed) {
            notifyAdDialogClosed();
            return;
        }
        // Uses the reward code id with a 500 by 500 express size and portrait orientation, unlike
        // the preload path, which uses the full-video code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getRewardCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1) // 竖屏
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Load errors here are only logged and post no event.
                Log.i("广告TAG", "插屏广告，" + i + " : " + s);
            }
            @Override
            public void onFullScreenVideoCached() {
            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                // No interaction listener is attached here, so closing this ad posts no
                // AdCloseEvent.
                fullScreenVideoAd.showFullScreenVideoAd(activity);
            }
        });
    }

    /**
     * 加载全屏视频广告-预加载
     * @param tag 是否需要第一时间播放
     */
    public void loadFullScreenVideo(boolean tag) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getFullVideoCodeId())
                .build();

        //请求广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("广告TAG", "全屏视频广告，" + i + " : " + s);
                // With tag true a screen is waiting, so an error still posts AdCloseEvent to let
                // it continue.
                if (tag)
                    notifyAdClosed();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A preload only stores the ad; nothing is shown until showFullScreenVideo runs.
                if (!tag) {//预加载
                    fullScreenVideoAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            //全屏视频广告关闭回调   可在此跳转
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // Closing posts AdCloseEvent, then preloads the next ad with tag
                            // false.
                            notifyAdClosed();
                            loadFullScreenVideo(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    /**
     * Returns this so calls chain, as in getInstance().withActivity(a).showBannerAd(v).
     */
    public AdManager withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void showBannerAd(ViewGroup adContainer) {
        if (!AdSettings.adEnabled || AdSettings.adsSuppressed) return;
        // Asks for up to three ads at a 600 by 90 size; only the first one returned is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)//粗略定义 banner 的宽高
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", "showBannerBottom code==" + i + ", message = " + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.get(0) == null) return;
                TTNativeExpressAd ad = list.get(0);
                //设置轮播间隔
                ad.setSlideIntervalTime(3 * 1_000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int i) {
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // A successful render replaces whatever the container held, so repeated
                        // calls leave a single banner.
                        if (adContainer != null) {
                            adContainer.removeAllViews();
                            adContainer.addView(view);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                    }
                });
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // The custom dislike dialog is attached only when the ad offers at least one
                // filter word; choosing a word empties the container.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);

                    dislikeDialog.setFilterWordListener(new DislikeDialog.FilterWordListener() {
                        @Override
                        public void onFilterWordSelected(FilterWord filterWord) {
                            adContainer.removeAllViews();
                        }
                    });

                    dislikeDialog.setDismissListener(new DislikeDialog.DislikeDismissListener() {
                    });
                    ad.setDislikeDialog(dislikeDialog);
                }
                // Rendering drives the express listener above, which inserts the view on success.
                ad.render();
            }
        });
    }

    /**
     * 需要广告弹窗确认的时候才使用此提示
     */
    public void promptWatchAd() {
        // Any disabled condition posts AdCloseEvent at once, so the waiting screen proceeds
        // without a prompt.
        if (adNative == null || !AdSettings.adEnabled || AdSettings.adsSuppressed || !AdActivity.watchAdPromptEnabled) {
            notifyAdClosed();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("观看广告可以解锁所有功能哦！")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting turns the prompt off for the rest of the process, so later
                        // calls go straight to AdCloseEvent.
                        AdActivity.watchAdPromptEnabled = false;
                        showFullScreenVideo();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling posts no event.
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
