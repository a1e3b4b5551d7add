/*
 * Runs the app's story screens under Robolectric and checks each list and details view against
 * rows read with SQL through Flow.query, so expected titles and counts come from the data rather
 * than being typed into the checks. JUnit wraps every test in the Flow.Backend rule. The helpers
 * row, title and count read the RecyclerView with id list, more builds MoreActivity for one type,
 * and detailShows opens what a tap started and compares its top bar and content. A click only
 * starts an Intent, so Flow.nextStarted or Flow.follow is called right after the click to inspect
 * or open it.
 */
package com.sylario.article;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.story.diaoqp.listener.R;
import com.sylario.article.activty.*;
import com.sylario.article.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;

/** Home tab grid and buttons, the story lists (MoreActivity 1–4), story details and audio. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    @Rule public Flow.Backend backend = new Flow.Backend();

    /**
     * Returns row i of the list with id list inside root, by way of Flow.row; callers only ask for
     * positions below a count they have just checked.
     */
    static View row(View root, int i) {
        return Flow.row(root, R.id.list, i);
    }

    /**
     * Reads the text of the row's view with id title; a row without such a view gives null from
     * findViewById, and getText then throws NullPointerException.
     */
    static String title(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Counts adapter items, not laid-out children, so rows that were never bound still count; it
     * throws if the list has no adapter yet.
     */
    static int count(View root) {
        return ((RecyclerView) root.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    /** Follows the details screen and checks it shows the story. */
    static void detailShows(String t) {
        ArticleDetailActivity d = Flow.follow(ArticleDetailActivity.class);
        assertEquals(t, ((QMUITopBarLayout) d.findViewById(R.id.topbar)).getTitleView().getText().toString());
        // The expected content is the first storymodel row the query gives for this title, so two
        // stories sharing one title would be compared against whichever row comes first.
        assertEquals(Flow.query("select content from storymodel where title=?", t).get(0),
                ((TextView) d.findViewById(R.id.content)).getText().toString());
    }

    /**
     * setup takes MoreActivity through create, start and resume to a visible state; the decor view
     * is returned so the helpers can search the whole window.
     */
    static View more(int type) {
        return Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("type", type)).setup().get()
                .getWindow().getDecorView();
    }

    @Test
    public void homeGridOpensStoryAndButtonsOpenLists() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is found by the tag tab_ plus the tab's id; if no fragment holds that tag,
        // findFragmentByTag gives null and getView throws.
        View root = m.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_home).getView();
        // Expected titles are the 民间故事 stories in query order; the grid must show exactly two, the
        // first two, in that order.
        List<String> t = Flow.query("select title from storymodel where type='民间故事'");
        assertEquals(2, count(root));
        assertEquals(t.get(0), title(row(root, 0)));
        assertEquals(t.get(1), title(row(root, 1)));
        // Tapping the second tile must open the details of that same story.
        row(root, 1).performClick();
        detailShows(t.get(1));
        // Buttons map to MoreActivity types by position and are checked as i + 1: view_bg starts
        // type 1, qib_more1 type 2, qib_more2 type 3 and qib_listen type 4.
        int[] ids = {R.id.view_bg, R.id.qib_more1, R.id.qib_more2, R.id.qib_listen};
        for (int i = 0; i < 4; i++) {
            root.findViewById(ids[i]).performClick();
            // Each intent is read straight after its click, so every started intent is paired with
            // the button that sent it.
            Intent in = Flow.nextStarted();
            assertEquals(MoreActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(i + 1, in.getIntExtra("type", 0));
        }
    }

    @Test
    public void storyListsShowTheirCategoryAndOpenTheTappedStory() {
        // Types 1 to 3 index this array at type - 1: type 1 lists 经典童话, type 2 格林童话 and type 3
        // 民间故事.
        String[] cats = {"经典童话", "格林童话", "民间故事"};
        for (int type = 1; type <= 3; type++) {
            View root = more(type);
            List<String> t = Flow.query("select title from storymodel where type=?", cats[type - 1]);
            // Type 1 must show five rows and types 2 and 3 four each; if the query gave more
            // titles than that, the loop would ask for rows past the end.
            assertEquals(type == 1 ? 5 : 4, count(root));
            for (int i = 0; i < t.size(); i++) assertEquals(t.get(i), title(row(root, i)));
            // The tapped position equals the type, so type 1 opens the second story, type 2 the
            // third and type 3 the fourth; each category needs at least type + 1 stories.
            row(root, type).performClick();
            detailShows(t.get(type));
        }
    }

    @Test
    public void audioListOpensPlayerThatPlaysAndPauses() {
        // Type 4 is the audio list; its titles come from storyaudiomodel rows whose type1 is 绘本故事,
        // four of them.
        View root = more(4);
        List<String> t = Flow.query("select title from storyaudiomodel where type1='绘本故事'");
        assertEquals(4, count(root));
        for (int i = 0; i < 4; i++) assertEquals(t.get(i), title(row(root, i)));
        row(root, 2).performClick();
        Intent in = Flow.nextStarted();
        // The player receives the whole story as the serializable extra model, and its title must
        // be the tapped one.
        assertEquals(t.get(2), ((DataModel) in.getSerializableExtra("model")).title);
        // ShadowMediaPlayer only accepts data sources it has been told about, so the story's url
        // is registered, with a 1000 ms duration and a 100 ms preparation delay, before the player
        // activity is built and sets its source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Flow.query("select url from storyaudiomodel where title=?", t.get(2)).get(0)),
                new ShadowMediaPlayer.MediaInfo(1000, 100));
        BoFangActivity b = Robolectric.buildActivity(BoFangActivity.class, in).setup().get();
        assertEquals(t.get(2), ((TextView) b.findViewById(R.id.title)).getText().toString());
        Button play = b.findViewById(R.id.play);
        play.performClick(); // not prepared yet: nothing happens
        // The label stays 播放 because the 100 ms preparation delay has not passed yet.
        assertEquals("播放", play.getText().toString());
        // No further tap is made, so the label turning to 暂停 shows that playback begins by itself
        // once preparation ends.
        Flow.until(() -> play.getText().toString().equals("暂停"));
        // The private field mediaPlayer is read by reflection; renaming it in the activity breaks
        // this line at run time, not at compile time.
        MediaPlayer mp = ReflectionHelpers.getField(b, "mediaPlayer");
        assertTrue(mp.isPlaying());
        // A tap while playing pauses and shows 播放 again; the following tap resumes.
        play.performClick();
        assertFalse(mp.isPlaying());
        assertEquals("播放", play.getText().toString());
        play.performClick();
        assertTrue(mp.isPlaying());
        // played to the end: the button resets and a tap plays again
        Flow.until(() -> play.getText().toString().equals("播放"));
        play.performClick();
        assertTrue(mp.isPlaying());
        // a playback error resets the button and taps are ignored
        shadowOf(mp).invokeErrorListener(1, 0);
        // invokeErrorListener calls the player's error listener directly, so only the activity's
        // own handling can have set the label back.
        assertEquals("播放", play.getText().toString());
        play.performClick();
        // After an error the tap leaves the label at 播放 instead of starting playback as it did
        // after completion.
        assertEquals("播放", play.getText().toString());
    }
}
