/*
 * Spaces a two-column grid evenly, giving the first row a top gap and every item a bottom gap;
 * GONE items get no offsets.
 */
package com.wx.mine.favorite.store;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

	private int spacing;

	public GridSpacingDecoration(Context context) {
		super();
		spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int visibility = view.getVisibility();
		if (visibility != View.GONE) {
			int position = parent.getChildAdapterPosition(view);
			// At density 2.0, spacing is 20px: even positions get left 20 and right 10, odd ones
			// left 10 and right 20, so every column gap is 20px. NO_POSITION (-1) matches neither
			// branch.
			if (position % 2 == 0) {
				outRect.left = spacing;
				outRect.right = spacing / 2;
			} else if (position % 2 == 1) {
				outRect.left = spacing / 2;
				outRect.right = spacing;
			}

			if (position == 0 || position == 1) {
				outRect.top = spacing;
			}

			outRect.bottom = spacing;
		}
	}
}
