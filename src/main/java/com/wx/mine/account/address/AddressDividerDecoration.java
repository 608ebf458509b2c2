/*
 * Reserves a gap under each address row and draws thin divider lines into that gap. getItemOffsets
 * and onDrawOver share the same spacing and dividerHeight, so the drawn lines fit exactly inside
 * the reserved space. A row that is not last gets two lines with the spacing between them. The
 * last adapter item gets one line followed by empty spacing.
 */
package com.wx.mine.account.address;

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
 * 收货地址列表分割线
 */
public class AddressDividerDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int dividerHeight;
    private int spacing;

    public AddressDividerDecoration(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The (int) casts truncate. At density 2, spacing is 20px and dividerHeight is 1px. At
        // density 1, dividerHeight is kept at least 1px so the line still shows.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);

        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.colorDivider));

        dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, dm));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(view.getVisibility() != View.GONE) {
            // A row is last when its adapter position plus one equals the item count. A view with
            // no adapter position (-1) counts as last only when the adapter is empty.
            if(parent.getChildAdapterPosition(view) + 1 == parent.getAdapter().getItemCount()) {
                // At density 2 the last row reserves 20 + 1 = 21px and other rows reserve 20 + 2 =
                // 22px.
                outRect.set(0, 0, 0, spacing + dividerHeight);
            } else {
                outRect.set(0, 0, 0, spacing + dividerHeight * 2);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Lines span the RecyclerView's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // This is the adapter's item count, used only to recognise the last item; viewCount below
        // is the number of attached child views.
        int childCount = parent.getAdapter().getItemCount();

        int viewCount = parent.getChildCount();
        for(int i = 0; i < viewCount; i++) {
            View child = parent.getChildAt(i);
            if(child.getVisibility() != View.GONE) {
                int top = child.getBottom();
                // The first line starts at the row's bottom edge, at the top of the reserved gap.
                c.drawRect(left, top, right, top + dividerHeight, paint);

                if (parent.getChildAdapterPosition(child) + 1 != childCount) {
                    // The second line is shifted past the first line and the spacing, so it ends
                    // exactly at the bottom of the spacing + 2 * dividerHeight gap.
                    top += dividerHeight;
                    top += spacing;
                    c.drawRect(left, top, right, top + dividerHeight, paint);
                }
            }
        }
    }
}
