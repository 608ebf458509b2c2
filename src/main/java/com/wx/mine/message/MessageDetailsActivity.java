/*
 * Shows one message: the messageId extra from the launching intent is sent to
 * MessageApi.messageDetail, and the returned MessageBean is bound to the layout. The request runs
 * on the IO scheduler and its result is delivered on the main thread.
 */
package com.wx.mine.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.MessageDetailsBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MessageApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.MessageBean;
import com.pridera.R;

//消息
public class MessageDetailsActivity extends BaseActivity {

    private MessageDetailsBinding binding;
    private String messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_details);

        setupToolbar(binding, getString(R.string.message_details));
        setupToolbar(binding);
        // Read once in onCreate; a missing extra leaves messageId null, and the request is still
        // sent with that value.
        messageId=getIntent().getStringExtra("messageId");
       loadMessageDetails();
    }


    private void loadMessageDetails() {
        ApiClient.getRetrofit().create(MessageApi.class).messageDetail(messageId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onMessageLoaded((MessageBean) response);
                    }

                    public void onMessageLoaded(MessageBean messageBean) {
                         // The MessageBean goes into the binding's orderDetail variable.
                         binding.setOrderDetail(messageBean);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        // Casts the error response to MessageBean and then hands it to
                        // ApiSubscriber's default business-error handling.
                        handleBusinessError((MessageBean) response);
                    }

                    public void handleBusinessError(MessageBean data) {
                        super.onBusinessError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        // Uses ApiSubscriber's default network-error handling unchanged.
                        super.onNetworkError(throwable);
                    }
                });
    }
}
