/*
 * Base for QMUIActivity screens. onCreate runs a fixed setup sequence and then hands control to
 * the subclass hooks getLayoutId and initViews; subclasses may also override useLightStatusBar,
 * onPreCreate and onSystemPermissionReturned. Helper methods show success or failure tips that
 * close after one second, and a loading dialog. The dialogs are kept in fields so that onDestroy
 * can cancel any that are still open. Opening and finishing the activity apply custom slide
 * transitions.
 */
package com.sylario.article.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.story.diaoqp.listener.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    protected Context context;
    protected BaseActivity activity;
    /**
     * The delayed dismiss reads this field when it runs, so it closes whichever tip was shown most
     * recently.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();


    /**
     * 子类可以重写该方法，决定 onCreate 中状态栏的设置方式。
     */
    protected boolean useLightStatusBar() {
        return true;
    }

    /**
     * 在 setContentView 之前处理的逻辑
     */
    protected void onPreCreate() {

    }

    protected void showSuccessTip(View view,String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // The view serves only to schedule the dismissal 1000 ms later.
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Each call dismisses the dialog an earlier call left showing, then builds a new one.
     */
    protected void showProgress(String tipWord) {
        // Closes the previous loading dialog first, so that at most one is referenced and shown by
        // this method.
        dismissProgressDialog();
        progressDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tipWord);
        progressDialog = builder.create();
        progressDialog.show();
    }


    /**
     * Does nothing if no loading dialog was created. The reference is kept, so onDestroy later
     * cancels it again.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    protected void showErrorTip(View view,String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so that back_enter and back_exit replace the default
        // close animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with XXPermissions.REQUEST_CODE reach onSystemPermissionReturned; other
        // results go only to super.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            onSystemPermissionReturned();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar mode is set before the content view exists, so useLightStatusBar cannot
        // depend on views that are bound later.
        if (useLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        // Assigned before onPreCreate so that this hook, and later initViews, can use them.
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Order matters here: onPreCreate runs before setContentView, ButterKnife.bind needs the
        // inflated layout, and initViews runs last so that bound fields are set.
        onPreCreate();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Subclasses may register with EventBus; this check lets the base class unregister them
        // without each subclass doing it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // The fields are cleared after cancel, so a tip dismissal still pending finds null and
        // does nothing.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
