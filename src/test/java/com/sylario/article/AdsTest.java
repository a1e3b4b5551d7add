/*
 * Checks the ad flows with Robolectric while a backend server runs on loopback for each test. It
 * covers the full-screen ad and banners on a detail page, the banner dislike dialog, and the home
 * screen's prompt to watch an ad before opening content in ad mode 2.
 */
package com.sylario.article;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.story.diaoqp.listener.R;
import com.sylario.article.activty.ArticleDetailActivity;
import com.sylario.article.activty.MoreActivity;
import com.sylario.article.ad.AdActivity;
import com.sylario.article.ad.AdSettings;
import com.sylario.article.entity.DataModel;
import com.sylario.article.fragment.HomeFrament;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule public Flow.Backend backend = new Flow.Backend();

    /**
     * AdSettings and AdActivity keep static state that outlives a single test, so each test starts
     * from ad mode 1, no suppression, no last ad time, the prompt on and the same three code ids.
     */
    @Before
    public void reset() {
        AdSettings.adsSuppressed = false;
        AdSettings.adMode = 1;
        AdActivity.lastAdTime = 0;
        AdActivity.watchAdPromptEnabled = true;
        AdSettings.setFullVideoCodeId("947001");
        AdSettings.setRewardCodeId("947002");
        AdSettings.setBannerCodeId("947003");
    }

    /**
     * Opens an ArticleDetailActivity through the full lifecycle with a model that has only a
     * title.
     */
    private static ArticleDetailActivity detail() {
        DataModel m = new DataModel();
        m.title = "t";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", m);
        return Robolectric.buildActivity(ArticleDetailActivity.class, i).setup().get();
    }

    /** Full-screen ad requested (adShowing) plus the banners in both containers. */
    private static int ads(AdActivity a) throws Exception {
        // adShowing is private in AdActivity, so it is read by reflection.
        Field f = AdActivity.class.getDeclaredField("adShowing");
        f.setAccessible(true);
        return (f.getBoolean(a) ? 1 : 0) + ((ViewGroup) a.findViewById(R.id.ad_container)).getChildCount()
                + ((ViewGroup) a.findViewById(R.id.banner_container)).getChildCount();
    }

    @Test
    public void fullScreenAdAndBannersOncePerInterval() throws Exception {
        ArticleDetailActivity first = detail();
        // Waits until the banner has arrived, because it loads in the background from the backend.
        Flow.until(() -> ((ViewGroup) first.findViewById(R.id.banner_container)).getChildCount() > 0);
        // Three is the full-screen request plus one view in each container.
        assertEquals(3, ads(first));
        AdActivity second = detail(); // within adIntervalMillis of lastAdTime
        // Running the looper lets any ad work for the second page happen before the ads are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ads(second));
    }

    @Test
    public void dislikeReasonRemovesBanner() {
        ViewGroup banner = detail().findViewById(R.id.banner_container);
        Flow.until(() -> banner.getChildCount() > 0);
        // Tapping the banner view opens its dislike dialog, whose reasons are read out of the list
        // adapter in order.
        banner.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_dislike_custom);
        String reasons = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            reasons += ((TextView) list.getAdapter().getView(i, null, list)).getText() + ",";
        }
        assertEquals("不感兴趣,内容重复,屏蔽此类广告,屏蔽此广告主,", reasons);
        // Choosing the third reason must close the dialog and remove the banner.
        list.performItemClick(null, 2, 2);
        assertFalse(dialog.isShowing());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void homeTapsAskForAdInMode2ThenGoOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFrament home = (HomeFrament) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_home);
        View root = home.getView();
        // In mode 2 with ads suppressed, a tap on the background goes straight to an activity with
        // type 1 and shows no prompt.
        AdSettings.adMode = 2;
        AdSettings.adsSuppressed = true;
        root.findViewById(R.id.view_bg).performClick();
        assertEquals(1, Flow.nextStarted().getIntExtra("type", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AdSettings.adsSuppressed = false;
        root.findViewById(R.id.qib_more1).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看广告", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // Refusing the prompt closes it and starts nothing.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        RecyclerView grid = root.findViewById(R.id.list);
        // The grid gets an explicit measure and layout so the holder for item 1 exists before it
        // is tapped.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Accepting the prompt opens the detail page for the tapped item, carrying that item's
        // model.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = Flow.nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(home.adapter.getItem(1).title, ((DataModel) next.getSerializableExtra("model")).title);
        // once accepted, later taps go on without asking
        root.findViewById(R.id.qib_listen).performClick();
        next = Flow.nextStarted();
        assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("type", 0));
    }
}
