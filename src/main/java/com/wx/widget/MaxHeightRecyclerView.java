/*
 * RecyclerView that ignores its parent's height constraint and is limited to at most two thirds of
 * the screen height held in BasicApp.
 */
package com.wx.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.wx.basic.BasicApp;

public class MaxHeightRecyclerView extends RecyclerView {
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Multiplies before dividing, so a 1920 px screenHeight caps the list at 1280 px.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(BasicApp.screenHeight * 2 / 3, View.MeasureSpec.AT_MOST));
    }
}
