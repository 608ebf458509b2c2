/*
 * Draws thin divider lines between the rows of a RecyclerView in the divider colour.
 * getItemOffsets reserves dividerHeight pixels below every visible row, and above the first
 * adapter item as well. onDrawOver then paints rectangles into those gaps after the rows are
 * drawn, so the lines sit on top of the content.
 */
package com.wx.mine.favorite.goods;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.pridera.R;

/**
 * @Description : Recycler Item Divider
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private int dividerHeight;
	private Paint paint;

	public DividerItemDecoration(Context context) {
		// 0.5dp converted to pixels and truncated, kept at least 1: at density 1.0 this gives 1
		// (not 0), at 2.0 it gives 1, and at 3.0 it gives 1.
		dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
				context.getResources().getDisplayMetrics()));
		paint = new Paint();
		paint.setColor(context.getResources().getColor(R.color.colorDivider));
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
							   RecyclerView.State state) {
		// Rows that are GONE get no space, which matches the skip in onDrawOver.
		if (view.getVisibility() != View.GONE) {
			if(parent.getChildAdapterPosition(view) == 0){
				outRect.top = dividerHeight;
			}
			outRect.bottom = dividerHeight;
		}
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			if (child.getVisibility() == View.GONE) continue;

			final int left = child.getLeft();
			final int right = child.getRight();
			final int top = child.getTop();
			final int bottom = child.getBottom();
			if (i == 0) {
				// The first attached child also gets a line in the strip above its top edge. Each
				// rectangle reaches dividerHeight past the child's right edge.
				c.drawRect(left, top - dividerHeight, right + dividerHeight, top, paint);
			}
			c.drawRect(left, bottom, right + dividerHeight, bottom + dividerHeight, paint);

		}
	}
}
