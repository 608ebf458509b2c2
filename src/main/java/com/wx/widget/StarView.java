/*
 * Shows five star images in a row to reflect a numeric score, and when the selectable attribute is
 * set it lets a tap pick a whole-star score. The constructor reads drawables, the default score
 * and the selectable flag from styled attributes, builds the five ImageViews, then applies the
 * score through setStarScore. onLayout copies each star's bounds into starRects, which
 * onTouchEvent hit-tests to set the score. While selectable, onInterceptTouchEvent keeps touches
 * at this layout.
 */
package com.wx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wx.res.Styleables;
import com.pridera.R;

public class StarView extends LinearLayout {

    /**
     * Written by setStarScore, or on touch set to the tapped star's position plus one.
     */
    private double starScore;

    private ImageView[] starViews;

    /**
     * Holds each star's bounds in this layout's coordinates, parallel to starViews. It is
     * refreshed on every layout pass and read only for hit testing.
     */
    private Rect[] starRects;

    private Drawable fullStarDrawable;

    private Drawable halfStarDrawable;

    private Drawable emptyStarDrawable;

    private boolean selectable;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.StarView);
        // Attribute index 0 is the full star, 1 the empty star and 2 the half star.
        fullStarDrawable = typedArray.getDrawable(0);
        halfStarDrawable = typedArray.getDrawable(2);
        emptyStarDrawable = typedArray.getDrawable(1);
        int defaultScore = typedArray.getInteger(3, 0);
        selectable = typedArray.getBoolean(4, false);
        typedArray.recycle();
        // The bundled icons are used only when none of the three drawables was given; if just some
        // are set, the rest stay null.
        if (fullStarDrawable == null && halfStarDrawable == null && emptyStarDrawable == null) {
            fullStarDrawable = context.getResources().getDrawable(R.mipmap.ic_star_full);
            halfStarDrawable = context.getResources().getDrawable(R.mipmap.ic_star_half);
            emptyStarDrawable = context.getResources().getDrawable(R.mipmap.ic_star_empty);
        }
        starViews = new ImageView[5];
        starRects = new Rect[starViews.length];
        for (int i = 0; i < starViews.length; i++) {
            starViews[i] = new ImageView(context);
            starViews[i].setImageDrawable(emptyStarDrawable);
            starViews[i].setPadding(5,15,5,15);
            addView(starViews[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            starRects[i] = new Rect();
        }
        setStarScore(defaultScore);
    }

    public double getStarScore() {
        return starScore;
    }

    public void setStarScore(double starScore) {
        this.starScore = starScore;
        for (int i = 0; i < starViews.length; i++) {
            // A star is half when the score falls strictly inside its span. For 2.5, stars 0 and 1
            // are full, star 2 is half since 2 < 2.5 < 3, and stars 3 and 4 are empty. A whole
            // score like 3 fills stars 0 to 2 and leaves none half.
            if (i < starScore && i + 1 > starScore) {
                starViews[i].setImageDrawable(halfStarDrawable);
            } else if (i < starScore) {
                starViews[i].setImageDrawable(fullStarDrawable);
            } else {
                starViews[i].setImageDrawable(emptyStarDrawable);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // getLeft and the other bounds are relative to this layout, the same frame as the
        // MotionEvent coordinates tested in onTouchEvent.
        for (int i = 0; i < starRects.length; i++) {
            starRects[i].left = starViews[i].getLeft();
            starRects[i].top = starViews[i].getTop();
            starRects[i].right = starViews[i].getRight();
            starRects[i].bottom = starViews[i].getBottom();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming every touch while selectable means the star ImageViews never receive events.
        if (selectable) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (selectable) {
            for (int i = 0; i < starRects.length; i++) {
                // Tapping the third star fills stars 0 to 2 and sets the score to 3. A touch
                // outside every star, such as in a gap, changes nothing but is still consumed.
                // Drawables are set here directly, so no half star appears.
                if (starRects[i].contains((int) event.getX(), (int) event.getY())) {
                    for (int j = 0; j < starViews.length; j++) {
                        if (j <= i) {
                            starViews[j].setImageDrawable(fullStarDrawable);
                        } else {
                            starViews[j].setImageDrawable(emptyStarDrawable);
                        }
                    }
                    starScore = i + 1;
                    break;
                }
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
