/*
 * Draws a thin divider under each visible comment row of a RecyclerView, indented from the left
 * and left out under the adapter's last item. The constructor converts the dp sizes to pixels
 * once. getItemOffsets reserves the divider's height below each row, and onDrawOver paints into
 * that space after the rows have been drawn.
 */
package com.wx.goods.details.comment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

public class GoodsCommentDividerDecoration extends RecyclerView.ItemDecoration {

    private int leftInset;
    private Paint dividerPaint;
    private int dividerHeight;

    public GoodsCommentDividerDecoration(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.leftInset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(context.getResources().getColor(R.color.colorDivider));

        // Half a dp truncates to 0 pixels on densities below 2 (0.5 × 1.5 = 0.75 → 0), so the
        // height is clamped to at least one pixel.
        dividerHeight = Math.max(1, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0.5f, displayMetrics));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.getVisibility() != View.GONE) {
            // Space is reserved under every visible row, the last one included; only the drawing
            // step skips the last row.
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int itemCount = parent.getAdapter().getItemCount();
        // Adapter position plus one equals itemCount only for the final item, for example position
        // 9 of 10 items, so that row gets no line.
        for (int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            //最后一项下方不画分割线
            if (view.getVisibility() != View.GONE && parent.getChildAdapterPosition(view) + 1 != itemCount) {
                c.drawRect(view.getLeft() + leftInset, view.getBottom(),
                        view.getRight(), view.getBottom() + dividerHeight, dividerPaint);
            }
        }
    }
}
