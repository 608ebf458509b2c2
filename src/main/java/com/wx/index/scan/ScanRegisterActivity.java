/*
 * Shows a screen with three click targets bound through the data-binding layout. The third opens
 * account registration, the second the novice guide and the first the about-us page, both in
 * WebActivity. Registration passes on all extras this screen was started with and finishes this
 * screen, while the two web pages open on top of it.
 */
package com.wx.index.scan;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ScanRegisterBinding;
import com.wx.mine.register.RegisterAccountActivity;
import com.wx.retrofit.ApiClient;
import com.wx.web.WebActivity;
import com.pridera.R;

public class ScanRegisterActivity extends BaseActivity {

    private ScanRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_register);
        bindRegisterClick();
        bindGuideClick();
        bindAboutClick();
    }

    private void bindRegisterClick() {
        binding.setThirdClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScanRegisterActivity.this, RegisterAccountActivity.class);
                // Whatever extras started this screen are handed to registration unchanged.
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
                // Finishing here means Back from registration does not return to this screen.
                finish();
            }
        });
    }

    private void bindGuideClick() {
        binding.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScanRegisterActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.novice_guide));
                // Guide and about pages leave this screen open, so Back returns here.
                intent.putExtra("url", ApiClient.NEW_GUIDE_URL);
                startActivity(intent);
            }
        });
    }

    private void bindAboutClick() {
        binding.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScanRegisterActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.about_us));
                intent.putExtra("url", ApiClient.ABOUT_US_URL);
                startActivity(intent);
            }
        });
    }
}
