/*
 * Opens a text detail page for one DataModel. start puts the model into the intent under the key
 * "model", and initViews reads it back, shows its title and content, and passes the two ad
 * containers to the inherited showAds.
 */
package com.sylario.article.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylario.article.ad.AdActivity;
import com.sylario.article.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.story.diaoqp.listener.R;

/**
 * 故事详情：标题放在顶栏，正文显示 model.content。
 */
public class ArticleDetailActivity extends AdActivity {

    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        // The model must be present and non-null, because its title is read right away; the key
        // has to match the one used in start.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(model.title);
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());

        TextView content = findViewById(R.id.content);
        content.setText(model.content);

        FrameLayout adContainer = findViewById(R.id.ad_container);
        FrameLayout bannerContainer = findViewById(R.id.banner_container);
        showAds(adContainer, bannerContainer);
    }
}
