/*
 * Settings screen with a feedback entry, two privacy-page entries and an on/off switch for
 * personalised ads. When the views are set up, the switch icon is read from AdSdkHelper. Each tap
 * flips the icon and the stored flag together, so they stay in step as long as nothing else
 * changes the flag while this screen is shown.
 */
package com.sylario.article.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylario.article.activty.FeedbackActivity;
import com.sylario.article.activty.PrivacyActivity;
import com.sylario.article.ad.AdSdkHelper;
import com.sylario.article.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.story.diaoqp.listener.R;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    // 个性化推荐开关
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");

        // The icon reflects the flag's value at the moment the view is built.
        qib_user_notice.setImageResource(
                AdSdkHelper.isPersonalAdsEnabled()
                        ? R.mipmap.icon_set_notice_open
                        : R.mipmap.icon_set_notice_close);
        // The switch is shown only when the channel string resource is vivo, xiaomi or baidu; on
        // any other channel it is hidden and cannot be tapped.
        if ("vivo".equals(getString(R.string.channel))
                || "xiaomi".equals(getString(R.string.channel))
                || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    /**
     * 个性化推荐开关使用 icon_set_notice_open / icon_set_notice_close 作为状态图。
     */
    @OnClick({
            R.id.feedback, R.id.policy, R.id.layoutPrivacy,
            R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                // Feedback opens through a plain explicit intent. The two privacy entries go
                // through PrivacyActivity.start, with mode 1 for policy and mode 0 for
                // layoutPrivacy.
                Intent intent = new Intent(getActivity(),FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;

            case R.id.qib_user_notice:
                // Reads the current flag, writes its opposite, updates the icon to match and
                // confirms the new state with a short toast.
                if (AdSdkHelper.isPersonalAdsEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setPersonalAdsEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setPersonalAdsEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


}
