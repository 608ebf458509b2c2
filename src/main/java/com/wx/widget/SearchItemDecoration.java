package com.wx.widget;

import android.content.Context;

import com.pridera.R;

/**
 * The divider of the search and picker lists: a thin line in the divider colour under every row
 * but the last.
 */
public class SearchItemDecoration extends DividerDecoration {

    public SearchItemDecoration(Context context) {
        super(context);
        setDivider(0.5f, R.color.colorDivider);
    }
}
