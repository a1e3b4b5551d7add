/*
 * Binds DataModel items to R.layout.tab2_item_two cells that show only a picture. item.img is
 * loaded by Glide into the img view with the launcher icon as placeholder.
 */
package com.sylario.article.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.article.entity.DataModel;
import com.story.diaoqp.listener.R;

public class Tab2TwoAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Tab2TwoAdapter() {
        super(R.layout.tab2_item_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {

        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
    }
}
