/*
 * Spaces the cells of the two-column goods grid. The gap is 5dp, converted to pixels once. Each
 * visible child gets a top gap in the first row, half the gap toward the other column, and a full
 * gap below. It casts to GridLayoutManager.LayoutParams, so it must be attached only while a
 * GridLayoutManager is set, as GoodsListActivity does by swapping it out in list mode.
 */
package com.wx.goods;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class GoodsSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GoodsSpacingDecoration(Context context) {
        // At density 3.0, 5dp is 15px, so each inner side gets 15 / 2 = 7px after integer
        // division.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context
                .getResources()
                .getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        // GONE children take no space, so they get no offsets.
        if (view.getVisibility() != View.GONE) {
            // Positions 0 and 1 form the first row; a child with no adapter position reports -1,
            // which is also below 2 and gets the top gap.
            int position = parent.getChildAdapterPosition(view);

            // first row of the two-column grid
            if (position < 2) {
                outRect.top = spacing;
            }

            // The left column's right half plus the right column's left half make one full gap
            // between the cards.
            if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
                outRect.right = spacing / 2;
            } else if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 1) {
                outRect.left = spacing / 2;
            }
            // The full bottom gap on every cell spaces consecutive rows.
            outRect.bottom = spacing;
        }
    }
}
