/*
 * Binds DataModel items to R.layout.item_tab2_one rows. It loads item.img through Glide into the
 * img view, with the launcher icon as placeholder, and sets item.title on the title view.
 */
package com.sylario.article.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.article.entity.DataModel;
import com.story.diaoqp.listener.R;

public class Tab2OneAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab2OneAdapter() {
        super(R.layout.item_tab2_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title,item.title);
    }
}
