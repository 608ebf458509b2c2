/*
 * Draws a row of dots for a ViewPager, one per count reported by the adapter's
 * IndicatorAdapter.getCount2, with the current page's dot in the selected color.
 * setupWithViewPager attaches a page listener that updates selectedIndex and redraws. It also
 * attaches a data observer that requests layout. onMeasure then reads the count and sizes the
 * view, and onDraw uses that stored count.
 */
package com.wx.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class ViewPagerIndicator extends View {

    private ViewPager viewPager;

    private PagerAdapter adapter;

    private IndicatorAdapter indicatorAdapter;

    private PageChangeListener pageListener;

    /**
     * Created once and reused across adapters. It is unregistered from the old adapter before
     * being registered on the new one.
     */
    private DataObserver dataObserver;

    /**
     * Set in onMeasure and read by onDraw, so the dots drawn match the last measured count.
     */
    private int count = 0;

    private int selectedIndex = 0;

    private Paint paint;

    private int radius;

    private int spacing;

    /**
     * ARGB colors for the selected dot and the other dots.
     */
    private int selectedColor = 0xFFFC563C;

    private int unselectedColor = 0xFFDDDDDD;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // The listener from an earlier pager is removed first so it stops updating this indicator.
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            // The pager's adapter must also implement IndicatorAdapter, or an
            // IllegalArgumentException is thrown. Passing null detaches the pager and measures the
            // indicator at zero size.
            if (adapter != null && adapter instanceof IndicatorAdapter) {
                this.viewPager = viewPager;
                if (pageListener == null) {
                    pageListener = new PageChangeListener(this);
                }
                this.viewPager.addOnPageChangeListener(pageListener);
                bindAdapter(adapter, (IndicatorAdapter) adapter);
            } else {
                throw new IllegalArgumentException("ViewPager does not have a IndicatorAdapter set");
            }
        } else {
            this.viewPager = null;
            bindAdapter(null, null);
        }
    }

    private void bindAdapter(PagerAdapter adapter, IndicatorAdapter indicatorAdapter) {
        if (this.adapter != null && dataObserver != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        this.indicatorAdapter = indicatorAdapter;
        if (adapter != null) {
            if (dataObserver == null) {
                dataObserver = new DataObserver();
            }
            adapter.registerDataSetObserver(dataObserver);
        }
        // Remeasuring rereads getCount2, so a new adapter's count takes effect.
        requestLayout();
    }

    public interface IndicatorAdapter {

        int getCount2();
    }

    public static class PageChangeListener implements ViewPager.OnPageChangeListener {

        private ViewPagerIndicator indicator;

        public PageChangeListener(ViewPagerIndicator indicator) {
            this.indicator = indicator;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // The modulo maps any page position onto the dots, so the pager can have more pages
            // than dots: position 7 with getCount2 of 3 selects dot 1.
            indicator.selectedIndex = arg0 % indicator.indicatorAdapter.getCount2();
            indicator.invalidate();
        }
    }

    private class DataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // Both callbacks remeasure, so a changed count resizes the view.
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter == null) {
            setMeasuredDimension(0, 0);
        } else {
            count = indicatorAdapter.getCount2();
            if (count == 0) {
                setMeasuredDimension(0, 0);
            } else {
                // Each dot is 2 * radius wide, with spacing between dots and no padding added.
                // Radius 8 px, spacing 40 px and three dots give 48 + 80 = 128.
                int width = count * radius * 2 + (count - 1) * spacing;
                // Height includes top and bottom padding, but onDraw centers the dots at y =
                // radius.
                int height = radius * 2 + getPaddingTop() + getPaddingBottom();
                setMeasuredDimension(width, height);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first dot is centered one radius from the left edge, and each following center steps
        // one diameter plus spacing.
        float cx = radius;
        float cy = radius;
        paint.setColor(selectedColor);
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(unselectedColor);
            }
            canvas.drawCircle(cx, cy, radius, paint);
            cx += radius * 2 + spacing;
        }
    }
}
