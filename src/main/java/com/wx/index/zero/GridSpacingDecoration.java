/*
 * Adds gaps and draws divider lines for a grid whose first item spans the full width.
 * getItemOffsets reserves a 5 dp gap below the first item and a divider-thick gap below the later
 * ones. onDrawOver then paints, for each visible child after the first, a line along its bottom
 * edge, plus a line down its right edge for children in span 0. The paint takes its color from
 * colorDivider, and children that are GONE get neither an offset nor a line.
 */
package com.wx.index.zero;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int dividerHeight;
    private Paint dividerPaint;

    public GridSpacingDecoration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Both sizes are cast to int, so fractions are dropped. At density 1.0 the 0.5 dp divider
        // is kept at 1 px so it still shows. At 3.0 it becomes 1 px.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics));
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.colorDivider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.getVisibility() == View.GONE) return;

        int position = parent.getChildAdapterPosition(view);
        // The first item gets the wider 5 dp gap and no divider line.
        if (position == 0) {
            outRect.bottom = spacing;
        } else if (position != parent.getAdapter().getItemCount()) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            if (childView.getVisibility() == View.GONE) continue;

            int childPosition = parent.getChildAdapterPosition(childView);
            if (childPosition == 0) continue;

            // This cast requires a GridLayoutManager. In a two-column grid, span index 0 is the
            // left column, so only that column gets the vertical line that separates it from the
            // right column.
            int spanIndex = ((GridLayoutManager.LayoutParams) childView.getLayoutParams()).getSpanIndex();
            // 左列添加right divider
            if (spanIndex == 0) {
                int left = childView.getRight();
                int right = left + dividerHeight;
                int top = childView.getTop();
                int bottom = childView.getBottom();
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
            // 所有都添加down divider
            int left = childView.getLeft(), right = childView.getRight();
            // The bottom line fills the dividerHeight gap that getItemOffsets reserved under the
            // child.
            int top = childView.getBottom(), bottom = top + dividerHeight;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
