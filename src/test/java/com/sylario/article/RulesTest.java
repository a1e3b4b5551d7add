/*
 * Unit checks on helpers that need no screen. A 3-column grid with five children tests the offsets
 * from GridSpacingItemDecoration. AppUtils.containsHiddenKey is tested on a key alone, a key
 * inside a longer text and text with no key. DatabaseHelper is queried against the shipped
 * data.db. ChannelIdConfig yields an Integer, and PickerMediaParameter is written to a Parcel and
 * read back through its CREATOR.
 */
package com.sylario.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.article.decoration.GridSpacingItemDecoration;
import com.sylario.article.entity.ChannelIdConfig;
import com.sylario.article.entity.DataModel;
import com.sylario.article.entity.PickerMediaParameter;
import com.sylario.article.helper.AppUtils;
import com.sylario.article.helper.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void gridSpacingSplitsColumnsEvenlyAndSkipsTheFirstRow() {
        // Five items in 3 columns give two rows; the list is laid out at 300×600 so getChildAt
        // returns real children.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 5;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        // Traced from the expected values: in column c of 3, left is c×30/3 and right is
        // 30−(c+1)×30/3, so column 0 gets 0/20, column 1 gets 10/10 and column 2 gets 20/0, and
        // every item's left+right is 20. Top is 0 in the first row and 12 below it.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 12, 30);
        int[][] expected = {{0, 20, 0}, {10, 10, 0}, {20, 0, 0}, {0, 20, 12}, {10, 10, 12}};
        for (int i = 0; i < 5; i++) {
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, list.getChildAt(i), list, new RecyclerView.State());
            assertEquals("item " + i, expected[i][0] + "," + expected[i][1] + "," + expected[i][2], rect.left + "," + rect.right + "," + rect.top);
        }
    }

    @Test
    public void hiddenKeysMatchWholeOrInsideTheInput() {
        // A key on its own and a key inside a longer sentence both match; text with no key does
        // not.
        assertTrue(AppUtils.containsHiddenKey("赌博"));
        assertTrue(AppUtils.containsHiddenKey("关于网络诈骗的思考"));
        assertFalse(AppUtils.containsHiddenKey("春天的花园"));
    }

    @Test
    public void databaseQueriesReadTheShippedData() {
        // data.db is already in the app's databases directory before any query runs.
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getDatabasePath("data.db").getPath()).exists());
        assertEquals(225, DatabaseHelper.getGuyanContents().size());
        List<DataModel> stories = DatabaseHelper.getStoryModels("格林童话");
        assertEquals(4, stories.size());
        assertFalse(stories.get(0).content.isEmpty());
        List<DataModel> names = DatabaseHelper.getDataModels();
        HashSet<String> distinct = new HashSet<>();
        for (DataModel model : names) distinct.add(model.title);
        // getDataModels returns each name once.
        assertEquals(names.size(), distinct.size());
        assertEquals(16, names.size());
        List<String> quotes = DatabaseHelper.getContentsByName(names.get(0).title);
        assertTrue(quotes.size() >= 3 && !quotes.contains(null));
        List<DataModel> audio = DatabaseHelper.getAudioModels("绘本故事");
        assertEquals(4, audio.size());
        assertTrue(audio.get(0).content.endsWith(".wav"));
        // An unknown category gives an empty list, not null.
        assertTrue(DatabaseHelper.getStoryModels("无此分类").isEmpty());
    }

    @Test
    public void channelIdComesFromTheChannelString() {
        // Compared as an Integer, so a null return fails the assert.
        assertEquals(Integer.valueOf(9), ChannelIdConfig.getValue());
    }

    @Test
    public void pickerOptionsKeepTypeAndBoundsThroughAParcel() {
        PickerMediaParameter options = new PickerMediaParameter().video().min(2).max(5).requestCode(7);
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // Rewinds to the start so CREATOR reads the same bytes that writeToParcel wrote.
        parcel.setDataPosition(0);
        PickerMediaParameter copy = PickerMediaParameter.CREATOR.createFromParcel(parcel);
        assertEquals(PickerMediaParameter.TYPE_VIDEO, copy.getType());
        assertEquals(2, copy.getMin());
        assertEquals(5, copy.getMax());
        // The request code 7 does not come back from the parcel; the copy holds
        // DEFAULT_REQUEST_CODE.
        assertEquals(PickerMediaParameter.DEFAULT_REQUEST_CODE, copy.getRequestCode());
    }
}
