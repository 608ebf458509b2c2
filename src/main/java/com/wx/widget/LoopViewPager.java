package com.wx.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager whose pages go round: after the last page comes the first again, both ways.
 * getAdapter gives back the adapter that was set; the pager itself pages through a wrapper that
 * repeats it, so page positions count on past the adapter's count (a position modulo the count is
 * the page shown).
 */
public class LoopViewPager extends ViewPager {
    // how many times the pages are repeated each way from the start position
    private static final int ROUNDS = 100;

    private PagerAdapter adapter;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = super.getAdapter();
        if (old instanceof LoopAdapter) {
            ((LoopAdapter) old).pages.unregisterDataSetObserver(((LoopAdapter) old).observer);
        }
        this.adapter = adapter;
        super.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
        if (adapter != null && adapter.getCount() > 1) {
            setCurrentItem(adapter.getCount() * ROUNDS, false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    private class LoopAdapter extends PagerAdapter {
        private final PagerAdapter pages;
        private DataSetObserver observer;

        LoopAdapter(PagerAdapter pages) {
            this.pages = pages;
            pages.registerDataSetObserver(observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    if (LoopAdapter.this.pages.getCount() > 1 && getCurrentItem() < LoopAdapter.this.pages.getCount()) {
                        setCurrentItem(LoopAdapter.this.pages.getCount() * ROUNDS, false);
                    }
                }
            });
        }

        @Override
        public int getCount() {
            int count = pages.getCount();
            return count > 1 ? count * ROUNDS * 2 : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return pages.instantiateItem(container, position % pages.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int count = pages.getCount();
            pages.destroyItem(container, count == 0 ? position : position % count, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return pages.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
