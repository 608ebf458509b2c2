/*
 * Single-line white 12sp label on a fixed background, with its text drawn rotated 45 degrees about
 * the view's center.
 */
package com.wx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.pridera.R;

public class LabelTextView extends TextView {
    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.mipmap.bg_discount_label);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(android.R.color.white));
        setTextSize(12f);
        setLines(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Shifts the text along the rotated vertical axis by an eighth of the diagonal, so an
        // 80×80 view moves about -14.1 px. The background is drawn before onDraw and stays
        // unrotated.
        float y = (float) -(Math.sqrt(w * w + h * h) / 8);
        canvas.save();
        canvas.rotate(45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        canvas.translate(0, y);
        super.onDraw(canvas);
        canvas.restore();
    }
}
