/*
 * Adds 10dp of spacing to each visible item in the goods grid: left, right and bottom always, and
 * top only for adapter positions 0 and 1, the first row of the two-column grid.
 */
package com.wx.merchant.goods;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * The RecyclerView item spacing.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	
	private int spacing;
	
	public SpacingItemDecoration(Context context) {
		// For example, a display density of 3.0 turns 10dp into 30px.
		this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
	}
	
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Skip hidden views
		if (view.getVisibility() == View.GONE) {
			return;
		}
		// Horizontal
		outRect.left = spacing;
		// Neighbouring columns each add their own gap, so at 30px the space between columns is
		// 60px and the space at the screen edges is 30px.
		outRect.right = spacing;
		// Vertical
		outRect.bottom = spacing;
		int position = parent.getChildAdapterPosition(view);
		// Only the first row gets a top gap; the rows below are separated by the bottom gap of the
		// row above.
		if (position == 0 || position == 1) {
			outRect.top = spacing;
		}
	}
}
