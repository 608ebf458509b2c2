/*
 * Decorates the filter grid: every item after the first gets spacing by view type, and onDrawOver
 * paints a thin line in the colorDivider color. getItemOffsets and onDrawOver use the same test:
 * position 0 is skipped and view type 0 is treated as a title row. So the line is drawn only on
 * rows that also got the top gap.
 */
package com.wx.life.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

public class FilterDividerDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight, padding;

    private Paint paint;

    public FilterDividerDecoration(Context content) {
        DisplayMetrics dm = content.getResources().getDisplayMetrics();
        // 0.5dp rounds down to 0 pixels on a density of 1.0 (0.5 cast to int), so the height is
        // clamped to at least 1 pixel.
        this.dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, dm));
        this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(content.getResources().getColor(R.color.colorDivider));
        this.paint.setStrokeWidth(dividerHeight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gone children keep an empty rect and so take no space.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition != 0) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            int type = adapter.getItemViewType(itemPosition);
            // Title rows (type 0) get a top gap as tall as the line. Content items get padding at
            // left, right and bottom; for example, 6dp is 18px on a density of 3.0.
            if (type == 0) {
                outRect.set(0, dividerHeight, 0, 0);

            } else {
                outRect.set(padding, 0, padding, padding);
            }
        }
    }

    // Draws a divider line at the top of every title row except the first item
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 0) {
                continue;
            }
            RecyclerView.Adapter adapter = parent.getAdapter();
            int type = adapter.getItemViewType(itemPosition);
            if (type == 0) {
                int start = view.getLeft();
                int top = view.getTop();
                int end = view.getRight();
                // The rect spans the child's full width and its first dividerHeight pixels from
                // the top edge.
                int bottom = top + dividerHeight;
                c.drawRect(start, top, end, bottom, paint);
            }
        }
    }
}
