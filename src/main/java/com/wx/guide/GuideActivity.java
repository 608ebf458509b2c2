/*
 * Shows the first-run guide full screen, with GuidePagerAdapter supplying its pages to the
 * layout's ViewPager.
 */
package com.wx.guide;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.GuideBinding;
import com.pridera.R;

/**
 * 引导页
 **/

public class GuideActivity extends BaseActivity {

    private GuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flags are set before setContentView so the guide is laid out without the
        // status bar from its first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
    }
}
