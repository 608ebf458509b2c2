/*
 * Shows a full-screen popup that offers to exchange an order's coupons and then hands off to the
 * exchange screen. The launching intent must carry "orderSn" and "couponsCount" extras, and with
 * no extras at all the popup closes at once. One bound button sends the exchange request for that
 * order, and the other button only closes the popup. A successful reply opens
 * ExchangeCouponsActivity with the same two extras and closes this popup.
 */
package com.wx.mine.redpacket;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ActivityCattleCouponsBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MemberBalanceApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CattleCouponBean;
import com.pridera.R;

public class CattleCouponsActivity extends BaseActivity {
    private ActivityCattleCouponsBinding binding;
    private String couponsCount;
    private String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCattleCouponsBinding) DataBindingUtil.setContentView(this, R.layout.activity_cattle_coupons);

        // Both extras are kept in fields because the exchange request and the follow-up intent
        // read them later.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            orderSn = bundle.getString("orderSn");
            couponsCount = bundle.getString("couponsCount");
            binding.setMessage(couponsCount);
            bindCouponsButton();
            bindCloseButton();
        }
    }

    private void bindCouponsButton() {
        // The binding's cancel listener is the one that starts the exchange, while the confirm
        // listener below only closes the popup.
        binding.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exchangeCoupons();
            }
        });
    }

    private void bindCloseButton() {
        binding.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Left empty so the back key does nothing; the popup closes only through its buttons, an
     * outside touch or a successful exchange.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A touch outside the window closes the popup, and the window is stretched to the screen
        // size stored in BasicApp.
        setFinishOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = BasicApp.screenWidth;
        params.height = BasicApp.screenHeight;

        getWindow().setAttributes(params);
    }

    private void exchangeCoupons() {
        // The request runs on an IO thread and its reply is delivered on the main thread, because
        // the success path starts an activity.
        ApiClient.getRetrofit()
                .create(MemberBalanceApi.class)
                .exchangeCattleCoupon(orderSn)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onCouponsLoaded((CattleCouponBean) response);
                    }

                    public void onCouponsLoaded(CattleCouponBean response) {
                        // Forwards the same order number and coupon count so the next screen can
                        // show them without another request; finishing afterwards takes this popup
                        // off the back stack.
                        Intent intent = new Intent(CattleCouponsActivity.this, ExchangeCouponsActivity.class);
                        intent.putExtra("orderSn", orderSn);
                        intent.putExtra("couponsCount", couponsCount);
                        startActivity(intent);
                        finish();
                    }
                });
    }

}
