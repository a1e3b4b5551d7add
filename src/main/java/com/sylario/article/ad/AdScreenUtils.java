/*
 * Reads the display size from the context's resources, in pixels or converted to dp by dividing by
 * the density.
 */
package com.sylario.article.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具，用于广告请求的宽高
 */
public class AdScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidthPx(context));
    }

    /**
     * px 转 dp
     */
    public static float pxToDp(Context context, float px) {
        // Returns a float, so a fractional result keeps its fraction: 1080 px at density 3.0 gives
        // 360 dp.
        return px / metrics(context).density;
    }
}
