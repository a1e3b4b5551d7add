// Stand-in internal for the ad SDK's loader: fails on a missing code id, otherwise hands back a blank placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;

class AdNativeImpl implements TTAdNative {
    static final int ERROR_NO_CODE_ID = -1;
    static final String ERROR_NO_CODE_ID_MSG = "code id is empty";

    private final Context context;

    AdNativeImpl(Context context) {
        this.context = context;
    }

    private static boolean hasCodeId(AdSlot adSlot) {
        return adSlot != null && adSlot.codeId != null && !adSlot.codeId.isEmpty();
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        if (!hasCodeId(adSlot)) {
            MainThread.post(() -> listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG));
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        MainThread.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (listener == null) {
            return;
        }
        if (!hasCodeId(adSlot)) {
            MainThread.post(() -> listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG));
            return;
        }
        TTNativeExpressAd ad = new TTNativeExpressAd(context, adSlot.expressWidth, adSlot.expressHeight);
        // adCount is ignored and the list always holds one ad, where the SDK may return up to
        // adCount.
        MainThread.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMs) {
        if (listener == null) {
            return;
        }
        if (!hasCodeId(adSlot)) {
            MainThread.post(() -> listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG)));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd();
        MainThread.post(() -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        });
    }
}
