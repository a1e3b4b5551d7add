/*
 * Fragment counterpart of AdActivity. showAdThenProceed records this class name in the shared
 * AdActivity.currentAdClassName, and when AdManager later posts AdCloseEvent, the matching
 * fragment runs proceedAfterAd. EventBus registration spans onCreate to onDestroy.
 */
package com.sylario.article.ad;

import android.os.Bundle;

import com.sylario.article.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    private boolean adDialogShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.currentAdClassName)) {
            AdActivity.currentAdClassName = null;
            proceedAfterAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    /**
     * 广告关闭后继续执行的业务逻辑，由子类重写
     */
    protected void proceedAfterAd() {
    }

    /**
     * 为当前 Fragment 发起广告，记录当前类名以便广告关闭后回调 proceedAfterAd()。
     * adMode == 2 时弹出观看广告提示，否则直接继续。
     */
    protected void showAdThenProceed() {
        if (AdSettings.adsSuppressed) {
            proceedAfterAd();
            return;
        }
        AdActivity.currentAdClassName = getClass().getName();
        // In mode 2 the prompt path ends with an AdCloseEvent in three cases: ads are off, the
        // video closes, or a fresh video load fails. Choosing cancel posts nothing, so
        // proceedAfterAd does not run.
        if (AdSettings.adMode == 2) {
            AdManager.getInstance().withActivity(requireActivity()).promptWatchAd();
        } else {
            proceedAfterAd();
        }
    }
}
