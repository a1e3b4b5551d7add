/*
 * Fills R.layout.item_story rows from DataModel. title and des go to text views, and img is loaded
 * by Glide with the launcher icon as placeholder.
 */
package com.sylario.article.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.article.entity.DataModel;
import com.sylario.article.helper.AppUtils;
import com.story.diaoqp.listener.R;

public class StoryAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public StoryAdapter() {
        super(R.layout.item_story);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {

        helper.setText(R.id.title, item.title);
        helper.setText(R.id.tv_des, item.des);
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        // The percentage comes from a new AppUtils.randomInt(60, 99) call on every bind, not from
        // the item, giving text such as 73%感兴趣.
        helper.setText(R.id.tv_count, AppUtils.randomInt(60, 99) + "%感兴趣");
    }
}
