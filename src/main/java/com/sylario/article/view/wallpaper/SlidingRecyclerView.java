/*
 * A horizontal RecyclerView that pages one item at a time with a PagerSnapHelper and tells a
 * BaseWallpaperAdapter which page is selected. This happens both after a user swipe settles and
 * after moveToPosition jumps straight to a page.
 */
package com.sylario.article.view.wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向翻页的图片列表，一页一张。停在某页后通知 BaseWallpaperAdapter 选中了该页。
 */
public class SlidingRecyclerView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public SlidingRecyclerView(Context context) {
        this(context, null);
    }

    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout manager and snap helper are set in the constructor, so callers only need to
        // attach an adapter.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        // 滑动停下，找到对齐的那一页
        View snapView = snapHelper.findSnapView(getLayoutManager());
        if (snapView == null) {
            return;
        }
        int position = getChildAdapterPosition(snapView);
        if (position != NO_POSITION) {
            selectPosition(position, snapView);
        }
    }

    /**
     * Jumps to the page without animation, then reports it as selected once the jump is posted.
     */
    public void moveToPosition(final int position) {
        scrollToPosition(position);
        // Posted so that the layout pass after the jump runs first; without that, the holder for
        // the new position would not exist yet.
        post(new Runnable() {
            @Override
            public void run() {
                ViewHolder holder = findViewHolderForAdapterPosition(position);
                selectPosition(position, holder == null ? null : holder.itemView);
            }
        });
    }

    private void selectPosition(int position, View view) {
        Adapter adapter = getAdapter();
        // Other adapter types are ignored, and a position outside the current item count is
        // dropped.
        if (adapter instanceof BaseWallpaperAdapter
                && position >= 0 && position < adapter.getItemCount()) {
            ((BaseWallpaperAdapter<?>) adapter).onItemClick(position, view);
        }
    }
}
