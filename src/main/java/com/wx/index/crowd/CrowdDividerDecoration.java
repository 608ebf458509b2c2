/*
 * Spaces and draws dividers for a vertical list. getItemOffsets reserves gaps around each row, and
 * onDrawOver paints the divider colour into those gaps after the rows are drawn. The first row
 * gets a 10dp blank gap below it with no line. Every later row gets a thin line on top, and the
 * last row gets one below as well.
 */
package com.wx.index.crowd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

public class CrowdDividerDecoration extends RecyclerView.ItemDecoration {
    private int endSpacing;    //  第一条Item下方的间隔
    private int dividerHeight;    //  分割线的高度
    private Paint dividerPaint; //  绘制的画笔

    public CrowdDividerDecoration(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // These convert dp to pixels and truncate. At density 3, 10dp gives 30px and 0.5dp gives
        // 1.5, cut to 1px. At density 1 the divider is kept at 1px, so it still shows.
        this.endSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
        this.dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, displayMetrics));
        this.dividerPaint = new Paint();
        // The paint colour comes from the shared divider colour resource.
        dividerPaint.setColor(context.getResources().getColor(R.color.colorDivider));
    }


    /**
     * 设置每个Item的矩形区域，这里做分隔条相关的设置
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Hidden rows take no space, so they get no offsets.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);  //  当前的位置
        //  第一条
        if (position == 0) {
            // With a single row, that row is both first and last; this branch wins, so it gets
            // only the bottom gap.
            outRect.bottom = endSpacing;
        } else if (position != parent.getAdapter().getItemCount() - 1) {    //  如果不是第一条也不是最后一条
            // Example with three rows: row 0 gets 10dp below it, row 1 gets a divider-height gap
            // on top, and row 2 gets gaps on top and bottom.
            outRect.top = dividerHeight;
        }
        //  最后一条
        else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.top = dividerHeight;
            outRect.bottom = dividerHeight;

        }
    }

    /**
     * 绘制分割线
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();    //  View的总数
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Hidden rows have no reserved gap, so nothing is drawn for them.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int adapterPosition = parent.getChildAdapterPosition(child);
            // Row 0 is skipped because its gap is plain spacing. The last row draws its bottom
            // line and then, because there is no else, also the top line that every later row
            // draws, filling both gaps reserved for it.
            if (adapterPosition != 0) {
                //  最后一条
                if (adapterPosition == parent.getAdapter().getItemCount() - 1)
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, dividerPaint);
                //  如果不是第一条也不是最后一条
                c.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getTop() + dividerHeight, dividerPaint);
            }
        }
    }
}
