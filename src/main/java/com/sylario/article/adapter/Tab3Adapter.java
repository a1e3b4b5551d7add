/*
 * Shows Tab3Model items, which are passed in through the constructor, as R.layout.item_tab3 cells.
 * Each cell's img view is set from the item's img drawable resource id rather than loaded with
 * Glide.
 */
package com.sylario.article.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.article.entity.Tab3Model;
import com.story.diaoqp.listener.R;

import java.util.List;

public class Tab3Adapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {

    public Tab3Adapter(List<Tab3Model> data) {
        super(R.layout.item_tab3,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab3Model item) {
        helper.setImageResource(R.id.img,item.img);
    }
}
