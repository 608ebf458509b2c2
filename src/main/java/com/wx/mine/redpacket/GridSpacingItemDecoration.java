/*
 * Adds 5 dp gaps around the cells of a three-column grid, choosing each cell's left and right
 * inset from its column so that the outer edges get the full gap.
 */
package com.wx.mine.redpacket;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacingItemDecoration(Context context) {
        // Converted to pixels once. At density 3 this is 15 px, which gives left/right insets of
        // 15/5, 10/10 and 5/15 for the three columns, 20 px per cell.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State view_status) {
        if (view.getVisibility() != View.GONE) {
            int position = parent.getChildAdapterPosition(view);
            // spacing is shared out across the three columns of a row
            if (position % 3 == 0) {
                outRect.left = spacing;
                outRect.right = spacing / 3;
            } else if (position % 3 == 1) {
                outRect.left = spacing / 3 * 2;
                outRect.right = spacing / 3 * 2;

            } else if (position % 3 == 2) {
                outRect.left = spacing / 3;
                outRect.right = spacing;
            }
            // Only the first row gets a top inset; later rows are separated by the bottom inset of
            // the row above.
            if (position == 0 || position == 1 || position == 2) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;// item bottom
        }
    }
}
