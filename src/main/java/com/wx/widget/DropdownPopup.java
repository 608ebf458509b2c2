/*
 * Wraps a PopupWindow around a data-bound RecyclerView. The caller sets an adapter, an anchor and
 * optionally an offset, then calls show. Focusable plus outside-touchable lets a tap outside or
 * Back close it.
 */
package com.wx.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pridera.R;
import com.wx.databinding.PopupWindowListBinding;

/**
 * A list that drops down under its anchor view. A tap outside closes it.
 */
public class DropdownPopup extends PopupWindow {
    private final PopupWindowListBinding binding;
    private View anchorView;
    private int horizontalOffset;

    public DropdownPopup(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_window_list, null, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setContentView(binding.getRoot());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Must be set before show(), which drops the list under this view.
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * The number of pixels to shift the list sideways from the anchor. It starts at 0.
     */
    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Drops the list down under the anchor, moved sideways by the horizontal offset.
     */
    public void show() {
        // The vertical offset is fixed at 0, so the list starts right at the anchor's bottom edge.
        showAsDropDown(anchorView, horizontalOffset, 0);
    }
}
