/*
 * Adds 5 dp of padding on every side of each visible item in the type grid, and hidden items get
 * no offsets.
 */
package com.wx.mine.interconnection.business.type;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Recycler decoration for type-selection screen.
 *
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
  private int spacing;
  public SpaceItemDecoration(Context context) {
    // Converted to pixels once, for example 10 px on a display with density 2.0.
    spacing =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, context.getResources()
            .getDisplayMetrics());
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Views that are GONE take no space, so they get no spacing.
    if (view.getVisibility() == View.GONE) { return;}
    parent.getChildAdapterPosition(view);
    // The same spacing goes on all four sides, so two neighbouring cells end up 2 × spacing apart.
    outRect.left = spacing;
    outRect.top = spacing;
    outRect.right = spacing;
    outRect.bottom = spacing;
  }
}
