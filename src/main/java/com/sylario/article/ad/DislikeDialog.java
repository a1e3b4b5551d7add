/*
 * Custom dislike dialog for a banner ad. It flattens the ad's filter words into one list, shows
 * each word as a text row in the SDK's dislike list view, and on a tap dismisses itself and hands
 * the chosen word to the registered FilterWordListener. AdManager creates it only when the ad has
 * filter words, and uses the listener to clear the banner container.
 */
package com.sylario.article.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.story.diaoqp.listener.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    private FilterWordListener filterListener;

    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        this.dislikeInfo = info;
        // The list is flattened once here, and the adapter reads only this flattened copy.
        this.filterWords = flattenFilterWords(info.getFilterWords());
        this.personalizationPrompt = info.getPersonalizationPrompt();
    }

    // 展开二级选项，得到平铺的过滤词列表
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        // Recursion example: [A, B with options C and D] becomes [A, C, D], so a parent with
        // second options is replaced by its leaves and never shows itself. Null input gives an
        // empty list.
        List<FilterWord> result = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    result.add(filterWord);
                }
            }
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // This id and the one looked up in onCreate name the same list view.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing before the callback means the listener runs with the dialog already
                // closing.
                DislikeDialog.this.dismiss();
                if (filterListener != null) {
                    FilterWord filterWord = null;
                    // A failed cast leaves the word null, and the listener is still called with
                    // null.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignored) {
                    }
                    filterListener.onFilterWordSelected(filterWord);
                }
            }
        });
    }

    public void setFilterWordListener(FilterWordListener filterWordListener) {
        this.filterListener = filterWordListener;
    }

    /**
     * The given listener is not stored.
     */
    public void setDismissListener(DislikeDismissListener dismissListener) {
    }

    public interface DislikeDismissListener {
    }

    public interface FilterWordListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new TextView for each row and ignores convertView; the text is centered,
            // opaque black, with 40 px padding on every side.
            FilterWord filterWord = (FilterWord) getItem(position);

            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(0xff000000);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
