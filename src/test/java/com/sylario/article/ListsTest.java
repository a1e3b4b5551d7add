/*
 * Opens DjActivity and DtActivity under Robolectric and checks their RecyclerView rows. list()
 * builds the activity from an intent that carries the extras, then measures and lays out the list
 * at 1080×1920 so that view holders exist for findViewHolderForAdapterPosition. DjActivity lists
 * the sayings for a title, and tapping one copies it and shows a toast. DtActivity shows one page
 * of image paths and passes the tapped position and the whole page to ImageDetailsActivity.
 */
package com.sylario.article;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.story.diaoqp.listener.R;
import com.sylario.article.activty.DjActivity;
import com.sylario.article.activty.DtActivity;
import com.sylario.article.activty.ImageDetailsActivity;
import com.sylario.article.adapter.PicAdapter;
import com.sylario.article.entity.BqbMoel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * The application context, used both to target intents and to reach the clipboard service.
     */
    private static final Context APP = RuntimeEnvironment.getApplication();

    private static RecyclerView list(Class<? extends Activity> type, Intent intent) {
        // setClass targets the caller's intent, so the extras it carries reach the activity.
        RecyclerView rv = Robolectric.buildActivity(type, intent.setClass(APP, type)).setup().get()
                .findViewById(R.id.recycler_view);
        // Without measure and layout no rows are bound, and findViewHolderForAdapterPosition would
        // return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void djListsSayingsOfTitleAndCopiesOne() {
        RecyclerView rv = list(DjActivity.class, new Intent().putExtra("title", "励志"));
        assertEquals(5, rv.getAdapter().getItemCount());
        TextView row = (TextView) rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("汗水不会说谎，它会变成答案。", row.getText().toString());
        row.performClick();
        ClipboardManager cm = (ClipboardManager) APP.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("汗水不会说谎，它会变成答案。", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dtShowsFiftyFromOffsetAndOpensDetails() {
        RecyclerView rv = list(DtActivity.class, new Intent().putExtra("title", "表情包"));
        PicAdapter adapter = (PicAdapter) rv.getAdapter();
        assertEquals(50, adapter.getItemCount());
        // With no "num" extra the page runs from 181.png to 230.png, which is 50 items.
        assertTrue(adapter.getItem(0).getPath().endsWith("/bqb/181.png"));
        assertTrue(adapter.getItem(49).getPath().endsWith("/bqb/230.png"));
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent details = Flow.nextStarted();
        assertEquals(ImageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The position extra is the tapped adapter position, and the data extra holds the same
        // list as the adapter.
        assertEquals(3, details.getIntExtra("position", -1));
        ArrayList<BqbMoel> data = details.getParcelableArrayListExtra("data");
        assertEquals(adapter.getData(), data);
        // the last page is cut short by the table's end
        assertEquals(30, list(DtActivity.class, new Intent().putExtra("title", "表情包").putExtra("num", 220))
                .getAdapter().getItemCount());
    }
}
