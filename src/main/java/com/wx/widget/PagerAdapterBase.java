package com.wx.widget;

import android.database.DataSetObserver;
import android.view.View;

/**
 * The items that a GridViewPager lays out in pages: how many there are, and the view of each.
 */
public abstract class PagerAdapterBase {
    protected DataSetObserver observer;

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    /**
     * The view of the item at the position (an index over all items, not within a page).
     */
    public abstract View createPageView(int position);

    /**
     * The GridViewPager that shows these items watches them through this observer.
     */
    public void setObserver(DataSetObserver observer) {
        this.observer = observer;
    }
}
