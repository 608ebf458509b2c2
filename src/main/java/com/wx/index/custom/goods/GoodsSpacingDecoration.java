/*
 * Spaces goods in a two-column grid. The first row gets extra room on top, every item gets a
 * bottom gap, and column 0 gets a right inset while the other column gets a left inset. With
 * spacing at 4dp on a density-2 screen (8px), first-row tops are 32px, bottoms are 16px and the
 * gap between columns is 16px.
 */
package com.wx.index.custom.goods;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * A class extends self implementation of RecyclerView ItemDecoration,
 * which gives the goods items a spaces around the items.
 */

public class GoodsSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GoodsSpacingDecoration(Context context) {
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.getVisibility() == View.GONE) return;

        int position = parent.getChildAdapterPosition(view);
        if (position < 2) {
            outRect.top = 4 * spacing;
        }
        outRect.bottom = 2 * spacing;
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanIndex() == 0) {
            outRect.right = spacing;
        } else {
            outRect.left = spacing;
        }
    }
}
