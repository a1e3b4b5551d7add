/*
 * Shows one featured tool, an image and a title, above a horizontal list of the others, with
 * previous and next buttons that rotate which tool is featured. showItem swaps the featured model
 * with the list entry at the current index, so that entry leaves the list and the previously
 * featured item takes its slot. A tap on any list item or on the main button shows an ad, and
 * WzActivity opens afterwards whichever item was picked.
 */
package com.sylario.article.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylario.article.activty.WzActivity;
import com.sylario.article.ad.AdFragment;
import com.sylario.article.adapter.Tab3Adapter;
import com.sylario.article.helper.Tab3Provider;
import com.sylario.article.entity.Tab3Model;
import com.story.diaoqp.listener.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.list)
    RecyclerView list;

    private Tab3Adapter adapter;
    private Tab3Model currentModel;

    /**
     * -1 means nothing has been chosen yet: the first next goes to 0, and the first previous wraps
     * to lastIndex.
     */
    private int index = -1;
    /**
     * Computed once, when the fragment is constructed, from the provider's tab count at that time.
     */
    private int lastIndex = Tab3Provider.getTabs().size() - 1;
    private List<Tab3Model> models;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        // Only the image is set here; the title view keeps its layout text until the first
        // showItem.
        currentModel = new Tab3Model("论文生成工具", R.mipmap.iv_lunwen, R.mipmap.lunwen_icon);
        img.setImageResource(currentModel.icon);
        models = Tab3Provider.getTabs();
        adapter = new Tab3Adapter(models);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // 点击功能项后先展示广告，再跳转页面
        showAdThenProceed();
    }

    @Override
    protected void proceedAfterAd() {
        list.post(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(context, WzActivity.class));
            }
        });
    }

    @OnClick({R.id.qib_pre, R.id.qib_next, R.id.view_btn_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib_pre:
                if (index > 0) {
                    index--;
                } else {
                    // Wraps around. With 5 tabs lastIndex is 4, so previous from 0 goes to 4 and
                    // next from 4 goes to 0.
                    index = lastIndex;
                }
                showItem(index);
                break;
            case R.id.qib_next:
                if (index < lastIndex) {
                    index++;
                } else {
                    index = 0;
                }
                showItem(index);
                break;
            case R.id.view_btn_bg:
                showAdThenProceed();
                break;
        }
    }

    private void showItem(int index) {
        // Swaps in place. For example, with A featured and models [B, C], showItem(1) features C
        // and leaves [B, A].
        Tab3Model model = models.get(index);
        models.set(index, currentModel);
        currentModel = model;
        img.setImageResource(currentModel.icon);
        title.setText(currentModel.title);
        adapter.setNewInstance(models);
        adapter.notifyDataSetChanged();
        list.smoothScrollToPosition(index);
    }
}
