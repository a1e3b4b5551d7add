/*
 * Shows a list of plain strings, setting each one as the text of the content view in an
 * R.layout.item_mingyan row.
 */
package com.sylario.article.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.story.diaoqp.listener.R;

public class QuoteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuoteAdapter() {
        super(R.layout.item_mingyan);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content, item);
    }
}
