/*
 * Tests saving an image from the image details screen. The screen is opened on a list of BqbMoel
 * rows, the download button is tapped, and the text and icon of the result tip are read back. A
 * file must land under the App's storage path, a repeat download must report that the file already
 * exists, and a missing image must fail.
 */
package com.sylario.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylario.article.activty.ImageDetailsActivity;
import com.sylario.article.entity.ApiConfig;
import com.sylario.article.entity.BqbMoel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailsTest {
    @Rule
    public Flow.Backend backend = new Flow.Backend();

    private ImageDetailsActivity open(ArrayList<BqbMoel> data, int position) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailsActivity.class)
                .putParcelableArrayListExtra("data", data).putExtra("position", position);
        ImageDetailsActivity activity = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
        // A condition that is always true makes until run the looper exactly once, letting posted
        // work such as the page selection finish.
        Flow.until(() -> true);
        return activity;
    }

    /** Taps download and waits for the tip that answers it: its text and whether it is the success icon. */
    private String download(ImageDetailsActivity activity) {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(ViewIds.downloadButton).performClick();
        // A new dialog alone is not enough: tips whose text begins with "正在" are skipped, and
        // waiting continues until a tip with other text appears.
        Flow.until(() -> ShadowDialog.getLatestDialog() != before
                && !((TextView) find(ShadowDialog.getLatestDialog(), TextView.class)).getText().toString().startsWith("正在"));
        Dialog tip = ShadowDialog.getLatestDialog();
        // Success and failure tips differ only by their icon, so the icon's QMUI skin tag is
        // compared with the success icon attribute.
        String skin = String.valueOf(find(tip, ImageView.class).getTag(com.qmuiteam.qmui.R.id.qmui_skin_value));
        boolean success = skin.equals("src:" + com.qmuiteam.qmui.R.attr.qmui_skin_support_tip_dialog_icon_success_src);
        return ((TextView) find(tip, TextView.class)).getText() + (success ? " success" : " error");
    }

    /**
     * Searches the dialog's views breadth-first for the first one of the given type, and fails the
     * test if there is none.
     */
    private static android.view.View find(Dialog dialog, Class<?> type) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (type.isInstance(view)) return view;
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void downloadsTheSelectedImageOnceUnderTheStoragePath() {
        // The rows come from the app's LitePal database; the screen opens on the second one.
        ArrayList<BqbMoel> data = new ArrayList<>(LitePal.limit(3).offset(0).find(BqbMoel.class));
        ImageDetailsActivity activity = open(data, 1);

        assertEquals("下载成功~ success", download(activity));
        String url = data.get(1).getPath();
        // The expected file is the storage path followed by the URL from its first slash onward.
        File file = new File(App.getContext().getStoragePath() + url.substring(url.indexOf("/")));
        assertTrue(file.getPath(), file.length() > 0 && url.endsWith("/bqb/2.png"));

        // A second tap on the same image shows the already-downloaded tip with the error icon.
        assertEquals("已下载！ error", download(activity));
    }

    @Test
    public void aFailedDownloadShowsTheFailureTip() {
        BqbMoel missing = new BqbMoel();
        missing.setPath(ApiConfig.baseUrl + "img/bqb/none.png");
        ArrayList<BqbMoel> data = new ArrayList<>();
        data.add(missing);

        assertEquals("下载失败！ error", download(open(data, 0)));
    }
}
