/*
 * Adds fixed dp spacing around each visible RecyclerView item. Each add method converts its dp
 * size to pixels once, stores one offset rule and returns this for chaining; getItemOffsets then
 * applies every rule in the order added to the item's rectangle, so a later rule for the same side
 * overwrites an earlier one.
 */
package com.wx.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private ArrayList<SpaceOffset> spaces;
    private DisplayMetrics displayMetrics;

    public SpacingItemDecoration(Context context) {
        // The metrics are read once and used by every rule's dp-to-pixel conversion.
        displayMetrics = context.getResources().getDisplayMetrics();
        spaces = new ArrayList<>();
    }

    public SpacingItemDecoration addLeftSpace(int size) {
        spaces.add(new LeftSpace(size));
        return this;
    }

    public SpacingItemDecoration addTopSpace(int size) {
        spaces.add(new TopSpace(size, false));
        return this;

    }

    /**
     * 按条件添加顶部间距
     *
     * @param size      间距dp
     * @param firstItem true:只设置第一项 false:设置所有项
     */
    public SpacingItemDecoration addTopSpaceIf(int size, boolean firstItem) {
        // With firstItem true only adapter position 0 gets the top space; with false every item
        // does, the same as addTopSpace.
        spaces.add(new TopSpace(size, firstItem));
        return this;

    }

    public SpacingItemDecoration addRightSpace(int size) {
        spaces.add(new RightSpace(size));
        return this;
    }

    public SpacingItemDecoration addBottomSpace(int size) {
        spaces.add(new BottomSpace(size));
        return this;

    }

    // 计算条目偏移
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GONE views get no offset from these rules.
        if (view.getVisibility() != View.GONE) {

            // A view with no adapter position gets NO_POSITION (-1), so the first-item-only top
            // rule does not match it.
            int position = parent.getChildAdapterPosition(view);
            // Rules run in the order added, so two rules for the same side leave the later size in
            // place.
            for (SpaceOffset spaceOffset : spaces)
                spaceOffset.applyOffset(outRect, position);
        }
    }

    private interface SpaceOffset {
        void applyOffset(Rect outRect, int position);
    }

    private class LeftSpace implements SpaceOffset {
        private int size;

        public LeftSpace(int size) {
            // The pixel size is truncated by the int cast; for example 3dp at density 1.5 is 4.5px
            // and becomes 4.
            this.size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, displayMetrics);
        }

        @Override
        public void applyOffset(Rect outRect, int position) {
            outRect.left = size;
        }
    }

    private class TopSpace implements SpaceOffset {
        private int size;
        private boolean condition;

        public TopSpace(int size, boolean condition) {
            this.condition = condition;
            this.size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, displayMetrics);
        }

        @Override
        public void applyOffset(Rect outRect, int position) {
            // Applies the top space to every item when condition is false, and only to position 0
            // when it is true.
            if ((condition && position == 0)
                    || !condition)
                outRect.top = size;
        }
    }

    private class RightSpace implements SpaceOffset {
        private int size;

        public RightSpace(int size) {
            this.size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, displayMetrics);
        }

        @Override
        public void applyOffset(Rect outRect, int position) {
            outRect.right = size;
        }
    }

    private class BottomSpace implements SpaceOffset {
        private int size;

        public BottomSpace(int size) {
            this.size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, displayMetrics);
        }

        @Override
        public void applyOffset(Rect outRect, int position) {
            outRect.bottom = size;
        }
    }
}
