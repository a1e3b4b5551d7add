package com.sylario.article.view.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * SlidingRecyclerView 的适配器基类，页面停下时回调 onItemClick。
 */
public abstract class BaseWallpaperAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Called with the page that is now shown. view may be null when the page is not laid out yet.
     */
    public abstract void onItemClick(int position, View view);
}
