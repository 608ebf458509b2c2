// Part of the stand-in for com.zhy percent-support-extends (not served by any registry): reads a
// child's percent attributes ("50%w", "20%h", "10%sw", "10%sh"; w/h are the parent's width/height,
// sw/sh the screen's; a bare "50%" is of the parent's width for widths and left/right margins and
// of its height otherwise) and turns them into sizes before the parent measures.
// The attributes are declared in res/values/attrs_sdk.xml and looked up by name.
package com.zhy.android.percent.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

final class PercentLayoutHelper {
    /**
     * This stub reads only these eight attributes; the library's other percent attributes, such as
     * padding and the minimum and maximum sizes, are ignored here.
     */
    private static final String[] NAMES = {
            "layout_widthPercent", "layout_heightPercent", "layout_marginPercent",
            "layout_marginLeftPercent", "layout_marginTopPercent", "layout_marginRightPercent",
            "layout_marginBottomPercent", "layout_textSizePercent"
    };
    private static final int WIDTH = 0, HEIGHT = 1, MARGIN = 2, LEFT = 3, TOP = 4, RIGHT = 5, BOTTOM = 6, TEXT = 7;

    /** The percent values of one child, by the indexes above; null where not given. */
    static final class PercentInfo {
        final String[] values = new String[NAMES.length];

        boolean isEmpty() {
            for (String value : values) {
                if (value != null) {
                    return false;
                }
            }
            return true;
        }
    }

    private final ViewGroup host;

    PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    static PercentInfo read(Context context, AttributeSet attrs) {
        PercentInfo info = new PercentInfo();
        if (attrs == null) {
            return info;
        }
        int[] ids = new int[NAMES.length];
        int found = 0;
        for (int i = 0; i < NAMES.length; i++) {
            ids[i] = context.getResources().getIdentifier(NAMES[i], "attr", context.getPackageName());
            if (ids[i] != 0) {
                found++;
            }
        }
        if (found == 0) {
            return info;
        }
        // obtainStyledAttributes wants the ids in ascending order.
        int[] sorted = new int[found];
        int n = 0;
        for (int id : ids) {
            if (id != 0) {
                sorted[n++] = id;
            }
        }
        Arrays.sort(sorted);
        TypedArray array = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < NAMES.length; i++) {
                if (ids[i] != 0) {
                    info.values[i] = array.getString(Arrays.binarySearch(sorted, ids[i]));
                }
            }
        } finally {
            array.recycle();
        }
        return info;
    }

    /** Applies the children's percents for the sizes the parent is offered. */
    void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        DisplayMetrics screen = host.getResources().getDisplayMetrics();
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (!(params instanceof PercentParams)) {
                continue;
            }
            PercentInfo info = ((PercentParams) params).getPercentInfo();
            if (info == null || info.isEmpty()) {
                continue;
            }
            String[] v = info.values;
            Integer width = size(v[WIDTH], true, parentWidth, parentHeight, screen);
            Integer height = size(v[HEIGHT], false, parentWidth, parentHeight, screen);
            if (width != null) {
                params.width = width;
            }
            if (height != null) {
                params.height = height;
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                Integer all = size(v[MARGIN], true, parentWidth, parentHeight, screen);
                Integer left = size(v[LEFT], true, parentWidth, parentHeight, screen);
                Integer top = size(v[TOP], false, parentWidth, parentHeight, screen);
                Integer right = size(v[RIGHT], true, parentWidth, parentHeight, screen);
                Integer bottom = size(v[BOTTOM], false, parentWidth, parentHeight, screen);
                if (all != null) {
                    margins.setMargins(all, all, all, all);
                }
                if (left != null) {
                    margins.leftMargin = left;
                }
                if (top != null) {
                    margins.topMargin = top;
                }
                if (right != null) {
                    margins.rightMargin = right;
                }
                if (bottom != null) {
                    margins.bottomMargin = bottom;
                }
            }
            Integer textSize = size(v[TEXT], false, parentWidth, parentHeight, screen);
            if (textSize != null && child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    private static Integer size(String value, boolean horizontal, int parentWidth, int parentHeight,
                                DisplayMetrics screen) {
        if (value == null) {
            return null;
        }
        String text = value.trim().toLowerCase();
        int percentSign = text.indexOf('%');
        if (percentSign <= 0) {
            return null;
        }
        float percent;
        try {
            percent = Float.parseFloat(text.substring(0, percentSign)) / 100f;
        } catch (NumberFormatException e) {
            return null;
        }
        String base = text.substring(percentSign + 1);
        int of;
        switch (base) {
            case "w":
                of = parentWidth;
                break;
            case "h":
                of = parentHeight;
                break;
            case "sw":
                of = screen.widthPixels;
                break;
            case "sh":
                of = screen.heightPixels;
                break;
            default:
                of = horizontal ? parentWidth : parentHeight;
                break;
        }
        return Math.round(percent * of);
    }

    /** Layout params that carry percent values. */
    interface PercentParams {
        PercentInfo getPercentInfo();
    }
}
