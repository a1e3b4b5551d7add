/*
 * Picks the first screen after launch: it asks SplashAdHelper to show a splash ad and, when that
 * call returns false, opens LauncherActivity at once and closes itself.
 */
package com.sylario.article.activty;

import android.content.Intent;

import com.sylario.article.base.BaseActivity;
import com.sylario.article.view.SplashAdHelper;
import com.story.diaoqp.listener.R;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        if (!SplashAdHelper.showSplashAd(this, new SplashAdHelper.SplashAdListener() {
            @Override
            public void onSplashFinished() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onSplashDismissed() {
                // When the splash is dismissed, this path only closes the screen and does not open
                // LauncherActivity.
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
