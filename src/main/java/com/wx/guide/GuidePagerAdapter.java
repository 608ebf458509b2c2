/*
 * Supplies the four guide pages to a ViewPager, inflating one fixed layout per position and adding
 * it to the container itself. The inflated View is both the page and its key object, so
 * destroyItem removes the same object and isViewFromObject compares by identity. The last page's
 * enter button finishes the Activity passed in, which ends the guide.
 */
package com.wx.guide;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridera.R;

/**
 * 引导页adapter
 */

public class GuidePagerAdapter extends PagerAdapter {

    /**
     * Number of guide pages; instantiateItem has one layout for each of positions 0 to 3.
     */
    private static final int COUNT = 4;
    private Activity activity;
    private LayoutInflater inflater;

    public GuidePagerAdapter(Activity activity) {
        this.activity = activity;
        // The inflater is built once from the Activity and reused for every page.
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public float getPageWidth(int position) {
        return position == COUNT
                ? 0.5f
                : super.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions outside 0 to 3 leave view null, so nothing is added to the container and null
        // is returned.
        View view = null;
        switch (position) {
            case 0:
                view = inflater.inflate(R.layout.item_guide_first_pager, container, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_guide_second_pager, container, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_guide_third_pager, container, false);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_guide_fourth_pager, container, false);
                break;
        }
        if (view != null)
            container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works because instantiateItem returned the View itself as the page object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this whenever the primary page is set, so the listener is attached, and
        // replaced, each time the fourth page becomes current.
        if (position == 3)
            ((View)object).findViewById(R.id.tvEnter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity != null)
                        activity.finish();
                }
            });
    }
}
