/*
 * Offsets each cell of the two-column goods grid by a 5dp gap converted to pixels. The two columns
 * meet with one full gap between them, each visible cell gets a bottom gap, and the first two
 * positions also get a top gap.
 */
package com.wx.goods.search;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 商品列表item之间的间隔
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacingItemDecoration(Context context) {
        // For example, 5dp at a density of 2.0 becomes 10 pixels.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Hidden cells keep the offsets already in outRect.
        if (view.getVisibility() == View.GONE) return;
        int position = parent.getChildAdapterPosition(view); //item position
        // Integer division makes this 0 only for positions 0 and 1.
        int column = position / 2;
        if (column - 0 == 0) {
            outRect.top = spacing;
        }
        // The cast assumes a GridLayoutManager, as both screens set.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // With spacing 10, the left cell gets right 5 and the right cell gets left 5, so 10
        // separates them.
        if (layoutParams.getSpanIndex() == 0) {
            outRect.right = spacing / 2;
        } else if (layoutParams.getSpanIndex() == 1) {
            outRect.left = spacing / 2;
        }
        outRect.bottom = spacing;
    }
}
