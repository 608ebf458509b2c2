/*
 * Reserves a top gap above the list item at adapter position 0 and paints a thin colored strip
 * along the bottom of every other visible item. The gap size, strip height and paint are set once
 * in the constructor from display density and a color resource. They are then read on each layout
 * and draw pass.
 */
package com.wx.index.free.life;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

public class DividerDecoration extends RecyclerView.ItemDecoration{
    /**
     * Gap in pixels added above the first item only.
     */
    private int spacing;
    /**
     * Strip thickness in pixels, kept at 1 or more.
     */
    private int dividerHeight;
    private Paint paint;

    /**
     * The pixel sizes depend on density. At density 3, 5dp becomes 15px and 0.5dp becomes 1.5px,
     * cast to 1px. At density 1, 0.5dp is kept at 1px, so the line still shows.
     */
    public DividerDecoration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics));
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.colorDivider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GONE children take no space, so they get no gap either.
        if (view.getVisibility() != View.GONE) {
            boolean isFirst = parent.getChildAdapterPosition(view) == 0;
            if (isFirst) {
                outRect.top = spacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth()- parent.getPaddingRight();

        int count = parent.getChildCount();
        for (int i=0; i<count; ++i) {
            View view = parent.getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }

            // Position 0 gets the top gap instead of a strip. A child with no adapter position
            // reports -1, so it still gets a strip.
            boolean isFirst = parent.getChildAdapterPosition(view) == 0;
            if (!isFirst) {
                // The strip covers the child's own last dividerHeight pixels, because
                // getItemOffsets reserves no bottom space. With a height of 2, a child whose
                // bottom is at y=300 gets a strip from 298 to 300.
                int y = view.getBottom()-dividerHeight;
                c.drawRect(left, y, right, y+dividerHeight, paint);
            }
        }
    }
}
