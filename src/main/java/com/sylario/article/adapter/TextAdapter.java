package com.sylario.article.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.article.entity.YlModel;
import com.story.diaoqp.listener.R;

public class TextAdapter extends g.a.a.a.a.a<YlModel, BaseViewHolder> {
    public TextAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void h(BaseViewHolder helper, YlModel item) {

        // Each row shows only the item's content text, in the title view.
        helper.setText(R.id.title, item.getContent());
    }
}
