/*
 * Shows a confirmation window for clearing the cache. The window is 80% of the screen width and
 * does not close on touches outside it. The close button only finishes. The confirm button flips
 * the binding's collapsed and expanded flags, clears Fresco's main disk cache, returns RESULT_OK
 * and finishes. While collapsed is true the back key is ignored.
 */
package com.wx.mine.setting.clean;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ActivityCleanBinding;
import com.pridera.R;

/**
 * 清除缓存
 */

public class CleanActivity extends BaseActivity {
    private ActivityCleanBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clean);
        bindCloseButton();
        bindConfirmButton();
    }

    private void bindCloseButton() {
        binding.setSecondClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindConfirmButton() {
        binding.setFirstClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsed stays true from here until finish, which is what makes onBackPressed
                // swallow the back key during the clear.
                binding.setCollapsed(true);
                binding.setExpanded(false);
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache().clearAll();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (binding.getCollapsed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFinishOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // With a screenWidth of 1080 the width becomes (int) 864.0 = 864.
        lp.width = (int) (0.8 * BasicApp.screenWidth);
        getWindow().setAttributes(lp);
    }
}
