/*
 * Plays a frame animation in a full-screen window for a fixed time and then closes itself. A Timer
 * counts to 100 on its own thread, one step every 25 ms after a 10 ms delay. Only on reaching 100
 * does it post a message to the main-thread Handler, which stops the animation and finishes the
 * activity. The back key is ignored, while a touch outside closes the window early, and onDestroy
 * stops the animation and cancels the timer either way.
 */
package com.wx.mine.redpacket;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ActivityExchangeCouponsAnimationBinding;
import com.pridera.R;

import java.util.Timer;
import java.util.TimerTask;

public class ExchangeCouponsAnimationActivity extends BaseActivity {
    private ActivityExchangeCouponsAnimationBinding binding;
    private Timer progressTimer;
    private AnimationDrawable frameAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_coupons_animation);

        // The image view's drawable must be an AnimationDrawable or this cast fails; start() runs
        // its frames until stop() is called.
        frameAnimation = (AnimationDrawable) binding.animationImageView.getDrawable();
        frameAnimation.start();

        startProgressTimer();
    }

    private void startProgressTimer() {
        progressTimer = new Timer();
        // The 100th step lands at 10 + 99 × 25 = 2485 ms, close to when ExchangeCouponsActivity's
        // own bar reaches 100.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                progress++;
                if (progress >= 100) {
                    // Intermediate steps post nothing, so the handler wakes only once.
                    handler.sendEmptyMessage(progress);
                    progressTimer.cancel();
                }
            }
        }, 10, 25);
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                frameAnimation.stop();
                finish();
            }
            return false;
        }
    });

    private int progress = 0;

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        setFinishOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = BasicApp.screenWidth;
        params.height = BasicApp.screenHeight;

        getWindow().setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        frameAnimation.stop();
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }
}
