package com.sylario.article.helper;

import android.app.Activity;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.List;

public class PermissionHelper {
    /**
     * The callback may be null. onDenied runs only when the denial comes with doNotAskAgain set.
     * Other denials show the settings prompt instead.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        j_2 request = j_2.j(activity);
        request.e(permissions);
        request.f(new d_2() {
            //  是否显示了提醒用户给予权限弹框
            boolean isShowedTip = false;

            @Override
            public void a(List<String> deniedPermissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    if (callback != null) {
                        callback.onDenied();
                    }
                } else {
                    // Repeated denials after the first prompt are ignored silently and never reach
                    // the callback.
                    if (!isShowedTip) {
                        showPermissionDialog(activity, deniedPermissions);
                        isShowedTip = true;
                    }
                }
            }

            @Override
            public void b(List<String> deniedPermissions, boolean doNotAskAgain) {
                if (!isShowedTip) {
                    showPermissionDialog(activity, deniedPermissions);
                    isShowedTip = true;
                }
            }
        });

    }

    /**
     * 显示提示对话框
     */
    private static void showPermissionDialog(Activity activity, List<String> deniedPermissions) {

        com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(activity);
        builder.z("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.c("否", (dialog, index) -> {
            dialog.dismiss();
        });
        // Only the 是 button passes the denied permissions on to j_2.h. 否 just closes the dialog.
        builder.c("是", (dialog, index) -> {
            dialog.dismiss();
            j_2.h(activity, deniedPermissions);
        });
        builder.t();
    }

    public interface PermissionCallback {
        void onDenied();
    }
}
