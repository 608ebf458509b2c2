/*
 * Adds a 5dp gap on every side of each visible item in a RecyclerView, converting the size to
 * pixels once in the constructor.
 */
package com.wx.goods.filter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(Context context) {
        // 5dp is scaled by the display density, e.g. 10px at density 2.0, and the cast drops any
        // fraction.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GONE views keep the zero offsets RecyclerView starts from, so hidden items take no
        // space.
        if (view.getVisibility() != View.GONE) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = spacing;
        }
    }
}
