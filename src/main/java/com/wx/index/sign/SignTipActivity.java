/*
 * Shows a sign-in reward notice in a window that is 80% of the screen width and as tall as its
 * content. The day count, cattle name, increase text and remark are fixed values written into the
 * binding. The only click handler closes the screen.
 */
package com.wx.index.sign;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ActivitySignTipBinding;
import com.pridera.R;

public class SignTipActivity extends BaseActivity {

    private ActivitySignTipBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_tip);
        binding.setSignDays("1");
        binding.setCattleName("1");
        binding.setIncreaseText(getString(R.string.silver_cattle));
        binding.setRemark("连续签到五天,赠送2银牛");
        setupClickListener();
    }

    private void setupClickListener() {
        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Touches outside the window do not close it, so the click handler is the way out.
        setFinishOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a screenWidth of 720 gives 576 px.
        params.width = (int) (BasicApp.screenWidth * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
