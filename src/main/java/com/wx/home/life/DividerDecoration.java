/*
 * Draws thin lines for the life list's rows, and getItemOffsets and onDraw must agree.
 * getItemOffsets reserves dividerHeight above each row that gets a line, plus extra bottom space
 * for position 1 and the last row. onDraw paints into exactly those gaps. The skipped positions 0,
 * 2 and 3 are the same in both methods, so changing one requires changing the other.
 */
package com.wx.home.life;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

/**
 * recyclerView 分割线，每个item上方一根线；位置0、2、3不画线，
 * 位置1下方留出间距，最后一个item底部留出空隙
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight; //0.5dp的分割线
    private int sectionSpacing; //位置1下方的间距
    private int lastItemBottomMargin; //最后一个item底部的间距
    private Paint paint;//画笔

    public DividerDecoration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(
                R.color.colorDivider));
        // Truncated to int but kept at least 1 px, so the line still shows at density 1; at
        // density 3 it is 1 px (1.5 truncated).
        dividerHeight = Math.max(1, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics));
        // 10dp becomes 20 px at density 2 and 30 px at density 3, truncated toward zero.
        sectionSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        // 90dp of space below the last row; this becomes 270 px at density 3.
        lastItemBottomMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 90, metrics);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Total adapter items, used to recognise the last row; it can differ from the number of
        // attached children.
        int childCount = parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // Skipped rows and GONE rows get no offset, so no line space is left above them.
        if (position == 0 || position == 2 || position == 3 || view.getVisibility() == View.GONE) {
            return;
        }
        // The top gap is exactly the space onDraw fills with the line above this row.
        outRect.set(0, dividerHeight, 0, 0);

        // Position 1 reserves room for the line drawn under it plus sectionSpacing. At density 2,
        // with a divider of 1 and spacing of 20, the bottom gap is 22.
        if (position == 1) {
            //指定位
            outRect.set(0, dividerHeight, 0, dividerHeight * 2 + sectionSpacing);
        }

        //最后一个Item底部有空隙需要留出来
        if (position == childCount - 1) {
            // This replaces the position-1 setting if position 1 is also the last row, leaving
            // only lastItemBottomMargin below it.
            outRect.set(0, dividerHeight, 0, lastItemBottomMargin);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getAdapter().getItemCount();
        // Only children currently attached are drawn, so rows scrolled off screen cost nothing.
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int position = parent.getChildAdapterPosition(child);
            int dividerTop;
            int dividerBottom;
            if (position == 0 || position == 2 || position == 3) {
                continue;
            }
            // The line sits in the gap getItemOffsets left above the child.
            dividerTop = child.getTop() - dividerHeight;
            dividerBottom = dividerTop + dividerHeight;
            c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, paint);

            // Position 1 and the last row also get a line just below them, inside their reserved
            // bottom space.
            if (position == 1 || position == childCount - 1) {
                dividerTop = child.getBottom();
                dividerBottom = dividerTop + dividerHeight;
                c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, paint);
            }
        }
    }
}
