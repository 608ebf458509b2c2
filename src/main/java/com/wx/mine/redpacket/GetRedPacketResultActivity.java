/*
 * Shows the outcome of one red packet draw in a full-screen window that neither the back key nor
 * an outside touch closes. Listeners are bound before the extras are read, and the share and retry
 * buttons both just finish the screen. When an extra is missing, the amount defaults to "0", the
 * prompt to an empty string and the visibility flag to false. With no extras at all, the screen
 * closes at once.
 */
package com.wx.mine.redpacket;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ActivityGetRedpacketResultBinding;
import com.pridera.R;

public class GetRedPacketResultActivity extends BaseActivity {
    private ActivityGetRedpacketResultBinding binding;
    private String redPacketCount;
    private boolean redPacketType;
    private String redPacketPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityGetRedpacketResultBinding) DataBindingUtil.setContentView(this, R.layout.activity_get_redpacket_result);
        bindClickListeners();
        readExtras();
    }

    private void bindClickListeners() {
        binding.setShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            redPacketCount = bundle.getString("redPacketCount", "0");
            redPacketType = bundle.getBoolean("redPacketType", false);
            redPacketPrompt = bundle.getString("redPacketPrompt", ""); //中奖提示
            binding.setMessage(redPacketPrompt);
            binding.setAmount(redPacketCount);
            // The flag arrives true only for a type "4" win, as set by GetRedPacketActivity.
            binding.setVisible(redPacketType);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        setFinishOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = BasicApp.screenWidth;
        params.height = BasicApp.screenHeight;
        getWindow().setAttributes(params);
    }
}
