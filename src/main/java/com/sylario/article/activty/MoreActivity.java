/*
 * Shows a two-column grid for one content type, passed as the "type" extra. initRecyclerView picks
 * the adapter by type and wires its taps. It then calls loadData, which queries the database for
 * that type and hands the list to the adapter. Types 1 to 4 use the story adapter and type 5 the
 * collection adapter; taps open the article detail, the player or the quote list.
 */
package com.sylario.article.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylario.article.ad.AdActivity;
import com.sylario.article.adapter.FamousAdapter;
import com.sylario.article.adapter.StoryAdapter;
import com.sylario.article.decoration.GridSpacingItemDecoration;
import com.sylario.article.entity.DataModel;
import com.sylario.article.helper.DatabaseHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.story.diaoqp.listener.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class MoreActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Only one of the two adapters is created per screen, chosen by type; the other stays null.
     */
    private StoryAdapter articleAdapter;
    private FamousAdapter collectionAdapter;
    
    private void initRecyclerView() {
        // Without an extra the type is 0, which gets the story adapter but no data, since loadData
        // ignores that value.
        final int intExtra = getIntent().getIntExtra("type", 0);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // Two columns, with spacing of 16 dp and 8 dp converted to pixels for this display.
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 16), QMUIDisplayHelper.dp2px(activity, 8)));
        if (intExtra != 5) {
            articleAdapter = new StoryAdapter();
            list.setAdapter(articleAdapter);
            articleAdapter.setOnItemClickListener((adapter, view, position) ->
                                     onArticleItemClick(intExtra, adapter, view, position));
        } else {
            collectionAdapter = new FamousAdapter();
            list.setAdapter(collectionAdapter);
            collectionAdapter.setOnItemClickListener((adapter, view, position) ->
                                        onCollectionItemClick(adapter, view, position));
        }
        loadData(intExtra);
    }
    
    private void onCollectionItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the quote list for the tapped collection, using its title as the category name.
        MingYanActivity.start(activity, collectionAdapter.getItem(position).title);
    }
    
    private void onArticleItemClick(int intExtra, BaseQuickAdapter adapter, View view, int position) {
        // Type 4 items open BoFangActivity, with the model passed in the "model" extra; every
        // other story type opens the article detail.
        if (intExtra != 4) {
            ArticleDetailActivity.start(activity, articleAdapter.getItem(position));
        } else {
            Intent intent = new Intent(activity, BoFangActivity.class);
            intent.putExtra("model", articleAdapter.getItem(position));
            startActivity(intent);
        }
    }
    
    private void onBackClick(View view) {
        finish();
    }
    
    /**
     * Maps type to query: 1, 2 and 3 read stories of a fixed category each, 4 reads audio models
     * and 5 reads all collections. Any other value returns without touching an adapter. The chosen
     * adapter always matches the one created in initRecyclerView; for example, type 3 fills
     * articleAdapter with the third story category.
     */
    private void loadData(int i) {
        BaseQuickAdapter baseAdapter;
        List<DataModel> list;
        String str;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return;
                        }
                        baseAdapter = collectionAdapter;
                        list = DatabaseHelper.getDataModels();
                    } else {
                        baseAdapter = articleAdapter;
                        list = DatabaseHelper.getAudioModels("绘本故事");
                    }
                } else {
                    baseAdapter = articleAdapter;
                    str = "民间故事";
                    list = DatabaseHelper.getStoryModels(str);
                }
            } else {
                baseAdapter = articleAdapter;
                str = "格林童话";
                list = DatabaseHelper.getStoryModels(str);
            }
        } else {
            baseAdapter = articleAdapter;
            str = "经典童话";
            list = DatabaseHelper.getStoryModels(str);
        }
        baseAdapter.setNewInstance(list);
    }
    
    public static void start(Context context, int i) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", i);
        context.startActivity(intent);
    }
    
    @Override
    protected int getLayoutId() {
        // The item_more layout must contain the topbar and list ids bound here.
        return R.layout.item_more;
    }
    
    @Override
    protected void initViews() {
        topbar.setTitle("更多");
        topbar.addLeftBackImageButton().setOnClickListener(view ->
                onBackClick(view));
        initRecyclerView();
    }
}
