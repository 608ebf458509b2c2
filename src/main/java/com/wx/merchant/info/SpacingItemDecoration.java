/*
 * Adds spacing only around goods cells of the two-column grid, leaving full-width rows and hidden
 * views without offsets.
 */
package com.wx.merchant.info;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

@SuppressWarnings("WeakerAccess")
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(Context context) {
        // 10 dp converted to pixels for the device, for example 20 px at a density of 2.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context
                .getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        if (view.getVisibility() == View.GONE) return;
        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Each goods cell gets left, right and bottom spacing, so two neighbours end up two
        // spacings apart horizontally.
        if (adapter.getItemViewType(itemPosition) == 0) {
            outRect.left = spacing;
            // Positions 4 and 5 form the first row of goods
            if (itemPosition == 4 || itemPosition == 5) outRect.top = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        }
    }
}
