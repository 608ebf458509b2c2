/*
 * Pads the items of a two-column RecyclerView grid by a fixed spacing and adds extra top padding
 * to the first row.
 */
package com.wx.goods.details.info;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 设置grid类型RecyclerView item的格子间距
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    /**
     * 10dp is converted to pixels for the screen density; at density 3 it gives 30 px.
     */
    public GridSpacingDecoration(Context context) {
        // 间距10dp
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions 0 and 1 form the first row only because the grid has two spans.
        if (parent.getChildAdapterPosition(view) < 2) {
            outRect.top = spacing;
        }

        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Each column adds one spacing on its inner side, so the gap between columns is twice the
        // spacing and the outer edges get none.
        if (lp.getSpanIndex() == 0) { // 左侧列，只设置右边
            outRect.right = spacing;
        } else { // 右侧列只设置左边
            outRect.left = spacing;
        }
        outRect.bottom = spacing;

    }
}
