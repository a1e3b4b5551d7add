/*
 * Shows two horizontal rows of DataModel items and a vertical list of shuffled quote strings,
 * filled from the database on a background thread. A tap on either horizontal row stores the
 * item's title and goes through an ad; proceedAfterAd then opens MingYanActivity with that title.
 * A tap on a quote copies its text to the clipboard with no ad. The more button opens MoreActivity
 * mode 5 directly. selectedTitle is the state shared between the row click handlers and the
 * post-ad callback.
 */
package com.sylario.article.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylario.article.activty.MingYanActivity;
import com.sylario.article.activty.MoreActivity;
import com.sylario.article.ad.AdFragment;
import com.sylario.article.adapter.QuoteAdapter;
import com.sylario.article.adapter.Tab2OneAdapter;
import com.sylario.article.adapter.Tab2TwoAdapter;
import com.sylario.article.helper.AppUtils;
import com.sylario.article.helper.DatabaseHelper;
import com.sylario.article.entity.DataModel;
import com.story.diaoqp.listener.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.list3)
    RecyclerView list3;

    private Tab2OneAdapter adapter1;
    private Tab2TwoAdapter adapter2;
    private QuoteAdapter adapter3;
    // 广告播放完成后要进入的二级页面为明言列表，这里存点击类型标题
    private String selectedTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        // Adapters are attached empty first and loadDataAsync fills them later, so the lists stay
        // blank until the read finishes.
        setupList1();
        setupList2();
        setupList3();
        loadDataAsync();
    }

    /**
     * 在子线程读取数据，读取完成后回到主线程填充列表。
     */
    private void loadDataAsync() {
        // Each call starts a new thread, which keeps the database reads in loadData off the UI
        // thread.
        new Thread(this::loadData).start();
    }

    private void setupList1() {
        adapter1 = new Tab2OneAdapter();
        list1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(this::onList1Click);
    }

    private void setupList2() {
        adapter2 = new Tab2TwoAdapter();
        list2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(this::onList2Click);
    }

    private void setupList3() {
        adapter3 = new QuoteAdapter();
        list3.setLayoutManager(new LinearLayoutManager(context));
        list3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(this::onList3Click);
    }

    private void onList1Click(BaseQuickAdapter baseAdapter, View view, int position) {
        DataModel model = adapter1.getItem(position);
        selectedTitle = model.title;
        showAdThenProceed();
    }

    private void onList2Click(BaseQuickAdapter baseAdapter, View view, int position) {
        DataModel model = adapter2.getItem(position);
        selectedTitle = model.title;
        showAdThenProceed();
    }

    private void onList3Click(BaseQuickAdapter baseAdapter, View view, int position) {
        // No ad for quotes: the tapped string is copied straight to the clipboard.
        String content = adapter3.getItem(position);
        AppUtils.copyToClipboard(context, content);
    }

    /**
     * 广告播放完毕回调：跳转到明言列表页
     */
    @Override
    protected void proceedAfterAd() {
        // Keeps the base class's post-ad behaviour, then queues the navigation on the UI thread.
        super.proceedAfterAd();
        list3.post(() -> openMingYan());
    }

    private void openMingYan() {
        MingYanActivity.start(context, selectedTitle);
    }

    @OnClick(R.id.qib_more)
    public void onClick() {
        MoreActivity.start(context, 5);
    }

    private void loadData() {
        List<DataModel> list = DatabaseHelper.getDataModels();
        List<String> quotes = DatabaseHelper.getGuyanContents();
        // Shuffles the returned list in place, so the quote order differs on each load.
        Collections.shuffle(quotes);
        // The activity kept at onCreateView, so a fragment detached before the read finishes
        // does not throw here.
        activity.runOnUiThread(() -> applyData(list, quotes));
    }

    private void applyData(List<DataModel> list, List<String> quotes) {
        // Runs on the UI thread because it changes adapters. It requires at least 15 models and
        // 200 quotes, or subList throws. With 20 models, list1 gets items 0–7 (8 items), list2
        // gets 8–14 (7 items) and 15–19 are not shown.
        adapter1.setNewInstance(list.subList(0, 8));
        adapter2.setNewInstance(list.subList(8, 15));
        adapter3.setNewInstance(quotes.subList(0, 200));
    }
}
