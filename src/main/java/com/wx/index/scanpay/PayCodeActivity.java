/*
 * Shows a payment code and waits for it to be used. fetchPayCode asks the server for a new code
 * record, and requestPayCode downloads its QR image from the returned URL. Once the image is
 * shown, the code id and random value are stored, the poll interval is refreshed and pollPayResult
 * starts asking for the code's status. Most status answers and errors either schedule another
 * poll, spaced by pollInterval from the previous request start, replace the code with a new one,
 * or hand over to ScanPayActivity. onDestroy stops further polling through the destroyed flag and
 * the held subscription.
 */
package com.wx.index.scanpay;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ActivityPayCodeBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.PaymentCodeApi;
import com.wx.retrofit.bean.PaymentCodeBean;
import com.pridera.R;

import rx.Subscriber;
import rx.Subscription;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class PayCodeActivity extends BaseActivity {

    private ActivityPayCodeBinding binding;
    private String paymentCodeId;
    private String paymentCodeRandom;
    /**
     * Milliseconds between poll starts; 3000 until the server sends a non-zero checkStatusTime in
     * seconds, e.g. '5' sets 5000.
     */
    private int pollInterval = 3000;
    /**
     * Start time of the latest status request, used by scheduleRetry to space polls.
     */
    private long lastRequestTime;
    private long lastResponseTime;
    private Handler handler = new Handler();
    /**
     * Latest delayed poll; displayQrCode removes it before polling for a newly shown code.
     */
    private Runnable retryRunnable;
    /**
     * Current status request; each new poll unsubscribes the previous one, and onDestroy drops it.
     */
    private Subscription subscription;
    /**
     * Checked by pollPayResult so retries posted to the handler before destruction do nothing.
     */
    private boolean destroyed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_code);
        setupToolbar(binding, R.string.payment);
        initToolbar();
        // The code area stays hidden until the first image download completes.
        binding.setVisible(false);
        bindRefreshClick();
        // The first code is fetched at once; refresh clicks and status 2, 3 or 4 fetch again.
        fetchPayCode();
    }

    private void initToolbar() {
        setLeftAction(binding,
                new ActionItem().setIcon(getResources().getDrawable(R.mipmap.ic_back_white))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
        );
    }

    //获取付款码
    private void fetchPayCode() {
        ApiClient.getRetrofit()
                .create(PaymentCodeApi.class)
                .addPaymentCode()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PaymentCodeBean>(this) {
                    @Override
                    public void onSuccess(PaymentCodeBean response) {
                        handleResponse(response);
                    }

                    @Override
                    public void showLoading() {
                        super.showLoading();
                        // Refresh stays disabled from here until the image request completes,
                        // or until this request fails.
                        binding.setEnabled(false);
                    }

                    @Override
                    public void onBusinessError(PaymentCodeBean response) {
                        super.onBusinessError(response);
                        binding.setEnabled(true);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        binding.setEnabled(true);
                    }

                    @Override
                    public void hideLoading() {
                        super.hideLoading();
                    }

                    public void handleResponse(PaymentCodeBean paymentCode){
                        // Success only starts the image download; the screen changes once the
                        // image is decoded.
                        requestPayCode(paymentCode);
                    }
                });
    }

    private void requestPayCode(final PaymentCodeBean paymentCode){
        // A plain Subscriber is used here, so loading, errors and enabling are handled in this
        // class rather than by ApiSubscriber.
        ApiClient.getRetrofit()
                .create(PaymentCodeApi.class)
                .fetchUrl(paymentCode.paymentQrCodeUrl)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){

                    @Override
                    public void onNext(Object response) {
                        displayQrCode((ResponseBody)response);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The activity's own loading indicator is shown.
                        showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                        // onCompleted follows onNext, so the image is already set when the area
                        // becomes visible and refresh is enabled.
                        binding.setVisible(true);
                        binding.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        binding.setEnabled(true);
                        // The toast is built on the application instance and centred on screen.
                        Toast toast = Toast.makeText(BasicApp.instance, "网络请求错误,请重试", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
                        toast.show();
                    }

                    public void displayQrCode(ResponseBody responseBody){
                        try {
                            InputStream inputStream = responseBody.byteStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            inputStream.close();
                            // Any pending delayed poll is cancelled before the id and random are
                            // replaced, so polling restarts once for the new code.
                            handler.removeCallbacks(retryRunnable);
                            binding.setOrderItem(paymentCode);
                            paymentCodeId = paymentCode.paymentCodeId;
                            paymentCodeRandom = paymentCode.paymentCodeRandom;
                            binding.barCodeImage.setImageBitmap(bitmap);
                            binding.setShowIcon(true);
                            // The interval fetch is asynchronous; the first poll starts right away
                            // and may still use the previous interval.
                            fetchPollInterval();
                            pollPayResult();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取检查时间间隔
    private void fetchPollInterval() {
        ApiClient.getRetrofit()
                .create(PaymentCodeApi.class)
                .getCheckStatusTime()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PaymentCodeBean>(this) {
                    @Override
                    public void onSuccess(PaymentCodeBean response) {
                        handleResponse(response);
                    }

                    public void handleResponse(PaymentCodeBean paymentCode){
                        // Empty or '0' keeps the current interval; '4' becomes 4000 ms.
                        if (!TextUtils.isEmpty(paymentCode.checkStatusTime)
                                && !paymentCode.checkStatusTime.equals("0")) {
                            pollInterval = Integer.valueOf(paymentCode.checkStatusTime) * 1000;
                        }
                    }
                });
    }

    //点击刷新重新获取付款码
    private void bindRefreshClick() {
        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchPayCode();
            }
        });
    }

    //查询扫码支付的结果
    private void pollPayResult() {
        // Stops retries posted before onDestroy from starting new requests.
        if(destroyed){
            return;
        }
        // Keeps at most one status request open.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        subscription = ApiClient.getRetrofit()
                .create(PaymentCodeApi.class)
                .checkPaymentCodeStatus(paymentCodeId, paymentCodeRandom)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PaymentCodeBean>(PayCodeActivity.this) {
                    @Override
                    public void onSuccess(PaymentCodeBean response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onBusinessError(PaymentCodeBean response) {
                        handleBusinessError(response);
                    }

                    @Override
                    public void showLoading() {
                        // This timestamp lets scheduleRetry (run as the answer arrives, before
                        // hideLoading) subtract the request's own duration.
                        lastRequestTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // A network failure retries with the same spacing as a pending status.
                        scheduleRetry();
                    }

                    @Override
                    public void hideLoading() {
                        lastResponseTime = System.currentTimeMillis();
                    }

                    public void handleResponse(PaymentCodeBean paymentCode){
                        // 0 pending polls again; 1 opens ScanPayActivity with the payer id,
                        // amount, code id and random, then finishes; 2 gets a new code silently; 3
                        // and 4 show an error toast first; other values schedule no further poll.
                        switch (paymentCode.statusCode){
                            case 0:
                                scheduleRetry();
                                break;
                            case 1:
                                Intent intent = new Intent(PayCodeActivity.this, ScanPayActivity.class);
                                intent.putExtra("merchantId", paymentCode.associatorId);
                                intent.putExtra("payPrice", paymentCode.payMoney);
                                intent.putExtra("paymentCodeId", paymentCodeId);
                                intent.putExtra("paymentCodeRandom", paymentCodeRandom);
                                startActivity(intent);
                                finish();
                                break;
                            case 2:
                                fetchPayCode();
                                break;
                            case 3:
                                showToast(R.string.scan_code_error);
                                fetchPayCode();
                                break;
                            case 4:
                                showToast(R.string.scan_code_error);
                                fetchPayCode();
                                break;
                            default:
                                break;
                        }
                    }

                    public void handleBusinessError(PaymentCodeBean response){
                        scheduleRetry();
                    }


                });

    }

    private void scheduleRetry() {
        // Waits only for what is left of the interval since the last request start: with 3000 ms
        // and a request begun 1200 ms ago the next poll is posted 1800 ms later; after 3000 ms or
        // more it polls at once.
        int diff = (int) (System.currentTimeMillis() - lastRequestTime);
        if (diff >= pollInterval) {
            pollPayResult();
        } else {
            int waiting = pollInterval - diff;
            // Each call replaces retryRunnable, so only the latest posting can be cancelled
            // through the field.
            retryRunnable = new Runnable() {
                @Override
                public void run() {
                    pollPayResult();
                }
            };
            handler.postDelayed(retryRunnable, waiting);
        }
    }

    @Override
    protected void onDestroy() {
        // Posted retries stay in the handler; setting the flag first makes them return early.
        destroyed = true;
        if(subscription != null){
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }
}
