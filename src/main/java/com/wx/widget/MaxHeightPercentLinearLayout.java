/*
 * Percent linear layout whose height is capped at two thirds of the height its parent offers.
 */
package com.wx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.android.percent.support.PercentLinearLayout;

public class MaxHeightPercentLinearLayout extends PercentLinearLayout {
    public MaxHeightPercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Divides before multiplying, so 1000 gives 333 * 2 = 666. The mode becomes AT_MOST
        // whatever the parent passed.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec) / 3 * 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
