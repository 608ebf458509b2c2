/*
 * EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the field when that icon is tapped. The internal focus listener records focus and
 * refreshes the icon, and onTextChanged refreshes it on every edit. onTouchEvent checks a tap only
 * while that icon is the current right drawable.
 */
package com.wx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.wx.res.Styleables;
import com.pridera.R;

public class CleanEditText extends EditText {
    private Drawable mClearIcon;
    private Rect mBounds;
    private boolean mHasFocus = false;
    private OnFocusChangeListener mUserFocusListener;

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CleanEditText);
        // Index 0 of the styleable array picks the icon, and without the attribute the default
        // mipmap is used.
        int iconResId = a.getResourceId(0, R.mipmap.ic_clean_edit);
        a.recycle();

        mBounds = new Rect();
        mClearIcon = getResources().getDrawable(iconResId);
        super.setOnFocusChangeListener(mFocusListener);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Stores the caller's listener instead of replacing the internal one, which passes each
        // focus change on to it.
        mUserFocusListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearIcon != null && getCompoundDrawables()[2] == mClearIcon
                && event.getAction() == MotionEvent.ACTION_UP) {
            Rect bounds = mClearIcon.getBounds();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The hit area spans the icon's intrinsic width, ending at the right padding, over the
            // full padded height. For example, width 300, padding 10 and icon 40 give x from 250
            // to 290.
            mBounds.left = getWidth() - getPaddingRight() - bounds.right;
            mBounds.right = mBounds.left + bounds.right;
            mBounds.top = getPaddingTop();
            mBounds.bottom = getHeight() - getPaddingBottom();
            if (mBounds.contains(x, y)) {
                setText("");
                // Turning the UP into CANCEL makes the base EditText treat the gesture as aborted
                // rather than as a tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    private OnFocusChangeListener mFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (mUserFocusListener != null) {
                mUserFocusListener.onFocusChange(v, hasFocus);
            }
            mHasFocus = hasFocus;
            updateClearIcon();
        }
    };

    private void updateClearIcon() {
        if (mHasFocus && getText().length() != 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, mClearIcon, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        postInvalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        updateClearIcon();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
