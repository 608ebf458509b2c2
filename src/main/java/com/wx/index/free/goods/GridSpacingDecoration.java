package com.wx.index.free.goods;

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

/**
 * Decoration for the two-column grid: top spacing on the first row, a divider line right of
 * first-column items, and a divider line under every item.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int dividerHeight;
    private Paint dividerPaint;

    public GridSpacingDecoration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // dp values become pixels for this screen. At density 2.0 spacing is 10 px and
        // dividerHeight 1 px. At density 1.0 the 0.5 dp divider is kept at 1 px, so the line
        // still shows.
        this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        this.dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics));
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(context.getResources().getColor(R.color.colorDivider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gone views get no offset and, in the drawing loop below, no divider.
        if (view.getVisibility() == View.GONE)
            return;
        // Treating positions 0 and 1 as the first row holds only for a span count of 2 with
        // single-span items.
        int position = parent.getChildAdapterPosition(view);
        // Top spacing for the first row of the two-column grid
        if (position == 0 || position == 1) {
            outRect.top = spacing;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (view.getVisibility() == View.GONE)
                continue;
            // Vertical divider to the right of items in the first column
            if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
                // The line starts at the item's right edge and extends dividerHeight pixels
                // outward.
                int startX = view.getRight();
                int stopX = startX + dividerHeight;
                int startY = view.getTop();
                int stopY = view.getBottom();
                c.drawRect(startX, startY, stopX, stopY, dividerPaint);
            }
            // Horizontal divider below every item
            int left = view.getLeft();
            int right = view.getRight();
            // The line starts at the item's bottom edge and extends dividerHeight pixels downward.
            int startY = view.getBottom();
            int stopY = view.getBottom() + dividerHeight;
            c.drawRect(left, startY, right, stopY, dividerPaint);
        }
    }
}
