/*
 * Cycles a list of article titles in a TextSwitcher. The first title shows at once, and after that
 * a new title slides up every 3000 ms. setSwitchList starts the cycle and run advances it by
 * reposting itself on the view's own Handler. Window attach and detach restart or stop that
 * posting, and getCurrentItem reads the same mItems and mPosition to report the shown article.
 */
package com.wx.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import com.wx.retrofit.bean.ArticleBean;
import com.pridera.R;

import java.util.ArrayList;

public class AutoSwitchTextView extends TextSwitcher implements Animation.AnimationListener, ViewSwitcher.ViewFactory, Runnable {

    private Handler mHandler = new Handler();
    private int mPosition;
    private ArrayList<ArticleBean> mItems;

    public AutoSwitchTextView(Context context) {
        this(context, null);
    }

    public AutoSwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory calls makeView to build the switcher's children, so it must come before any
        // text is set.
        setFactory(this);
        // slide in from below
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        // Each move lasts 1000 ms and spans one parent height, so the new title rises into place
        // while the old one leaves upward.
        animation.setDuration(1000);
        animation.setAnimationListener(this);
        setInAnimation(animation);

        // slide out upwards
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(this);
        setOutAnimation(animation);
    }

    public void setSwitchList(ArrayList<ArticleBean> list) {
        // Only a different list instance restarts the cycle, so passing the same list again leaves
        // position and timer as they are.
        if (mItems != list) {
            mHandler.removeCallbacks(this);
            mItems = list;
            // A null or empty list stops the cycle, since the pending run was removed above.
            if (mItems == null || mItems.size() == 0) {
                return;
            }
            mPosition = 0;
            setCurrentText(mItems.get(mPosition).getArticleTitle());
            mHandler.postDelayed(this, 3000);
        }
    }

    public ArticleBean getCurrentItem() {
        return mItems == null || mItems.isEmpty() ? null : mItems.get(mPosition);
    }

    @Override
    public View makeView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_news_switch, this, false);
    }

    @Override
    public void run() {
        mPosition++;
        // Wraps to the start: with 3 items, position 2 becomes 3, then 3 % 3 = 0.
        mPosition = mPosition >= mItems.size() ? mPosition % mItems.size() : mPosition;
        setText(mItems.get(mPosition).getArticleTitle());
        // Removing every pending post before reposting leaves at most one queued after each tick.
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mItems != null && mItems.size() != 0) {
            mHandler.postDelayed(this, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
