/*
 * Lists YlModel entries in R.layout.item_text rows, showing each entry's getContent() text in the
 * title view.
 */
package com.sylario.article.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylario.article.entity.YlModel;
import com.story.diaoqp.listener.R;

public class TextAdapter extends BaseQuickAdapter<YlModel, BaseViewHolder> {
    public TextAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, YlModel item) {

        helper.setText(R.id.title, item.getContent());
    }
}
