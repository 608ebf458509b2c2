/*
 * Lays out the feedback screen through data binding, sets up its toolbar with the feedback title,
 * and attaches a click handler to the binding's clickHandler variable.
 */
package com.wx.mine.setting.feedback;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.FeedbackBinding;
import com.pridera.R;

public class FeedbackActivity extends BaseActivity {
    private FeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and bindSubmitButton run, since both work
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        setupToolbar(binding,R.string.feedback);
        setupToolbar(binding);
        bindSubmitButton();
    }

    private void bindSubmitButton() {
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
