/*
 * Draws a thin divider line above each visible RecyclerView row except the one at adapter position
 * 0. getItemOffsets reserves the gap, and onDrawOver paints into it after the rows are drawn,
 * using a paint colored from colorDivider.
 */
package com.wx.mine.setting.help;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

public class HelpListDivider extends android.support.v7.widget.RecyclerView.ItemDecoration {
    private Paint paint;
    private int dividerHeight;

    public HelpListDivider(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(ctx.getResources().getColor(R.color.colorDivider));
        // Half a dp converted to pixels and truncated: at density 2.0 this is 1 pixel, and at
        // density 1.0 it is (int) 0.5 = 0, which leaves no gap and nothing to draw.
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, .5f, dm);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.getVisibility() != View.GONE) {
            // The gap is reserved for position 0 too, so the first row still sits dividerHeight
            // below the top with no line drawn in it.
            outRect.set(0, dividerHeight, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childLeft, childRight, childTop, childBottom;
        final int childCount = parent.getChildCount();
        childRight = parent.getWidth() - parent.getPaddingRight();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childView = parent.getChildAt(childIndex);
            if (childView.getVisibility() == View.GONE)
                continue;
            if (parent.getChildAdapterPosition(childView) == 0) {
                //no top divider for first view
                continue;
            }
            childLeft = parent.getPaddingLeft() + childView.getPaddingLeft();
            // Spans exactly the offset reserved above this child.
            childTop = childView.getTop() - dividerHeight;
            childBottom = childTop + dividerHeight;
            canvas.drawRect(childLeft, childTop, childRight, childBottom, paint);
        }
    }
}
