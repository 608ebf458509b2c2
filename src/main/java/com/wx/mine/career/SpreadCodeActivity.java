/*
 * Displays the activity_spread_code layout under a toolbar titled with the promo_code string; the
 * activity adds no logic, so everything on screen comes from the layout and its binding.
 */
package com.wx.mine.career;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.SpreadCodeActivityBinding;
import com.pridera.R;

public class SpreadCodeActivity extends BaseActivity {
    private SpreadCodeActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spread_code);
        setupToolbar(binding, R.string.promo_code);
        setupToolbar(binding);
    }

}
