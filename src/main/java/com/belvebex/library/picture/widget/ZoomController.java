package com.belvebex.library.picture.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * The loading indicator of a picture page: a spinning arc on a round background, drawn in the
 * middle of the picture view while its picture loads. The arc covers the part of the circle between
 * the start and end trim (0..1); the whole indicator is drawn at the given scale of its size.
 */
public class ZoomController extends Drawable implements Animatable {
    private static final float SIZE_DP = 40f;
    private static final float STROKE_DP = 3f;
    private static final long TURN_MS = 1000;

    private final ZoomableDraweeView view;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float size;
    private float scale = 1f;
    private float startTrim;
    private float endTrim = 0.75f;
    private float rotation;
    private ValueAnimator animator;

    public ZoomController(Context context, ZoomableDraweeView view) {
        this.view = view;
        float density = context.getResources().getDisplayMetrics().density;
        size = SIZE_DP * density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(STROKE_DP * density);
        arcPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.TRANSPARENT);
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidateSelf();
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public void setStartEndTrim(float startTrim, float endTrim) {
        this.startTrim = startTrim;
        this.endTrim = endTrim;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        arcPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(TURN_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (Float) animation.getAnimatedValue();
                invalidateSelf();
                view.invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        rotation = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = size * scale / 2f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        float inset = arcPaint.getStrokeWidth();
        arcBounds.set(cx - radius + inset, cy - radius + inset, cx + radius - inset, cy + radius - inset);
        float sweep = (endTrim - startTrim) * 360f;
        canvas.drawArc(arcBounds, rotation + startTrim * 360f - 90f, sweep, false, arcPaint);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
