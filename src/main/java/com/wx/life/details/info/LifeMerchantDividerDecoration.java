/*
 * Spaces and separates the rows of the merchant info list according to each row's adapter view
 * type. getItemOffsets reserves room around each visible child, and onDraw paints a divider into
 * the strip reserved below view types 4 and 5. Type 0 gets 8dp padding on every side, and other
 * types get no space.
 */
package com.wx.life.details.info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

public class LifeMerchantDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint paint;
    private int padding;

    public LifeMerchantDividerDecoration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Half a dp, but never under one pixel. At density 1.0 it computes 0.5, truncates to 0 and
        // is raised to 1; at density 3.0 it gives 1.5, truncated to 1.
        dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.colorDivider));
        // Eight dp truncated to whole pixels, for example 16 at density 2.0.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gone children receive no offsets, and onDraw skips them too, so hidden rows leave
        // neither a gap nor a line.
        if (view.getVisibility() != View.GONE) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                int position = parent.getChildAdapterPosition(view);
                int viewType = adapter.getItemViewType(position);
                if (viewType == 0) {
                    //带padding
                    outRect.set(padding, padding, padding, padding);
                } else if (viewType == 4 || viewType == 5) {
                    outRect.set(0, 0, 0, dividerHeight);
                }
            }
        }
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int size = parent.getChildCount();
            for (int i = 0; i < size; i++) {
                View view = parent.getChildAt(i);
                if (view.getVisibility() != View.GONE) {
                    int position = parent.getChildAdapterPosition(view);
                    int viewType = adapter.getItemViewType(position);
                    if (viewType == 4 || viewType == 5) {
                        int left = view.getLeft();
                        int bottom = view.getBottom();
                        int right = view.getRight();
                        // The rectangle fills exactly the dividerHeight strip that getItemOffsets
                        // reserved under the child, from its left edge to its right edge.
                        c.drawRect(left, bottom, right, bottom + dividerHeight, paint);
                    }
                }
            }
        }
    }
}
