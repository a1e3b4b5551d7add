/*
 * Finds the required splash container in the root view and assigns it to the launcher's
 * mSplashContainer. A missing or differently typed view makes the lookup throw.
 */
package com.sylario.article.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.story.diaoqp.listener.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity launcherActivity, View view) {
        launcherActivity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    /**
     * unbind does nothing; the field stays set.
     */
    @Override
    public void unbind() {

    }
}
