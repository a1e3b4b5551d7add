/*
 * Shows each BqbMoel in an R.layout.item_pic cell. It loads getPath() with Glide into the iv image
 * view and falls back to ic_qs when loading fails.
 */
package com.sylario.article.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.article.entity.BqbMoel;
import com.story.diaoqp.listener.R;

public class PicAdapter extends BaseQuickAdapter<BqbMoel, BaseViewHolder> {
    public PicAdapter(Context context) {
        super(R.layout.item_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, BqbMoel item) {

        ImageView imageView = helper.getView(R.id.iv);
        Glide.with(getContext())
                .load(item.getPath())
                .error(R.mipmap.ic_qs)
                .into(imageView);
    }
}
