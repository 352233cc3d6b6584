/*
 * Gives each cell of a grid RecyclerView its share of the spacing so the gaps between cells come
 * out equal. The two flags choose whether the outer left and right edges, and the first and last
 * rows, get spacing too. The column is taken from the adapter position, so each cell counts as one
 * column wide.
 */
package com.norravio.ychat.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid类型的RecyclerView分隔线
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;//列数

    private int spacing;//分隔线的宽

    private boolean leftAndRightIncludeEdge;//第1列和最后1列是否包含分割线

    private boolean topAndBottomIncludeEdge;//第1行和最后1行是否包含分割线

    public GridItemDecoration(int spanCount, int spacing, boolean leftAndRightIncludeEdge, boolean topAndBottomIncludeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.leftAndRightIncludeEdge = leftAndRightIncludeEdge;
        this.topAndBottomIncludeEdge = topAndBottomIncludeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // item position
        int position = parent.getChildAdapterPosition(view);

        // item column
        int column = position % spanCount;

        if (leftAndRightIncludeEdge && topAndBottomIncludeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30, so the outer edges get 30 and every inner gap sums to 30; integer
            // division truncates when spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {//顶部
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom

        } else if (!leftAndRightIncludeEdge && topAndBottomIncludeEdge) {

            // With spanCount 3 and spacing 30, left is 0, 10, 20 and right is 20, 10, 0, so the
            // outer edges stay flush while inner gaps still sum to 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom

        } else if (leftAndRightIncludeEdge && !topAndBottomIncludeEdge) {

            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only rows after the first get a top offset, so the first row touches the top and the
            // last row the bottom.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }

        } else if (!leftAndRightIncludeEdge && !topAndBottomIncludeEdge) {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }


    }
}
