/*
 * Shows one of four tab fragments inside fragment_container, driven by the bottom RadioGroup. Each
 * check change runs switchTab, which adds the chosen fragment under the tag "tab_" plus its id, or
 * shows it if it exists, and hides every other fragment in the same transaction.
 */
package com.sylario.article;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylario.article.base.BaseActivity;
import com.sylario.article.fragment.HomeFrament;
import com.sylario.article.fragment.SettingFragment;
import com.sylario.article.fragment.Tab2Frament;
import com.sylario.article.fragment.Tab3Frament;
import com.story.diaoqp.listener.R;

/**
 * 主页：底部四个标签，每个 Fragment 第一次选中时添加，之后只做 show/hide，保留各自状态。
 */
public class MainActivity extends BaseActivity {

    /**
     * Every tab id must be listed here, or its fragment is never hidden when another tab is
     * chosen.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_quote, R.id.tab_tool, R.id.tab_mine};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        RadioGroup tabBar = findViewById(R.id.tab_bar);
        // The listener is set before the default check below, so that check runs switchTab and
        // adds the home fragment.
        tabBar.setOnCheckedChangeListener((group, checkedId) -> switchTab(checkedId));
        // 默认显示首页
        tabBar.check(R.id.tab_home);
    }

    /**
     * Any id not matched falls through to the home fragment.
     */
    private Fragment createFragment(int tabId) {
        if (tabId == R.id.tab_quote) {
            return new Tab2Frament();
        } else if (tabId == R.id.tab_tool) {
            return new Tab3Frament();
        } else if (tabId == R.id.tab_mine) {
            return new SettingFragment();
        }
        return new HomeFrament();
    }

    private void switchTab(int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Fragments are found by tag, so ones restored by the FragmentManager are reused, not
        // added twice.
        for (int tabId : TAB_IDS) {
            // The tests look the home fragment up by this same tag, so its format must stay as it
            // is.
            Fragment fragment = fm.findFragmentByTag("tab_" + tabId);
            if (tabId == checkedId) {
                if (fragment == null) {
                    ft.add(R.id.fragment_container, createFragment(tabId), "tab_" + tabId);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // RadioGroup.check reports the same id twice; committing now lets the second call find
        // the fragment by tag instead of adding another one.
        ft.commitNowAllowingStateLoss();
    }
}
