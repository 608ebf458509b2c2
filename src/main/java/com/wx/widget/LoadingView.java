/*
 * Inflates include_loading straight into this LinearLayout and keeps a reference to its status
 * TextView.
 */
package com.wx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class LoadingView extends LinearLayout {

    private TextView mStatusText;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot set to true, the layout's content becomes this view's own children.
        LayoutInflater.from(context).inflate(R.layout.include_loading, this, true);
        mStatusText = (TextView) findViewById(R.id.tvLoadingStatus);
    }
}
