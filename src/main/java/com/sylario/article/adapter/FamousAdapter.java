package com.sylario.article.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.article.entity.DataModel;
import com.story.diaoqp.listener.R;

public class FamousAdapter extends g.a.a.a.a.a<DataModel, BaseViewHolder> {
    public FamousAdapter() {
        super(R.layout.item_mingren);
    }

    @Override
    protected void h(BaseViewHolder helper, DataModel item) {
        // Binds the picture from item.img and the title text to each row.
        com.bumptech.glide.b.u(o())
                .r(item.img)
                .Q(R.mipmap.ic_launcher)
                .p0((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.name, item.title);
    }
}
