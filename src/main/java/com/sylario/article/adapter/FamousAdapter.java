/*
 * Binds each DataModel to an R.layout.item_mingren row. convert loads item.img into the img view
 * with Glide, showing the launcher icon as a placeholder while the image loads, and writes
 * item.title into the name text view.
 */
package com.sylario.article.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.article.entity.DataModel;
import com.story.diaoqp.listener.R;

public class FamousAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public FamousAdapter() {
        super(R.layout.item_mingren);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.name, item.title);
    }
}
