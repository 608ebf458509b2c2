/*
 * Verifies the account's mobile number as another route to a new pay password. The number arrives
 * in the "mobile" extra, is stored as the binding's title, and is read back from there for every
 * request. The send button restarts the code Client, whose callback requests a token through
 * verifyNewMobileCode and starts a resend countdown; the image refreshes a captcha with two
 * requests. The toolbar "next step" needs that token and a six-digit code, checks them with
 * verifyTocMobile, then opens PayPasswordInputActivity. Its result code is passed straight back to
 * the caller.
 */
package com.wx.mine.account.security.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.client.ClientFactory;
import com.wx.client.Client;
import com.wx.client.MessageListener;
import com.wx.databinding.ActivityPayPasswordVerifyMobileBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.api.MobileVerifyApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.RandomBean;
import com.wx.retrofit.bean.TokenBean;
import com.wx.util.CountDownHelper;
import com.wx.util.Validator;
import com.pridera.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

public class PayPasswordVerifyMobileActivity extends BaseActivity {
    private ActivityPayPasswordVerifyMobileBinding binding;
    /**
     * Token from the last accepted code request. It is null until then, which blocks the next
     * step.
     */
    private TokenBean token;
    /**
     * Built lazily on the first non-empty code callback, then reused; stopped and cleared in
     * onDestroy.
     */
    private CountDownHelper countDownHelper;
    /**
     * Random string fetched for the captcha; loadCaptcha uses it to request the matching image.
     */
    private String randomKey;
    private Client codeSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_password_verify_mobile);
        setupToolbar(binding, R.string.validate_mobile_number);
        setupToolbar(binding);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        }else {
            String mobile = extras.getString("mobile");
            if (mobile == null) {
                finish();
            } else {
                // The title also serves as storage: later requests and the next intent read the
                // number back with getTitle.
                binding.setTitle(mobile);

                // The handlers are wired only when a number is present, so a screen that closes
                // for a missing extra has none.
                initCodeSender();
                //下一步点击事件
                setupNextStep();
                //图形验证码刷新点击事件
                setupCaptchaRefresh();
                //发送验证码点击事件
                setupSendCode();
            }
        }
    }

    /**
     * 获取图形验证码的随机串
     */
    private void requestRandomKey() {
        // Each captcha tap fetches a new key, then loadCaptcha fetches the image for that key.
        ApiClient.getRetrofit().create(LoginApi.class)
                .getIdentifyCodeData()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onRandomKeyReceived((RandomBean)response);
                    }
                    public void onRandomKeyReceived(RandomBean random) {
                        randomKey = random.getRandom();
                        loadCaptcha();
                    }

                });
    }

    /**
     * 加载图形验证码
     */
    private void loadCaptcha(){
        // Skips the image request when the key reply had no value.
        if (randomKey == null){
            return;
        }

        ApiClient.getRetrofit().create(LoginApi.class)
                .getIdentifyCode(randomKey)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // setShowGraphics tracks whether a captcha image is loaded: it is set
                        // false on any failure and true after decoding.
                        binding.setShowGraphics(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        showCaptcha((ResponseBody)o);
                    }

                    //显示验证码
                    public void showCaptcha(ResponseBody body) {
                        try {
                            InputStream stream = body.byteStream();
                            // If closing the stream throws, the exception is printed and the image
                            // is not shown.
                            Bitmap graphicsCode = BitmapFactory.decodeStream(stream);
                            stream.close();
                            binding.setShowGraphics(true);
                            binding.graphicsCodeImage.setImageBitmap(graphicsCode);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提交事件处理
     */
    private void setupNextStep() {
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.next_step))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(token != null) {
                            String verificationCode = binding.verificationCodeEdit.getText().toString().trim();
                            // If the code fails Validator.isSixDigits, the field gets focus and
                            // nothing is sent.
                            if (!Validator.isSixDigits(verificationCode)) {
                                showToast(R.string.input_verification_code);
                                binding.verificationCodeEdit.requestFocus();
                                return;
                            }
                            ApiClient.getRetrofit().create(MobileVerifyApi.class)
                                    .verifyTocMobile(binding.getTitle(), verificationCode, token.getSessionId())
                                    .subscribeOn(rx.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber<BaseResponse>(PayPasswordVerifyMobileActivity.this) {
                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            // The reply is cast to TokenBean, but only its arrival
                                            // matters; the next screen receives the number, not
                                            // the token.
                                            onVerified((TokenBean)response);
                                        }
                                        public void onVerified(TokenBean tokenBean){
                                            //验证成功后，跳到设置新密码页面
                                            Intent intent = new Intent(PayPasswordVerifyMobileActivity.this, PayPasswordInputActivity.class);
                                            intent.putExtra("mobile", binding.getTitle());
                                            // Request code 1 is matched in onActivityResult.
                                            startActivityForResult(intent, 1);
                                        }
                                    });
                        }else{
                            showToast(getString(R.string.obtain_verification_code_first));
                        }
                    }
                }));
    }

    /**
     * 初始化验证码发送
     */
    private void initCodeSender(){
        // The listener's onMessage is where every result of codeSender is handled.
        codeSender = ClientFactory.create(this, new MessageListener() {
            @Override
            public void onMessage(String identifier, String code, String errorMessage) {
                // An empty code counts as failure: the error message is shown and no request is
                // made.
                if (code.length() > 0) {
                    if (countDownHelper == null) {
                        countDownHelper = new CountDownHelper(30, 1) {
                            @Override
                            public void onTick(int count) {
                                // Locale.CHINA fixes the number format. A tick with count 9 shows
                                // "9重新获取" and disables input until onFinish restores the label.
                                binding.setSendText(
                                        String.format(Locale.CHINA, "%d重新获取", count));
                                binding.setInputDisabled(true);
                            }

                            @Override
                            public void onFinish() {
                                binding.setSendText(getString(R.string.obtain_verification_code));
                                binding.setInputDisabled(false);
                            }
                        };
                    }

                    // Sends the mobile from the title, a null second argument, and the code
                    // received by onMessage.
                    ApiClient.getRetrofit().create(MobileVerifyApi.class)
                            .verifyNewMobileCode(
                                    binding.getTitle(),
                                    null,
                                    code)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<BaseResponse>(PayPasswordVerifyMobileActivity.this) {
                                // Empty loading hooks stop ApiSubscriber's loading display for
                                // this request.
                                @Override
                                public void showLoading() {}

                                @Override
                                public void hideLoading() {}

                                @Override
                                public void onBusinessError(BaseResponse response) {
                                    // Rejections are cast to TokenBean and passed to the default
                                    // business-error handling.
                                    onTokenBusinessError((TokenBean)response);
                                }

                                @Override
                                public void onSuccess(BaseResponse response) {
                                    onTokenReceived((TokenBean)response);
                                }

                                public void onTokenReceived(TokenBean tokenBean){
                                    token = tokenBean;
                                    // The countdown starts only after a token arrives, so a
                                    // rejected request starts no countdown.
                                    if (countDownHelper != null) {
                                        countDownHelper.start();
                                    }
                                }

                                public void onTokenBusinessError(TokenBean tokenBean){
                                    super.onBusinessError(tokenBean);
                                }
                            });
                } else {
                    showToast(errorMessage);
                }
            }
        });
    }

    /**
     * 设置验证码刷新
     */
    private void setupCaptchaRefresh(){
        binding.setOnIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRandomKey();
            }
        });
    }

    /**
     * 设置验证码发送事件处理
     */
    private void setupSendCode() {
        binding.setSendText(getString(R.string.obtain_verification_code));
        binding.setOnSendClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stop is always called before start, so each tap begins from a stopped sender.
                codeSender.stop();
                codeSender.start();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1){
            // Every result, OK or not, is passed up and this screen closes.
            // PayPasswordVerifyPasswordActivity closes itself only on RESULT_OK, so a cancel
            // returns the user there.
            setResult(resultCode);
            finish();
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped and dropped together with the activity.
        if (countDownHelper != null) {
            countDownHelper.stop();
            countDownHelper = null;
        }
    }
}
