/*
 * Spaces the cells of a two-column grid. The gap is 5dp, converted to pixels once. Each visible
 * child gets a top gap in the first row, half the gap on the side facing the other column, and a
 * full gap below. It casts to GridLayoutManager.LayoutParams, so it fits only a RecyclerView laid
 * out by a GridLayoutManager.
 */
package com.wx.discount.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingDecoration(Context context) {
        // At density 2.0, 5dp is 10px, giving 5px per inner side; at density 1.5 the int cast
        // turns 7.5 into 7, so each half becomes 3.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        // GONE children take no space, so they get no offsets.
        if (view.getVisibility() != View.GONE) {
            // Integer division puts positions 0 and 1 in row zero; a child with no adapter
            // position reports -1, and -1 / 2 is also 0 in Java, so it gets a top gap too.
            int position = parent.getChildAdapterPosition(view);

            // first row of the two-column grid
            if (position / 2 == 0) {
                outRect.top = spacing;
            }

            // Span 0 is the left column, so its right edge gets half the gap; together with the
            // right column's left half this makes one full gap between the cards.
            if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
                outRect.right = spacing / 2;
            } else if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 1) {
                outRect.left = spacing / 2;
            }
            // The full bottom gap on every cell also spaces consecutive rows.
            outRect.bottom = spacing;
        }
    }
}
