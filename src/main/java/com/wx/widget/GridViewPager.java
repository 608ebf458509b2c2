/*
 * Shows the items of a flat adapter in a ViewPager, as pages holding grids of mColumns × mRows
 * cells. setPagerAdapter stores the PagerAdapterBase, registers a PageObserver on it, computes the
 * page count and installs an internal GridPagerAdapter. Each page is a PageLayout fed by a
 * PageAdapter, which maps cell indexes to absolute item positions by a fixed page offset. Source
 * changes go through the observer to notifyPagesChanged, which recounts pages and rebuilds them.
 * onMeasure sizes the pager to a freshly built first page.
 */
package com.wx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wx.res.Styleables;

public class GridViewPager extends ViewPager {
    private int mColumns;
    private int mRows;
    private int mItemsPerPage;
    private int mPageCount;
    private PagerAdapterBase mPagerAdapter;
    private PageObserver mObserver;
    private OnItemClickListener mItemClickListener;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.GridViewPager);
        // Styleable index 0 sets mColumns and index 1 sets mRows, each defaulting to 1. Both must
        // be positive, because their product divides the item count.
        mColumns = a.getInteger(0, 1);
        mRows = a.getInteger(1, 1);
        a.recycle();

    }

    public PagerAdapterBase getPagerAdapter() {
        return mPagerAdapter;
    }

    public void setPagerAdapter(PagerAdapterBase adapter) {
        if (mPagerAdapter != null) {
            // Detaches the observer from the previous adapter so its changes no longer rebuild
            // these pages. The single PageObserver is reused.
            mPagerAdapter.setObserver(null);
        }

        mPagerAdapter = adapter;
        mPageCount = 0;

        if (mPagerAdapter != null) {
            if (mObserver == null)
                mObserver = new PageObserver();

            mPagerAdapter.setObserver(mObserver);
            mItemsPerPage = mColumns * mRows;
            int count = adapter.getCount();
            // Ceiling division: 10 items on a 3x2 grid (6 per page) gives 1 + 1 = 2 pages. The
            // page count is recomputed when the source adapter reports a change.
            mPageCount = count / mItemsPerPage;
            mPageCount += count % mItemsPerPage == 0 ? 0 : 1;

        }
        // Installed even for a null source, in which case it reports zero pages.
        super.setAdapter(new GridPagerAdapter());
    }

    @Deprecated
    @Override
    public PagerAdapter getAdapter() {
        return super.getAdapter();
    }

    /**
     * Ignored, so the only PagerAdapter ever set is the internal one from setPagerAdapter.
     */
    @Deprecated
    @Override
    public void setAdapter(PagerAdapter adapter) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    void notifyPagesChanged() {
        if (mPagerAdapter != null) {
            int count = mPagerAdapter.getCount();
            mPageCount = count / mItemsPerPage + (count % mItemsPerPage == 0 ? 0 : 1);
        }
        // Uses the same ceiling formula as setPagerAdapter. Because getItemPosition returns
        // POSITION_NONE, this notification recreates every existing page.
        super.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The cast holds because only GridPagerAdapter is ever passed to super.setAdapter.
        GridPagerAdapter adapter = (GridPagerAdapter) getAdapter();
        if (adapter != null && adapter.getCount() != 0) {
            PageLayout firstPage = new PageLayout(getContext());
            firstPage.setAdapter(new PageAdapter(0));
            int height = 0;
            if (firstPage != null) {
                // Measures an off-screen first page with unbounded height, and that height plus
                // vertical padding becomes this pager's exact height, so every page gets the first
                // page's height. Each measure pass calls createPageView again for those items.
                final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                firstPage.measure(widthMeasureSpec, measureSpec);
                height = firstPage.getMeasuredHeight();
            }
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), View.MeasureSpec.EXACTLY));
        }
    }

    private class PageObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            notifyPagesChanged();
        }

        @Override
        public void onInvalidated() {
            notifyPagesChanged();
        }
    }

    public class GridPagerAdapter extends PagerAdapter implements ViewPagerIndicator.IndicatorAdapter {
        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public int getCount2() {
            return mPageCount;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are never recycled, so each instantiation builds a new PageLayout and new item
            // views.
            PageLayout pageView = new PageLayout(container.getContext());
            pageView.setAdapter(new PageAdapter(position));
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class PageAdapter extends BaseAdapter {
        private int mPageIndex;
        private int mPageOffset;

        PageAdapter(int pageIndex) {
            mPageIndex = pageIndex;
            // Counts the items before this page, so page 1 of a 6-per-page grid starts at item 6.
            mPageOffset = mPageIndex * mItemsPerPage;
        }

        @Override
        public int getCount() {
            int length = mPagerAdapter.getCount() - mPageOffset;
            // The last page may be partial: with 10 items and 6 per page, page 1 gets 10 - 6 = 4
            // cells.
            return length >= mItemsPerPage ? mItemsPerPage : length;
        }

        @Override
        public Object getItem(int position) {
            return mPagerAdapter.getItem(mPageOffset + position);
        }

        @Override
        public long getItemId(int position) {
            return mPagerAdapter.getItemId(mPageOffset + position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every cell comes new from createPageView, and its click
            // reports the absolute item position.
            View view = mPagerAdapter.createPageView(mPageOffset + position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(mPageOffset + position);
                    }
                }
            });
            return view;
        }
    }

    public class PageLayout extends ViewGroup {
        private PageAdapter mAdapter;

        public PageLayout(Context context) {
            super(context);
        }

        public void setAdapter(PageAdapter adapter) {
            mAdapter = adapter;
            int count = mAdapter.getCount();
            removeAllViews();
            for (int i = 0; i < mColumns; i++) {
                for (int j = 0; j < mRows; j++) {
                    // The index grows by one at each step of the nested loops, so the first count
                    // items are added in order. break leaves only the inner loop, but every later
                    // index is also out of range.
                    int index = mRows * i + j;
                    if (index < count)
                        addView(mAdapter.getView(index, null, PageLayout.this));
                    else
                        break;
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int count = getChildCount();
            int childHeight = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                // Each cell takes exactly width / mRows and its own natural height. The page is
                // the tallest cell × mColumns plus padding, so mRows cells sit side by side and
                // mColumns stack vertically.
                int childWidthSpec = View.MeasureSpec.makeMeasureSpec(width / mRows, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                child.measure(childWidthSpec, heightSpec);
                int measuredHeight = child.getMeasuredHeight();
                childHeight = childHeight < measuredHeight ? measuredHeight : childHeight;
            }
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childHeight * mColumns + getPaddingBottom() + getPaddingTop(), View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                child.layout(left, top, left + width, top + height);
                // Cells fill downward and shift right after every mColumns children. With mColumns
                // 2, children 0 and 1 stack in the first column, and child 2 starts at the top one
                // cell to the right.
                if (i % mColumns == mColumns - 1) {
                    left += width;
                    top = getPaddingTop();
                } else {
                    left = i == 0 ? getPaddingLeft() : left;
                    top += height;
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
