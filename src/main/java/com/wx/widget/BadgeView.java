/*
 * Paints a filled pill-shaped badge behind the TextView's text, wider than the text area on each
 * side.
 */
package com.wx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.TextView;

public class BadgeView extends TextView{
    private Paint mPaint = new Paint();
    Rect mClipBounds = new Rect();
    RectF mRoundRect = new RectF();
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xFFF95743);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getMeasuredHeight();
        canvas.save();
        canvas.getClipBounds(mClipBounds);
        int rx = h/2;
        int ry = h/2;
        // Integer steps: a height of 40 gives rx 20, and each side widens by 20/4*3 = 15 px.
        // REPLACE lets the pill extend past the incoming clip, and restore puts that clip back
        // before the text is drawn.
        mClipBounds.left -= rx/4*3;
        mClipBounds.right += rx/4*3;
        canvas.clipRect(mClipBounds, Region.Op.REPLACE);

        mRoundRect.set(mClipBounds);
        canvas.drawRoundRect(mRoundRect, rx, ry, mPaint);
        canvas.restore();
        super.onDraw(canvas);
    }
}
