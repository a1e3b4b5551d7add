// Stand-in for the ad SDK's full-screen video ad: showing it reports show, complete and close; no video plays.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // Reports show, complete and close at once, while the real SDK calls them as its video
        // plays.
        MainThread.post(l::onAdShow);
        MainThread.post(l::onVideoComplete);
        MainThread.post(l::onAdClose);
    }
}
