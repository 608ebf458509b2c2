/*
 * Draws thin lines above rows of view type 1 or 2 and leaves blank space after the last row.
 * getItemOffsets and onDraw apply the same view-type test and the same last-position rule. The
 * offset opens a dividerHeight gap above each such row, and onDraw paints a line of the divider
 * colour into that gap. The last adapter position also gets footerHeight of extra bottom space and
 * a second line just under its bottom edge.
 */
package com.wx.home.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint, backgroundPaint;
    private int footerHeight;
    private int dividerHeight;

    public DividerDecoration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 90 dp converted to pixels; at density 3 this is 270 px.
        footerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, metrics);

        int color = context.getResources().getColor(R.color.colorDivider);
        // The height is kept at no less than 1 px, so at density 1 the divider still shows;
        // at density 2 it is 1 px.
        dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics));
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // size is the last adapter index; with 10 items it is 9.
        int size = parent.getAdapter().getItemCount() - 1;
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int type = holder.getItemViewType();
        // This can be NO_POSITION (-1) while the layout is changing, which never equals size once
        // the adapter has items.
        int position = holder.getAdapterPosition();
        if (type == 1 || type == 2) {
            // The top inset opens the gap that onDraw fills, so the line never overlaps the row's
            // content.
            outRect.set(0, dividerHeight, 0, 0);
            // Leave room for the footer below the last item
            if (position == size) {
                // set replaces the whole rect, so the top inset is given again together with the
                // footer space.
                outRect.set(0, dividerHeight, 0, footerHeight);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = parent.getAdapter().getItemCount() - 1;
        // Only attached children are visited, so lines are drawn for visible rows alone.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            int position = holder.getAdapterPosition();
            int type = holder.getItemViewType();
            if (type == 1 || type == 2) {
                int left = child.getLeft();
                int top = child.getTop();
                int right = child.getRight();
                int bottom = child.getBottom();
                // The rect spans from top minus dividerHeight to top, exactly the gap reserved in
                // getItemOffsets.
                c.drawRect(left, top - dividerHeight, right, top, dividerPaint);
                if (position == size) {
                    // This line sits at the start of the footer space reserved below the last row.
                    c.drawRect(left, bottom, right, bottom + dividerHeight, dividerPaint);
                }
            }
        }
    }
}
