/*
 * Drives the mine tab of MainActivity. mine() builds MainActivity, switches to the tab and returns
 * the fragment's view. tap() clicks an entry and returns the intent it started. click() idles the
 * main looper after each click so that the next click is not ignored. The tests cover the page
 * entries and their "type" extra, FeedbackActivity refusing blank text, and the personal ads
 * switch, which is stored in the "ADNotice" preferences and passed on in TTAdSdk's config data.
 */
package com.sylario.article;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.story.diaoqp.listener.R;
import com.sylario.article.activty.FeedbackActivity;
import com.sylario.article.activty.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static View mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // The fragment is found by the same "tab_" + id tag that MainScreenTest relies on.
        return main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_mine).getView();
    }

    private static Intent tap(View mine, int id) {
        click(mine.findViewById(id));
        return Flow.nextStarted();
    }

    /** ButterKnife ignores further clicks until the main looper has run (a static flag, shared by the tests). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entriesOpenThePages() {
        View mine = mine();
        Intent policy = tap(mine, R.id.policy);
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        // The policy entry opens PrivacyActivity with type 1 and layoutPrivacy with type 0.
        assertEquals(1, policy.getIntExtra("type", -1));
        assertEquals(0, tap(mine, R.id.layoutPrivacy).getIntExtra("type", -1));
    }

    @Test
    public void feedbackNeedsText() {
        Intent intent = tap(mine(), R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        EditText et = f.findViewById(R.id.etContent);
        View submit = f.findViewById(R.id.btnSubmit);
        // Whitespace-only text counts as empty: it shows a QMUITipDialog and does not finish the
        // activity.
        et.setText("  ");
        click(submit);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof QMUITipDialog && tip.isShowing());
        assertFalse(f.isFinishing());
        // The tip closes by itself; the test waits for that before entering real text.
        Flow.until(() -> !tip.isShowing());
        et.setText("好用");
        click(submit);
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        // A non-blank submit shows the thank-you toast and finishes the activity.
        assertTrue(f.isFinishing());
    }

    @Test
    public void personalAdsSwitch() {
        ImageView sw = mine().findViewById(R.id.qib_user_notice);
        // On a fresh screen the switch is visible and shows the open icon.
        assertEquals(View.VISIBLE, sw.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(sw.getDrawable()).getCreatedFromResId());
        click(sw);
        check(sw, false);
        // a new screen takes the stored setting, and its tap turns it back on
        sw = mine().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(sw.getDrawable()).getCreatedFromResId());
        click(sw);
        check(sw, true);
    }

    private static void check(ImageView sw, boolean on) {
        assertEquals(on ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close,
                shadowOf(sw.getDrawable()).getCreatedFromResId());
        // The default is the opposite of the expected value, so a missing key fails the assert.
        assertEquals(on, RuntimeEnvironment.getApplication().getSharedPreferences("ADNotice", 0).getBoolean("isOpen", !on));
        // TTAdSdk's config data carries personal_ads_type as "1" when the switch is on and "0"
        // when it is off.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"" + (on ? 1 : 0) + "\"}]", TTAdSdk.getConfig().getData());
        assertEquals(on ? "个性化推荐已开启" : "个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
    }
}
