/*
 * getItemOffsets reserves a gap below each qualifying row, and onDraw paints a rectangle into that
 * gap. Both ask hasDivider, so the gap and the line always match. setDivider must run first,
 * because height starts at 0 and would give no gap.
 */
package com.wx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line under each row of a list. setDivider gives its height in dp and its colour; by default
 * the last row has none, with includeLast it has one too.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint();
    private int height;
    private boolean includeLast;

    public DividerDecoration(Context context) {
        this.context = context;
    }

    public DividerDecoration setDivider(float heightDp, int colorRes) {
        return setDivider(heightDp, colorRes, false);
    }

    /**
     * The height is dp times density, rounded, with a floor of 1. For example, 0.5 dp at density 3
     * rounds 1.5 to 2 px, while 0.2 dp at density 1 rounds to 0 and becomes 1.
     */
    public DividerDecoration setDivider(float heightDp, int colorRes, boolean includeLast) {
        // at least one pixel, so a thin line still shows
        this.height = Math.max(1, Math.round(heightDp * context.getResources().getDisplayMetrics().density));
        this.paint.setColor(context.getResources().getColor(colorRes));
        this.includeLast = includeLast;
        return this;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position, so it gets neither a gap
        // nor a line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // With five items, positions 0 to 3 get a line and position 4 does not, unless includeLast
        // is set. With no adapter, every row gets a line.
        return includeLast || parent.getAdapter() == null || position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding the bottom margin and the translation makes the line follow the row while
                // it animates, inside the gap getItemOffsets reserved.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                canvas.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
