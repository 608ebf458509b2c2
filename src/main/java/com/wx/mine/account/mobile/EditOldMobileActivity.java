/*
 * Runs the first step of changing the bound mobile number: the user confirms the current number
 * with an SMS code. The screen then opens EditNewMobileActivity and finishes with RESULT_OK once
 * that screen does. The request-code button validates the number and restarts an SMS Client. The
 * Client's callback sends the code to checkOldMobile, keeps the returned TokenBean in
 * sendCodeResult and starts a retry countdown. The toolbar's next-step action sends the number,
 * the typed six-digit code and that token's session id to modifyBindMobileOne. Separately, the
 * refresh control fetches a value with getIdentifyCodeData and uses it to download and show an
 * image.
 */
package com.wx.mine.account.mobile;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.client.ClientFactory;
import com.wx.client.MessageListener;
import com.wx.client.Client;
import com.wx.databinding.ActivityEditOldMobileBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.api.SecurityApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.RandomBean;
import com.wx.retrofit.bean.TokenBean;
import com.wx.util.CountDownHelper;
import com.wx.util.Validator;
import com.pridera.R;

import rx.Subscriber;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

public class EditOldMobileActivity extends BaseActivity {
    private ActivityEditOldMobileBinding binding;
    /**
     * Value from getIdentifyCodeData that is passed to getIdentifyCode to fetch the image; null
     * until the refresh control is first tapped.
     */
    private String captchaUrl;
    /**
     * Built on the first successful SMS result and reused after that; set back to null in
     * onDestroy.
     */
    private CountDownHelper countDownTimer;
    /**
     * Created once in onCreate; the request-code button resets and restarts it on each valid tap.
     */
    private Client smsHelper;
    /**
     * Result of checkOldMobile. The next-step call needs its session id, and the next-step action
     * refuses to go on while it is null.
     */
    private TokenBean sendCodeResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_old_mobile);
        setupToolbar(binding, getString(R.string.validate_mobile_number));
        setupToolbar(binding);
        setupSmsSender();
        setupNextButton();
        addMobileTextWatcher();
        bindRefreshClick();
        setupRequestCodeButton();
    }

    private void addMobileTextWatcher() {
        binding.editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text decides the flag set through setEnabled, which the countdown
                // callbacks also write.
                if (Validator.isMobileNumber(s.toString().trim())) {
                    binding.setEnabled(true);
                } else {
                    binding.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fetches a value, stores it in captchaUrl and goes straight on to loadCaptchaImage, so each
     * tap downloads a fresh image.
     */
    private void loadCurrentMobile() {
        ApiClient.getRetrofit().create(LoginApi.class)
                .getIdentifyCodeData()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RandomBean>(this) {
                    @Override
                    public void onSuccess(RandomBean data) {
                        captchaUrl = data.getRandom();
                        loadCaptchaImage();
                    }
                });
    }

    private void loadCaptchaImage() {
        // Nothing is fetched until getIdentifyCodeData has supplied a value.
        if (captchaUrl != null) {
            ApiClient.getRetrofit().create(LoginApi.class)
                    .getIdentifyCode(captchaUrl)
                    .subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the image flag is cleared; it is set again only after a
                            // later download succeeds.
                            binding.setShowImage(false);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                InputStream inputStream = responseBody.byteStream();
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                // The stream is closed before the bitmap is shown. If an
                                // IOException is thrown here, it is only printed, and the flag and
                                // image are left as they were.
                                inputStream.close();
                                binding.setShowImage(true);
                                binding.imageView.setImageBitmap(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    private void setupSmsSender() {
        smsHelper = ClientFactory.create(this, new MessageListener() {
            @Override
            public void onMessage(String phoneNumber, String smsCode, String error) {
                // An empty result means the check failed and carries an error text instead
                if (smsCode.length() > 0) {
                    // Built only once; later successful results reuse the same helper.
                    if (countDownTimer == null) {
                        // Each tick shows the remaining count followed by the retry text and
                        // disables the control; onFinish restores the normal label and enables it
                        // again.
                        countDownTimer = new CountDownHelper(30, 1) {
                            @Override
                            public void onTick(int countDown) {
                                binding.setText(String.format(Locale.CHINA, "%d重新获取", countDown));
                                binding.setEnabled(false);
                            }

                            @Override
                            public void onFinish() {
                                binding.setText(getString(R.string.obtain_verification_code));
                                binding.setEnabled(true);
                            }
                        };
                    }
                    // Sends the trimmed number, null as the second argument, and the code received
                    // from the Client.
                    ApiClient.getRetrofit().create(SecurityApi.class)
                            .checkOldMobile(binding.editMobile.getText().toString().trim(), null, smsCode)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<TokenBean>(EditOldMobileActivity.this) {
                                // These empty overrides mean no ApiSubscriber loading behaviour
                                // runs for this request.
                                @Override
                                public void showLoading() {
                                }

                                @Override
                                public void hideLoading() {
                                }

                                // Goes through onTokenError to ApiSubscriber's own handling.
                                // sendCodeResult is left as it was, so without an earlier success
                                // the next-step action still asks for a code.
                                @Override
                                public void onBusinessError(TokenBean data) {
                                    onTokenError(data);
                                }

                                @Override
                                public void onSuccess(TokenBean data) {
                                    onTokenReceived(data);
                                }

                                private void onTokenReceived(TokenBean data) {
                                    sendCodeResult = data;
                                    // countDownTimer is created before this request is sent, and
                                    // is null here only once the screen has been destroyed.
                                    if (countDownTimer != null) {
                                        countDownTimer.start();
                                    }
                                }

                                private void onTokenError(TokenBean data) {
                                    super.onBusinessError(data);
                                }
                            });
                } else {
                    // Shows the Client's error text, and no check request is sent.
                    showToast(error);
                }
            }
        });
    }


    private void bindRefreshClick() {
        binding.setGraphicsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCurrentMobile();
            }
        });
    }

    private void setupNextButton() {
        setToolbarAction(binding, new ActionItem().setText(getString(R.string.next_step)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobileNumber = binding.editMobile.getText().toString().trim();
                // Checks run in order: a valid number, then a stored token from the code step,
                // then a six-digit code. The first check that fails shows its toast and stops.
                if (Validator.isMobileNumber(mobileNumber)) {
                    if (sendCodeResult != null) {
                        String code = binding.editVerificationCode.getText().toString().trim();
                        if (!Validator.isSixDigits(code)) {
                            showToast(R.string.input_verification_code);
                            binding.editVerificationCode.requestFocus();
                            return;
                        }

                        // The session id ties this step to the earlier checkOldMobile result.
                        ApiClient.getRetrofit().create(SecurityApi.class).modifyBindMobileOne(mobileNumber, code, sendCodeResult.getSessionId())
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<BaseResponse>(EditOldMobileActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse data) {
                                        Intent intent = new Intent(EditOldMobileActivity.this, EditNewMobileActivity.class);
                                        // This screen stays open; onActivityResult closes it when
                                        // the second step reports success.
                                        EditOldMobileActivity.this.startActivityForResult(intent, 1);
                                    }
                                });
                    } else {
                        showToast(getString(R.string.obtain_verification_code_first));
                    }
                } else {
                    showToast(R.string.input_correct_mobile_number);
                    binding.editMobile.requestFocus();
                }
            }
        }));
    }

    private void setupRequestCodeButton() {
        binding.setText(getString(R.string.obtain_verification_code));
        binding.setSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed number is validated again on tap, before the SMS Client is touched.
                if (!Validator.isMobileNumber(binding.editMobile.getText().toString().trim())) {
                    showToast(R.string.input_correct_mobile_number);
                    binding.editMobile.requestFocus();
                    return;
                }

                // Each valid tap resets and restarts the same Client created in setupSmsSender;
                // its result comes back through onMessage.
                smsHelper.reset();
                smsHelper.start();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one used to start EditNewMobileActivity; results for any other
        // code go to the base class.
        if (requestCode == 1) {
            // Any other result code leaves this screen open, so the user can request a new code or
            // back out.
            if (RESULT_OK == resultCode) {
                // Passes success on to whatever started this screen, with no data.
                setResult(RESULT_OK);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown when the screen is destroyed; the field is then nulled, so the
        // token callback cannot start it again.
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
    }
}
