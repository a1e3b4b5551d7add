/*
 * Checks how LauncherActivity turns a config answer into AdSettings and AdActivity statics. Each
 * launch() writes a config.json into a fresh temp folder, serves it with BackendServer on port
 * 18080, runs LauncherActivity and waits until MainActivity is started. Every rule runs twice over
 * LAUNCHES: a first launch looks up the package name, a later one the ad app id "k". ok() builds a
 * code-200 answer with vacation 2, and a test appends its own fields to it.
 */
package com.sylario.article;

import static org.junit.Assert.*;

import com.sylario.article.activty.LauncherActivity;
import com.sylario.article.ad.AdActivity;
import com.sylario.article.ad.AdSettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import backend.BackendServer;

/** LauncherActivity's config rules, each on a first launch (loadAppConfig) and a later one (loadAdConfig). */
@RunWith(RobolectricTestRunner.class)
public class LauncherConfigTest {
    /**
     * false is a first launch and true a later one; the flag picks both the config key and the ad
     * app id set before the launch.
     */
    private static final boolean[] LAUNCHES = {false, true};
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void reset() {
        // Suppression is a static, so a true value left by an earlier test would carry over.
        AdSettings.adsSuppressed = false;
    }

    private static String ok(String obj) {
        // obj is spliced in after the last field of "obj", so it must be empty or start with a
        // comma; ok(",\"adDelay\":\"2\"") ends in "huawei":"887001","adDelay":"2"}}.
        return "{\"code\":200,\"vacation\":2,\"obj\":{\"appName\":\"k\",\"huawei\":\"887001\"" + obj + "}}";
    }

    /** Serves answer under the key the launch must ask by (a later launch asks by the ad app id "k") and runs it to MainActivity. */
    private void launch(String answer, boolean later) throws Exception {
        // A new folder for every launch, so no earlier case's config.json is left behind.
        File root = tmp.newFolder();
        new File(root, "www").mkdir();
        Files.write(new File(root, "policy.json").toPath(), "{}".getBytes());
        String key = later ? "k" : "com.story.diaoqp.listener";
        // For a later launch this gives {"k":<answer>}; for a first launch the answer is keyed by
        // the package name.
        Files.write(new File(root, "config.json").toPath(), ("{\"" + key + "\":" + answer + "}").getBytes("UTF-8"));
        // A one-slot array, so the retried lambda can hand out the server it started.
        BackendServer[] up = {null};
        // the port may be held for a moment by another backend (parallel runs share it)
        Flow.until(() -> {
            try {
                up[0] = BackendServer.start(root, 18080);
            } catch (IOException e) {
                return false;
            }
            return true;
        });
        try {
            // A later launch needs the ad app id to equal the key "k" it is served under.
            AdSettings.setAdAppId(later ? "k" : "1");
            AdSettings.setSplashCodeId("887001");
            // Cleared so the asserted mode can only come from this launch.
            AdSettings.adMode = -1;
            Robolectric.buildActivity(LauncherActivity.class).setup();
            assertEquals(MainActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
        } finally {
            up[0].stop();
        }
    }

    @Test
    public void adModeFromVacationStatusAndAdMode() throws Exception {
        // status, adMode, expected: vacation (2) unless status is "0"; adMode "1".."5" wins over both
        String[][] cases = {{"1", "", "2"}, {"0", "9", "0"}, {"0", "1", "1"}, {"0", "2", "2"},
                {"0", "3", "3"}, {"0", "4", "4"}, {"0", "5", "5"}};
        for (String[] c : cases) {
            for (boolean later : LAUNCHES) {
                launch(ok(",\"status\":\"" + c[0] + "\",\"adMode\":\"" + c[1] + "\""), later);
                // The message, for example "01false", names the failing case and launch.
                assertEquals(c[0] + c[1] + later, Integer.parseInt(c[2]), AdSettings.adMode);
            }
        }
    }

    @Test
    public void adDelayInMinutesAndZolOffHuawei() throws Exception {
        for (boolean later : LAUNCHES) {
            // Sentinels, so the asserts below show the launch changed both values.
            AdActivity.adIntervalMillis = 7;
            AdSettings.splashEnabled = false;
            launch(ok(",\"adMode\":\"3\",\"adDelay\":\"2\",\"zol\":\"z\""), later);
            // adDelay "2" is read as minutes: 2 × 60 × 1000 = 120 000 ms.
            assertEquals(120_000, AdActivity.adIntervalMillis);
            // An answer that carries zol turns the splash on.
            assertTrue(AdSettings.splashEnabled);
            launch(ok(",\"adDelay\":\"2h\""), later);
            // "2h" is not a plain number, so the interval keeps its previous 120 000.
            assertEquals(120_000, AdActivity.adIntervalMillis);
        }
    }

    @Test
    public void suppression() throws Exception {
        for (boolean later : LAUNCHES) {
            // The replace puts closeAd beside code at the top level:
            // {"code":200,"closeAd":1,"vacation":2,...}.
            launch(ok("").replace("200", "200,\"closeAd\":1"), later);
            assertTrue(AdSettings.adsSuppressed);
            // status "0" with "1.1" for this channel suppresses only on a later launch
            AdSettings.adsSuppressed = false;
            launch(ok(",\"status\":\"0\",\"vivo\":\"1.1\""), later);
            assertEquals(later, AdSettings.adsSuppressed);
            // not 200, or no obj: suppressed exactly when closeAd is 1
            AdSettings.adsSuppressed = true;
            launch("{\"code\":404,\"closeAd\":0}", later);
            assertFalse(AdSettings.adsSuppressed);
            launch("{\"code\":200,\"closeAd\":1}", later);
            assertTrue(AdSettings.adsSuppressed);
        }
    }
}
