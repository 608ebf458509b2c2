package com.wx.res;

import com.pridera.R;

/**
 * Attribute arrays that the custom views of com.wx.widget pass to obtainStyledAttributes. Each is
 * the declare-styleable of the same name in res/values/attrs.xml, whose attr order gives the
 * positions the views read: CleanEditText 0 clear icon; GridViewPager 0 columns, 1 rows; StarView
 * 0 full, 1 empty, 2 half star, 3 default score, 4 selectable; UploadPictureLayout 0 line count,
 * 1 max count; TimeTextView reads none.
 */
public final class Styleables {
    public static final int[] CleanEditText = R.styleable.CleanEditText;
    public static final int[] GridViewPager = R.styleable.GridViewPager;
    public static final int[] StarView = R.styleable.StarView;
    public static final int[] TimeTextView = R.styleable.TimeTextView;
    public static final int[] UploadPictureLayout = R.styleable.UploadPictureLayout;

    private Styleables() {
    }
}
