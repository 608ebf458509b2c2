/*
 * Shows the progress of a coupon exchange and links to the wallet and its exchange record. On
 * creation it reads "orderSn" and "couponsCount" from the extras, closing at once if there are
 * none. It then fills the price and count with the coupon count, starts a progress timer and opens
 * ExchangeCouponsAnimationActivity on top. The timer thread raises a shared progress counter and
 * posts each value to a main-thread Handler, which moves the progress bar and switches the title
 * to success at 100. onDestroy cancels the timer so that no more ticks arrive once the screen is
 * gone.
 */
package com.wx.mine.redpacket;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ExchangeCouponsBinding;
import com.wx.mine.wallet.WalletActivity;
import com.wx.mine.wallet.WalletExchangeRecordActivity;
import com.pridera.R;

import java.util.Timer;
import java.util.TimerTask;

public class ExchangeCouponsActivity extends BaseActivity {
    private ExchangeCouponsBinding binding;
    private String couponsCount;
    private String orderSn;
    private Timer progressTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_coupons);
        setupLayout(binding);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            orderSn = bundle.getString("orderSn");
            couponsCount = bundle.getString("couponsCount");
            bindRecordLink();
            bindWalletLink();
            startExchange();
        }
    }

    private void bindRecordLink() {
        addActionItem(binding, new ActionItem()
                .setText(getString(R.string.exchange_cattle_record))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ExchangeCouponsActivity.this, WalletExchangeRecordActivity.class);
                        startActivity(intent);
                    }
                }));
    }

    private void bindWalletLink() {
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExchangeCouponsActivity.this, WalletActivity.class);
                startActivity(intent);
            }
        });
    }

    private void startExchange() {
        // The result is set to RESULT_OK before the progress finishes, so a caller waiting on this
        // screen sees success however early it closes.
        setResult(Activity.RESULT_OK);
        // Price and count are both filled from the same coupon count string.
        binding.setPrice(couponsCount);
        binding.setCount(couponsCount);
        binding.setTitle(getString(R.string.cattle_exchanging));
        startProgressTimer();
        startAnimationActivity();
    }

    private void startAnimationActivity() {
        Intent intent = new Intent(ExchangeCouponsActivity.this, ExchangeCouponsAnimationActivity.class);
        startActivity(intent);
    }

    private void startProgressTimer() {
        progressTimer = new Timer();
        // The first tick comes after 500 ms and the rest every 20 ms, and tick n posts n. The
        // value 100 is posted at 500 + 99 × 20 = 2480 ms, and the timer cancels itself on that
        // same tick.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, so the bar is only touched through the
                // handler below.
                progress++;
                if (progress >= 100) {
                    progressTimer.cancel();
                }
                handler.sendEmptyMessage(progress);
            }
        }, 500, 20);
    }

    /**
     * The Handler is built during construction on the main thread, so its messages run on the main
     * looper, where views may be changed; msg.what carries the progress value.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            binding.progressBar.setProgress(msg.what);
            // Only the final value 100 changes the title, and earlier ticks just move the bar.
            if (msg.what == 100) {
                binding.setTitle(getString(R.string.cattle_exchange_success));
            }
            return false;
        }
    });

    private int progress = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the background thread from posting to a destroyed screen if it is
        // closed before 100.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }
}
