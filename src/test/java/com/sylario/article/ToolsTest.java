/*
 * Checks the tools tab of MainActivity and the article generator WzActivity under Robolectric. tab
 * opens MainActivity, taps the tab_tool button and stores the tool fragment's view in root, which
 * step and the tool-tap test then search, so tab must run first in each test. step taps prev or
 * next, drains the main looper so posted updates apply, and compares the featured title, icon and
 * one adapter slot. The generator test sends blank, rejected and accepted input through both the
 * search button and the keyboard search action and checks the dialog, the output and the
 * clipboard.
 */
package com.sylario.article;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.story.diaoqp.listener.R;
import com.sylario.article.activty.WzActivity;
import com.sylario.article.entity.Tab3Model;
import com.sylario.article.adapter.Tab3Adapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** Tools tab (featured tool, prev/next, tool taps) and the article generator WzActivity. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * The same rule as in StoriesTest, public as JUnit requires.
     */
    @Rule public Flow.Backend backend = new Flow.Backend();

    /**
     * Set by tab and read by step and toolTapsOpenGenerator; JUnit makes a new instance per test,
     * so it is null until tab runs in that test.
     */
    View root;

    View tab() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.tab_tool).performClick();
        // The lookup follows the tab click; if no fragment holds the tag yet, findFragmentByTag
        // gives null and getView throws.
        return root = m.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_tool).getView();
    }

    /** Taps prev/next and checks the featured tool and the list slot it swapped with. */
    void step(int button, String featured, int icon, int slot, String old) {
        root.findViewById(button).performClick();
        // Idling the main looper runs whatever the click posted, so the checks below see the
        // updated views.
        shadowOf(getMainLooper()).idle();
        assertEquals(featured, ((TextView) root.findViewById(R.id.title)).getText().toString());
        // Each getDrawable call returns a new Drawable, so icons are compared by constant state,
        // which is shared when both come from the same resource.
        assertSame(root.getContext().getDrawable(icon).getConstantState(),
                ((ImageView) root.findViewById(R.id.img)).getDrawable().getConstantState());
        Tab3Adapter a = (Tab3Adapter) ((RecyclerView) root.findViewById(R.id.list)).getAdapter();
        // The list keeps four tools whatever is featured, because the featured tool and a list
        // slot trade places.
        assertEquals(4, a.getItemCount());
        assertEquals(old, a.getItem(slot).title);
    }

    @Test
    public void prevAndNextSwapFeaturedToolAndWrapAround() {
        tab();
        // From the start, pre wraps to the last slot: 检讨书生成工具 comes out of slot 3 and the tool
        // featured before, 论文生成工具, takes its place; each step builds on the state the previous one
        // left.
        step(R.id.qib_pre, "检讨书生成工具", R.mipmap.iv_jiantao, 3, "论文生成工具");
        // Next takes slot 0, 文章生成工具, and 检讨书生成工具 drops into slot 0; the following next does the
        // same with slot 1.
        step(R.id.qib_next, "文章生成工具", R.mipmap.iv_wenzhang, 0, "检讨书生成工具");
        step(R.id.qib_next, "ai文章生成工具", R.mipmap.iv_ai, 1, "文章生成工具");
        // Pre from slot 1 goes back to slot 0, where 检讨书生成工具 now sits.
        step(R.id.qib_pre, "检讨书生成工具", R.mipmap.iv_jiantao, 0, "ai文章生成工具");
    }

    @Test
    public void toolTapsOpenGenerator() {
        RecyclerView rv = tab().findViewById(R.id.list);
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1080 by 400 px first; otherwise findViewHolderForAdapterPosition gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 400);
        // Tapping the tool at position 2 must start WzActivity.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(WzActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
        // Tapping view_btn_bg must start WzActivity as well.
        root.findViewById(R.id.view_btn_bg).performClick();
        assertEquals(WzActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    /**
     * Joins the text of every TextView in the tree depth-first, each followed by |, so a dialog
     * message is found without knowing its view ids; a group holding TextViews a and b gives a|b|.
     */
    static String texts(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    @Test
    public void generatorWritesArticleRejectsEmptyAndHiddenInputAndCopies() {
        WzActivity w = Robolectric.buildActivity(WzActivity.class).setup().get();
        EditText in = w.findViewById(R.id.edinput);
        TextView out = w.findViewById(R.id.text_str);
        View search = w.findViewById(R.id.search_button);
        // Each pair is an input and the text its dialog must contain, for blank input and for
        // rejected words; every pair is sent once by the button (key 0) and once by the keyboard
        // search action (key 1).
        String[][] bad = {{"  ", "请输入搜索内容"}, {"网络赌博", "输入有误"}};
        for (String[] b : bad) for (int key = 0; key < 2; key++) {
            in.setText(b[0]);
            // onEditorAction with IME_ACTION_SEARCH runs the field's editor action listener as the
            // keyboard's search key would.
            if (key == 0) search.performClick(); else in.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertTrue(texts(d.getWindow().getDecorView()).contains(b[1]));
            // Rejected input must leave the output empty.
            assertEquals("", out.getText().toString());
            // The dialog is never tapped, so the loop only moves on once it has closed by itself
            // and cannot be taken as the next round's latest dialog.
            Flow.until(() -> !d.isShowing());
        }
        in.setText("植树");
        search.performClick();
        String article = out.getText().toString();
        // The generated article must contain the entered topic.
        assertTrue(article.contains("植树"));
        w.findViewById(R.id.clipboard_button).performClick();
        // Copying must put the whole article as the first item of the primary clip.
        assertEquals(article, ((ClipboardManager) w.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        in.setText("春天");
        // A second topic sent by the keyboard action must replace the output with an article about
        // it.
        in.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(out.getText().toString().contains("春天"));
    }
}
