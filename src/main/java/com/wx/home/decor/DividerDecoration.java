/*
 * Draws a thin horizontal line above every visible item of a RecyclerView, and one more below the
 * last adapter item, in the colorDivider color. getItemOffsets reserves dividerHeight pixels above
 * each item, and onDraw paints the line into that gap. The last item also gets a tall empty gap
 * beneath it. Both methods find the last item by comparing the child's adapter position with
 * itemCount - 1. The dp sizes are converted to whole pixels once, in the constructor.
 */
package com.wx.home.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;

    private int dividerHeight;
    private int sideInset;
    private int lastItemBottomInset;

    public DividerDecoration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(context.getResources().getColor(R.color.colorDivider));

        // The value is cut to whole pixels: 0.5dp gives 1px at density 2 or 3, and is kept at
        // least 1px at lower densities so a divider always shows.
        dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics));
        sideInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        // The 90dp bottom gap is truncated to pixels, e.g. 270px at density 3.
        lastItemBottomInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, metrics);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // Every item, the first included, gets a gap of dividerHeight above it for onDraw to fill.
        outRect.set(0, dividerHeight, 0, 0);
        // The last item gets extra space below it
        if (position == itemCount - 1) {
            outRect.set(0, dividerHeight, 0, lastItemBottomInset);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Lines span the parent's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // GONE children take no space, so no line is drawn for them.
            if (child.getVisibility() != View.GONE) {
                int position = parent.getChildAdapterPosition(child);

                // The line fills exactly the top gap from getItemOffsets, e.g. for a child whose
                // top is 100 with a 1px height, it spans 99 to 100.
                final int top = child.getTop() - dividerHeight;
                final int bottom = top + dividerHeight;
                c.drawRect(left, top, right, bottom, dividerPaint);

                // The last item also gets a line along its bottom edge, drawn into the start of
                // the lastItemBottomInset gap.
                if (position == itemCount - 1) {
                    final int top2 = child.getBottom();
                    final int bottom2 = top2 + dividerHeight;
                    c.drawRect(left, top2, right, bottom2, dividerPaint);
                }
            }
        }
    }
}
