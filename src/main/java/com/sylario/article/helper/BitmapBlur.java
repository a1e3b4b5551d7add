/*
 * Returns a Gaussian-blurred copy of a bitmap using RenderScript's blur intrinsic. The input
 * bitmap is left unchanged.
 */
package com.sylario.article.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {
    public static Bitmap blurBitmap(Context context, Bitmap bitmap){
        if(null == bitmap){
            return null;
        }
        // A mutable copy with the same config receives the blur output, so the caller's bitmap is
        // never written.
        Bitmap outBitmap = bitmap.copy(bitmap.getConfig(), true);
        RenderScript renderScript = RenderScript.create(context);
        // 创建一个模板空间用bitmap模糊背景
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output = Allocation.createFromBitmap(renderScript, outBitmap);
        // 创建一个高斯模糊对象
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // 设置模糊对象的半径
        intrinsicBlur.setRadius(25f);
        // 设置要被高斯模糊的对象
        intrinsicBlur.setInput(input);
        intrinsicBlur.forEach(output);
        output.copyTo(outBitmap);
        // The native RenderScript objects are released once the result is in outBitmap. The
        // RenderScript context is destroyed last, after the objects created from it.
        input.destroy();
        output.destroy();
        intrinsicBlur.destroy();
        renderScript.destroy();

        return outBitmap;
    }
}
