/*
 * Lists the quotes stored for one category, whose name arrives as the "type" extra and also
 * becomes the screen title. Tapping a quote copies it to the clipboard. start() builds the intent
 * that initViews reads back.
 */
package com.sylario.article.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylario.article.ad.AdActivity;
import com.sylario.article.adapter.QuoteAdapter;
import com.sylario.article.helper.AppUtils;
import com.sylario.article.helper.DatabaseHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.story.diaoqp.listener.R;

public class MingYanActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    
    /**
     * Builds a fresh adapter on each call and fills it from the database with the contents stored
     * under that name. The click listener captures this adapter, so the tapped item is read from
     * it.
     */
    private void initList(String str) {
        final QuoteAdapter quoteAdapter = new QuoteAdapter();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(quoteAdapter);
        quoteAdapter.setNewInstance(DatabaseHelper.getContentsByName(str));
        quoteAdapter.setOnItemClickListener((adapter, view, position) ->
                                onItemClick(quoteAdapter, adapter, view, position));
    }
    
    private void onBackClick(View view) {
        finish();
    }
    
    private void onItemClick(QuoteAdapter quoteAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Copies the text at the tapped position; no confirmation is shown here.
        AppUtils.copyToClipboard(context, quoteAdapter.getItem(position));
    }
    
    public static void start(Context context, String str) {
        Intent intent = new Intent(context, MingYanActivity.class);
        intent.putExtra("type", str);
        context.startActivity(intent);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mingyan;
    }
    
    @Override
    protected void initViews() {
        // A missing extra gives null, which then becomes both the title and the database lookup
        // key.
        String stringExtra = getIntent().getStringExtra("type");
        topbar.setTitle(stringExtra);
        topbar.addLeftBackImageButton().setOnClickListener(view ->
                onBackClick(view));
        
        initList(stringExtra);
    }
}
