package com.wx.index.custom.category;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * A class extends self implementation of RecyclerView ItemDecoration,
 * which gives the category items a spaces around the items.
 */

public class CategorySpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public CategorySpacingDecoration(Context context) {
        // 10dp converted to pixels; at density 2.0 this is 20px.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Hidden (GONE) items take no space, so they get no offset.
        if (view.getVisibility() == View.GONE) return;

        // Every side gets the same inset, so two adjacent items end up 2 * spacing apart.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
