// Stand-in for the ad SDK's splash ad: shows a plain full-size "广告" view that closes itself after a 3 s countdown.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class CSJSplashAd {
    static final long COUNTDOWN_MS = 3000;
    static final int CLOSE_TYPE_COUNTDOWN_OVER = 2;

    private SplashAdListener listener;
    private boolean shown;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd() {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK's splash, which renders the loaded creative with a skip control, this shows a
     * grey text view that only the 3 s countdown closes.
     */
    public void showSplashView(ViewGroup container) {
        if (container == null || shown) {
            return;
        }
        shown = true;
        TextView view = new TextView(container.getContext());
        view.setText("广告");
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MainThread.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        MainThread.postDelayed(() -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (listener != null) {
                listener.onSplashAdClose(this, CLOSE_TYPE_COUNTDOWN_OVER);
            }
        }, COUNTDOWN_MS);
    }
}
