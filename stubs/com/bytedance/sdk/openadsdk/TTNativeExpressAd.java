// Stand-in for the ad SDK's express (banner) ad: renders a plain "广告" view; a tap opens the dislike dialog if one is set.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

public class TTNativeExpressAd {
    static final int HEIGHT_DP = 60;
    static final int CLICK_TYPE = 1;

    private final Context context;
    private final float width;
    private final float height;
    private final DislikeInfo dislikeInfo;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
        FilterWord block = new FilterWord("3", "屏蔽");
        block.addOption(new FilterWord("3-1", "屏蔽此类广告"));
        block.addOption(new FilterWord("3-2", "屏蔽此广告主"));
        this.dislikeInfo = new DislikeInfo(Arrays.asList(
                new FilterWord("1", "不感兴趣"),
                new FilterWord("2", "内容重复"),
                block), null);
    }

    public void setSlideIntervalTime(int intervalMs) {
        // Only one placeholder ad: nothing to rotate.
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    /**
     * Reports success with a placeholder view and never calls onAdShow, which the real SDK calls
     * once the ad is shown.
     */
    public void render() {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        int heightPx = Math.round(HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        // A tap opens a set dislike dialog instead of reporting a click, unlike the real SDK,
        // where a click on the ad calls onAdClicked.
        view.setOnClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            } else if (listener != null) {
                listener.onAdClicked(v, CLICK_TYPE);
            }
        });
        if (listener != null) {
            listener.onRenderSuccess(view, width, height);
        }
    }
}
