/*
 * Covers the quotes tab of MainActivity: two strips of names (list1, list2) and a quote list
 * (list3), plus MoreActivity and MingYanActivity. The helpers read a list's BaseQuickAdapter data,
 * tap rows, check the MingYanActivity intent and read the clipboard. Flow.query reads the app
 * database, so the items shown are checked against the datamodel and guyanmodel tables. tab()
 * waits until list3 has data, because the quotes arrive after the fragment view exists.
 */
package com.sylario.article;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.story.diaoqp.listener.R;
import com.sylario.article.activty.*;
import com.sylario.article.entity.DataModel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

/** Quotes tab (strips, quote list, more), the name list (MoreActivity 5) and MingYanActivity. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    @Rule public Flow.Backend backend = new Flow.Backend();

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<?> data(View root, int id) {
        // Every list checked here is backed by a BaseQuickAdapter; any other adapter fails the
        // cast.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter()).getData();
    }

    /** Taps a row and checks MingYanActivity is started for that name. */
    static void opensMingYan(View row, String name) {
        row.performClick();
        Intent in = Flow.nextStarted();
        assertEquals(MingYanActivity.class.getName(), in.getComponent().getClassName());
        // The tapped name travels as the "type" string extra.
        assertEquals(name, in.getStringExtra("type"));
    }

    static void copied(String s) {
        // Reads the clipboard's primary text and the latest toast, so it must run right after the
        // tap that copied.
        assertEquals(s, ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    View tab() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.tab_quote).performClick();
        View root = m.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_quote).getView();
        Flow.until(() -> data(root, R.id.list3).size() > 0);
        return root;
    }

    @Test
    public void quotesTabShowsStripsAndQuotesAndCopiesQuote() {
        View root = tab();
        Set<String> names = new HashSet<>();
        // Titles from both strips go into one set, so a name shown in both would be counted once.
        for (int id : new int[]{R.id.list1, R.id.list2}) for (Object m : data(root, id)) names.add(((DataModel) m).title);
        assertEquals(8, data(root, R.id.list1).size());
        assertEquals(7, data(root, R.id.list2).size());
        // 8 + 7 = 15 distinct names, so the two strips never share a name.
        assertEquals(15, names.size());
        assertTrue(Flow.query("select name from datamodel").containsAll(names));
        // 200 distinct quotes; RulesTest finds 225 rows in guyanmodel, so the tab shows a subset.
        assertEquals(200, new HashSet<>(data(root, R.id.list3)).size());
        assertTrue(Flow.query("select content from guyanmodel").containsAll(data(root, R.id.list3)));
        View quote = Flow.row(root, R.id.list3, 3);
        quote.performClick();
        copied(text(quote, R.id.content));
    }

    @Test
    public void stripTapsOpenMingYanForThatName() {
        View root = tab();
        View first = Flow.row(root, R.id.list1, 0);
        opensMingYan(first, text(first, R.id.title));
        opensMingYan(Flow.row(root, R.id.list2, 1), ((DataModel) data(root, R.id.list2).get(1)).title);
    }

    @Test
    public void moreListsAllNamesAndOpensMingYan() {
        tab().findViewById(R.id.qib_more).performClick();
        MoreActivity more = Flow.follow(MoreActivity.class);
        // MoreActivity is opened with type 5.
        assertEquals(5, more.getIntent().getIntExtra("type", 0));
        View root = more.getWindow().getDecorView();
        // 16 names, the same number DatabaseHelper.getDataModels returns in RulesTest.
        assertEquals(16, data(root, R.id.list).size());
        View r = Flow.row(root, R.id.list, 3);
        opensMingYan(r, text(r, R.id.name));
    }

    @Test
    public void mingYanListsAllQuotesOfTheNameAndCopiesOne() {
        String name = "韩子墨";
        MingYanActivity a = Robolectric.buildActivity(MingYanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MingYanActivity.class).putExtra("type", name)).setup().get();
        View root = a.getWindow().getDecorView();
        // The query's row order is the order the list must show.
        List<String> quotes = Flow.query("select content from datamodel where name=?", name);
        assertEquals(quotes, data(root, R.id.list));
        // The last row proves the list runs to the end of the query result.
        View r = Flow.row(root, R.id.list, quotes.size() - 1);
        assertEquals(quotes.get(quotes.size() - 1), text(r, R.id.content));
        r.performClick();
        copied(quotes.get(quotes.size() - 1));
    }
}
