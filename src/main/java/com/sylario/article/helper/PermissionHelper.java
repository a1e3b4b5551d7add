package com.sylario.article.helper;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class PermissionHelper {
    /**
     * The callback may be null. It runs only when every permission asked for is granted. Otherwise
     * the settings prompt shows instead.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions request = XXPermissions.with(activity);
        request.permission(permissions);
        request.request(new OnPermissionCallback() {
            //  是否显示了提醒用户给予权限弹框
            boolean isShowedTip = false;

            @Override
            public void onGranted(List<String> deniedPermissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    if (callback != null) {
                        callback.onDenied();
                    }
                } else {
                    // Only part was granted. Repeated prompts are ignored silently and never reach
                    // the callback.
                    if (!isShowedTip) {
                        showPermissionDialog(activity, deniedPermissions);
                        isShowedTip = true;
                    }
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, boolean doNotAskAgain) {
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

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, index) -> {
            dialog.dismiss();
        });
        // Only the 是 button passes the denied permissions on to XXPermissions.startPermissionActivity. 否 just closes the dialog.
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(activity, deniedPermissions);
        });
        builder.show();
    }

    public interface PermissionCallback {
        void onDenied();
    }
}
