/*
 * Base for QMUIFragment screens. onCreateView inflates the subclass layout, binds ButterKnife
 * fields and calls initViews. onViewCreated then calls initData, but only for the first view this
 * instance creates. Subclasses supply getLayoutId and may override initViews, initData and
 * onSystemPermissionReturned. onDestroy unregisters the fragment from EventBus if it is registered
 * and cancels any dialogs still held.
 */
package com.sylario.article.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected FragmentActivity activity;
    protected Context context;
    private QMUITipDialog tipDialog;
    /**
     * This is an instance field, so if onCreateView runs again for the same fragment, initViews
     * runs again but initData does not.
     */
    private boolean isFirstShow = true;
    private QMUITipDialog progressDialog;

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // The layout is inflated with a null parent, so the root's layout_ attributes from the XML
        // are not applied against a container.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(),
                null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // 只在第一次创建视图时加载数据
        if (isFirstShow) {
            initData();
            isFirstShow = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void initData() {

    }


    protected void onSystemPermissionReturned() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only XXPermissions.REQUEST_CODE calls onSystemPermissionReturned; other codes just go to super.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            onSystemPermissionReturned();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters any EventBus subscription a subclass made, so subclasses need not do it
        // themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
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
