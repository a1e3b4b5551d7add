/*
 * Checks which page PrivacyActivity loads into its WebView: type 0 for the privacy policy, 1 for
 * the user agreement. When the backend knows the pages, the URL is under ApiConfig.baseUrl; when
 * it is down or answers 404, the bundled asset is loaded. The page is chosen after an asynchronous
 * answer, so open() waits until some URL has been loaded. The JsLog shadow records every script
 * passed to evaluateJavascript, so the test can check the calls made after onPageFinished in
 * order.
 */
package com.sylario.article;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.story.diaoqp.listener.R;
import com.sylario.article.activty.PrivacyActivity;
import com.sylario.article.entity.ApiConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrivacyTest.JsLog.class)
public class PrivacyTest {
    /** The backend's port as the app sees it (18080 unless -Dbackend.url says otherwise). */
    private static final int PORT = java.net.URI.create(ApiConfig.baseUrl).getPort();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** ShadowWebView keeps only the last script; this keeps them all. */
    @Implements(WebView.class)
    public static class JsLog extends ShadowWebView {
        /**
         * Static, so scripts from every WebView in the JVM go into this one list.
         */
        static final List<String> js = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The script is only recorded; the callback is never called.
            js.add(script);
        }
    }

    private static WebView open(int type) {
        WebView w = Robolectric.buildActivity(PrivacyActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type))
                .setup().get().findViewById(R.id.webView);
        // The URL is set only once the backend request succeeds or fails.
        Flow.until(() -> shadowOf(w).getLastLoadedUrl() != null);
        return w;
    }

    private static String url(int type) {
        // Each call builds a new PrivacyActivity.
        return shadowOf(open(type)).getLastLoadedUrl();
    }

    @Test
    public void backendNamesThePages() throws Exception {
        // Serves the stubs/backend folder on the port the app already points at.
        BackendServer server = BackendServer.start(new File("stubs/backend"), PORT);
        try {
            WebView w = open(0);
            assertEquals(ApiConfig.baseUrl + "pages/privacy.html", shadowOf(w).getLastLoadedUrl());
            // A loading dialog is shown while the page is fetched; the test waits until it is
            // gone.
            Flow.until(() -> !ShadowDialog.getLatestDialog().isShowing());
            // what the web engine does once the page is in
            shadowOf(w).getWebViewClient().onPageFinished(w, shadowOf(w).getLastLoadedUrl());
            // After the page has finished, setCompany runs before textModify.
            assertEquals(Arrays.asList("setCompany('青禾文化传媒有限公司')", "textModify('故事大全')"), JsLog.js);
            assertEquals(ApiConfig.baseUrl + "pages/agreement.html", url(1));
        } finally {
            server.stop();
        }
    }

    @Test
    public void bundledPagesWhenBackendDownOrUnaware() throws Exception {
        assertEquals("file:///android_asset/privacy_policy.html", url(0));
        // Even with no backend, the loading dialog does not stay up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("file:///android_asset/user_agreement.html", url(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // a backend that knows neither page answers code 404
        File root = tmp.getRoot();
        Files.write(new File(root, "config.json").toPath(), "{}".getBytes());
        Files.write(new File(root, "policy.json").toPath(), "{}".getBytes());
        BackendServer server = BackendServer.start(root, PORT);
        try {
            assertEquals("file:///android_asset/privacy_policy.html", url(0));
            assertEquals("file:///android_asset/user_agreement.html", url(1));
        } finally {
            server.stop();
        }
    }
}
