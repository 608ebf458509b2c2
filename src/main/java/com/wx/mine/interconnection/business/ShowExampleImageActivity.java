/*
 * Shows one example image in a window 80% as wide as the screen, chosen by an int "position"
 * extra. onCreate inflates the layout, reads the extra, and then either closes at once or calls
 * setupImages. setupImages picks the image and makes a tap on it close the screen.
 * onAttachedToWindow then sizes the window and lets a touch outside it close the activity.
 */
package com.wx.mine.interconnection.business;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ShowExampleImageActivityBinding;
import com.pridera.R;

/**
 * 这个activity主要用来显示商户图片示例的界面
 */
public class ShowExampleImageActivity extends BaseActivity {

    private ShowExampleImageActivityBinding binding;
    /**
     * Set from the intent in onCreate; 0 is both the default and the value that closes the screen
     * before any image is set.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_exampleimage);
        //设置示例图片显示
        position = getIntent().getIntExtra("position", 0);
        if (position == 0) {
            finish();
        } else {
            setupImages();
        }
    }


    /**
     * 设置图片显示
     */
    private void setupImages() {
        binding.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowExampleImageActivity.this.finish();
            }
        });
        // Only 3 to 6 set an image, so position 4 shows img_delegation_2. Any other non-zero value
        // falls to default and sets no image.
        switch (position) {
            case 3:
                binding.exampleImage.setImageResource(R.mipmap.img_delegation_1);
                break;
            case 4:
                binding.exampleImage.setImageResource(R.mipmap.img_delegation_2);
                break;
            case 5:
                binding.exampleImage.setImageResource(R.mipmap.img_delegation_3);
                break;
            case 6:
                binding.exampleImage.setImageResource(R.mipmap.img_delegation_4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.setFinishOnTouchOutside(true);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The width is 80% of BasicApp.screenWidth, cast down to int, so 1080 gives 864 px; the
        // height follows the content.
        params.width = (int) (0.8 * BasicApp.screenWidth);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
    }

}
