/*
 * Shows BqbMoel images in PhotoView pages for a BaseWallpaperAdapter and remembers which one was
 * picked. setData replaces the adapter's own list and rebinds everything. onBindViewHolder loads
 * each item's path with Glide. onItemClick stores the chosen model and passes its path to the
 * OnPathSelectedListener if one was set.
 */
package com.sylario.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sylario.article.entity.BqbMoel;
import com.sylario.article.view.wallpaper.BaseWallpaperAdapter;
import com.story.diaoqp.listener.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */
public class ImageAdapter extends BaseWallpaperAdapter<ImageAdapter.ImageViewHolder> {
    private final List<BqbMoel> items;
    private final Context context;
    /**
     * Stays null until the first onItemClick. getSelectedPath reads it without a check, so callers
     * need a click to have happened first.
     */
    private BqbMoel selectedModel;
    private OnPathSelectedListener listener;

    public ImageAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes items directly, so it must lie in 0..getItemCount()-1.
        selectedModel = items.get(position);
        if (listener != null) {
            listener.onPathSelected(selectedModel.getPath());
        }
    }

    public String getSelectedPath() {
        return selectedModel.getPath();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        // DiskCacheStrategy.DATA keeps only the fetched source data in Glide's disk cache, not
        // transformed results. A failed load shows ic_qs instead.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(items.get(position).getPath())
                .error(R.mipmap.ic_qs)
                .apply(options)
                .into(holder.photoView);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.item_image_details, parent, false);
        return new ImageViewHolder(itemView);
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not shown until setData is called again. A null list makes addAll throw.
     */
    public void setData(List<BqbMoel> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public PhotoView photoView;

        ImageViewHolder(View v) {
            super(v);
            photoView = v.findViewById(R.id.photo_view);
        }
    }

    public void setListener(OnPathSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 回调
     */
    public interface OnPathSelectedListener {
        void onPathSelected(String path);
    }
}
