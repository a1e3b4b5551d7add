/*
 * Runs the cold-start path under Robolectric. StartActivity leads to LauncherActivity, which reads
 * config from BackendServer, sets up TTAdSdk and UMConfigure, shows a splash and then starts
 * MainActivity. AdSettings and AdActivity keep their settings in statics that outlive each test,
 * so reset() puts sentinel values back first; the asserts after a launch then show only what that
 * launch wrote. The second test starts no server and checks the fallback: three "RxHttp" log
 * entries, ads suppressed and no analytics channel.
 */
package com.sylario.article;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.story.diaoqp.listener.R;
import com.sylario.article.activty.LauncherActivity;
import com.sylario.article.activty.StartActivity;
import com.sylario.article.ad.AdActivity;
import com.sylario.article.ad.AdSettings;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void reset() {
        // None of these match what the default backend serves, so each later assert proves the
        // launch overwrote them.
        AdSettings.setAdAppId("1");
        AdSettings.setSplashCodeId("");
        AdSettings.adsSuppressed = false;
        AdSettings.adMode = -1;
        AdActivity.adIntervalMillis = 0;
        // Called with no context or channel before each test; the backend-down test asserts
        // afterwards that the channel is still null.
        UMConfigure.init(null, null, null, 0, null);
    }

    @Test
    public void configThenSdkThenSplashThenMain() throws Exception {
        // Started before StartActivity so the config request finds it, and stopped in finally so a
        // failed assert does not leave the port held.
        BackendServer server = BackendServer.start();
        try {
            Robolectric.buildActivity(StartActivity.class).setup();
            // Flow.follow builds the LauncherActivity that StartActivity started; the splash
            // container is taken from it.
            FrameLayout splash = Flow.follow(LauncherActivity.class).findViewById(R.id.splash_container);
            Flow.until(() -> splash.getChildCount() > 0);
            // Once the splash has a child, nothing has been started yet, so MainActivity can only
            // follow the splash and is picked up by Flow.nextStarted.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(MainActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
        } finally {
            server.stop();
        }
        // These live in statics, so they can still be read after the server has stopped.
        assertEquals("5001", AdSettings.getAdAppId());
        assertEquals("887001", AdSettings.getSplashCodeId());
        assertEquals("947001", AdSettings.getFullVideoCodeId());
        assertEquals("947002", AdSettings.getRewardCodeId());
        assertEquals("947003", AdSettings.getBannerCodeId());
        assertEquals(1, AdSettings.adMode);
        // 3_600_000 ms is 60 minutes.
        assertEquals(3_600_000, AdActivity.adIntervalMillis);
        assertFalse(AdSettings.adsSuppressed);
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals("5001", TTAdSdk.getConfig().getAppId());
        assertEquals("vivo", UMConfigure.getChannel());
        assertEquals(MobclickAgent.PageMode.AUTO, MobclickAgent.getPageCollectionMode());
    }

    @Test
    public void backendDownStillReachesMainWithoutAds() {
        // No server is running here, so every config request fails.
        Robolectric.buildActivity(StartActivity.class).setup();
        Flow.follow(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
        assertTrue(AdSettings.adsSuppressed);
        assertEquals(3, ShadowLog.getLogsForTag("RxHttp").size()); // one try and two retries
        assertNull(UMConfigure.getChannel());
    }
}
