/*
 * Adds even gaps between the cells of a grid RecyclerView. For each child it derives the column
 * from the adapter position, splits horizontalSpacing between left and right offsets, and adds
 * verticalSpacing above every row except the first. It assumes each item takes exactly one span.
 */
package com.sylario.article.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    //列数
    private int spanCount;
    //行间距
    private int verticalSpacing;
    //列间距
    private int horizontalSpacing;

    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        //第几列
        int column = position % spanCount;

        // Example with spanCount 3 and horizontalSpacing 12: column 0 gets left 0 and right 8,
        // column 1 gets 4 and 4, and column 2 gets 8 and 0. Each gap between neighbours therefore
        // sums to 12.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
