/*
 * Re-exports view ids from the generated R class as plain int constants, grouped by screen. Each
 * constant is only an alias of its R.id value, so renaming an id in a layout must be matched here.
 */
package com.sylario.article;

import com.story.diaoqp.listener.R;

/**
 * View ids looked up with findViewById by the Kotlin screens and Tab4Fragment.
 */
public final class ViewIds {
    // 通用
    public static final int topBar = R.id.topbar;
    public static final int recyclerView = R.id.recycler_view;
    public static final int adContainer = R.id.ad_container;
    public static final int bannerContainer = R.id.banner_container;
    // 图片详情
    public static final int backButton = R.id.back_button;
    public static final int downloadButton = R.id.download_button;
    public static final int imageView = R.id.image_view;
    public static final int slidingRecycler = R.id.sliding_recycler;
    // 文章生成
    public static final int edinput = R.id.edinput;
    public static final int searchButton = R.id.search_button;
    public static final int clipboardButton = R.id.clipboard_button;
    public static final int textStr = R.id.text_str;
    // 设置
    public static final int feedback = R.id.feedback;
    public static final int layoutPrivacy = R.id.layoutPrivacy;
    public static final int policy = R.id.policy;

    /**
     * Private and empty, so the class cannot be instantiated and only holds constants.
     */
    private ViewIds() {
    }
}
