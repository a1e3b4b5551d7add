/*
 * Clicks each bottom tab of MainActivity in turn, ending on home again, and checks the fragments
 * found by tag "tab_" + view id. After each click only the clicked tab's fragment is visible, and
 * it is of the expected class. The home fragment is the same instance after returning, and exactly
 * four tab fragments exist at the end, so switching shows and hides fragments rather than creating
 * new ones each time.
 */
package com.sylario.article;

import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.story.diaoqp.listener.R;
import com.sylario.article.fragment.HomeFrament;
import com.sylario.article.fragment.SettingFragment;
import com.sylario.article.fragment.Tab2Frament;
import com.sylario.article.fragment.Tab3Frament;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule public Flow.Backend backend = new Flow.Backend();

    /**
     * TABS and SHOWN are parallel arrays; the last home click checks that going back reuses the
     * home fragment.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_quote, R.id.tab_tool, R.id.tab_mine, R.id.tab_home};
    private static final Class<?>[] SHOWN = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class, HomeFrament.class};

    @Test
    public void fourTabsShowOneAtATime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("tab_" + R.id.tab_home);
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TABS[i]).performClick();
            for (int tab : TABS) {
                Fragment f = fm.findFragmentByTag("tab_" + tab);
                if (tab == TABS[i]) assertTrue(SHOWN[i].isInstance(f) && f.isVisible());
                else assertTrue(f == null || !f.isVisible());
            }
        }
        assertSame(home, fm.findFragmentByTag("tab_" + R.id.tab_home));
        // String.valueOf turns a null tag into "null", so untagged fragments are skipped without
        // an exception.
        assertEquals(4, fm.getFragments().stream().filter(f -> String.valueOf(f.getTag()).startsWith("tab_")).count());
    }
}
