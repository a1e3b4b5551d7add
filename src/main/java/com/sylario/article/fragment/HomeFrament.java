/*
 * Shows a two-column grid of story cards and a set of buttons, and sends every tap through an ad
 * before navigating. A tap only records what was hit, a card model or a button view, and calls
 * showAdThenProceed from the base class. The overridden proceedAfterAd later reads that record,
 * opens the story detail or a MoreActivity mode, and clears it. The two pending fields are the
 * state shared between the click handlers and the post-ad callback, carrying the click across the
 * ad.
 */
package com.sylario.article.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylario.article.activty.ArticleDetailActivity;
import com.sylario.article.activty.MoreActivity;
import com.sylario.article.ad.AdFragment;
import com.sylario.article.adapter.StoryAdapter;
import com.sylario.article.decoration.GridSpacingItemDecoration;
import com.sylario.article.helper.DatabaseHelper;
import com.sylario.article.entity.DataModel;
import com.story.diaoqp.listener.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeFrament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    public StoryAdapter adapter;

    // 点击卡片后暂存的数据，广告结束后再打开详情
    private DataModel pendingModel;
    // 待执行的按钮点击view
    private View pendingView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        setupGrid();
    }

    private void setupGrid() {
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // Passes 10dp and 9dp spacing, converted to pixels for this screen's density.
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 9)));
        adapter = new StoryAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onGridItemClick);
        // Only the first two rows of that category are shown; subList throws
        // IndexOutOfBoundsException if the query returns fewer than two.
        adapter.setNewInstance(DatabaseHelper.getStoryModels("民间故事").subList(0, 2));
    }

    private void onGridItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        pendingModel = adapter.getItem(position);
        showAdThenProceed();
    }

    @Override
    protected void proceedAfterAd() {
        // Posting to the list runs navigation from the UI thread's queue, after the ad callback
        // has returned.
        list.post(new Runnable() {
            @Override
            public void run() {
                // A stored card takes precedence over a stored button if both are set.
                if (pendingModel != null) {
                    // 打开故事详情
                    ArticleDetailActivity.start(context, pendingModel);
                } else if (pendingView != null) {
                    // 打开更多列表 / 听故事
                    switch (pendingView.getId()) {
                        // Each button maps to its own MoreActivity mode number, 1 to 4; any other
                        // id opens nothing.
                        case R.id.view_bg:
                            MoreActivity.start(context, 1);
                            break;
                        case R.id.qib_more1:
                            MoreActivity.start(context, 2);
                            break;
                        case R.id.qib_more2:
                            MoreActivity.start(context, 3);
                            break;
                        case R.id.qib_listen:
                            MoreActivity.start(context, 4);
                            break;
                    }
                }
                // Both fields are cleared after every run, so the next ad does not replay a stale
                // click.
                pendingModel = null;
                pendingView = null;
            }
        });
    }

    @OnClick({R.id.view_bg, R.id.qib_more1, R.id.qib_more2, R.id.qib_listen})
    public void onClick(View view) {
        pendingView = view;
        showAdThenProceed();
    }

}
