/*
 * Collects a mobile number, SMS verification code and region for an account that needs completing,
 * and posts them with perfectInformation. On success it marks the stored LoginUser and moves on to
 * CompletePasswordActivity with the number. Tapping the send-code control restarts smsSession. Its
 * listener, given a non-empty session id, calls verifyIdentity, keeps the returned TokenBean in
 * verifyResponse and starts the shared countdown that disables the button. Submit reads
 * verifyResponse and locationInfo, which the region picker fills from LocationManager at startup
 * or from LocationActivity's result, so both must be set first. A separate captcha control fetches
 * a random value, then downloads and shows the matching image.
 */
package com.wx.mine.register;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.client.ClientFactory;
import com.wx.client.MessageListener;
import com.wx.client.Client;
import com.wx.databinding.ActivityCompleteAccountBinding;
import com.wx.location.LocationActivity;
import com.wx.location.LocationManager;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.RandomBean;
import com.wx.retrofit.bean.TokenBean;
import com.wx.util.BroadcastUtil;
import com.wx.util.CountDownHelper;
import com.wx.util.Validator;
import com.wx.web.WebActivity;
import com.pridera.R;

import rx.Subscriber;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * 完善账户信息
 */

public class CompleteAccountActivity extends BaseActivity {

    /**
     * Generated binding for activity_complete_account, assigned in onCreate before any setup
     * method runs; every listener, hint and display flag below goes through it.
     */
    private ActivityCompleteAccountBinding binding;
    /**
     * Created once in initSmsSession; each send-code tap resets and restarts it, and its listener
     * drives verification.
     */
    private Client smsSession;
    /**
     * Built on the first non-empty session id and reused for every later send; onDestroy stops it
     * and sets it back to null.
     */
    private CountDownHelper countDownTimer;
    /**
     * Chosen region; stays null until a region with all three ids is loaded or picked, and while
     * null, submit stops with a toast.
     */
    private LocationInfo locationInfo;
    /**
     * Token from the last successful verifyIdentity call; its session id goes out with
     * perfectInformation, and null means no code has been obtained yet.
     */
    private TokenBean verifyResponse;
    /**
     * Value from getIdentifyCodeData, passed as the argument of the captcha image request.
     */
    private String captchaUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_account);
        setupToolbar(binding, R.string.complete_account);
        setupToolbar(binding);

        // Every setup step needs the binding, so all of them run after setContentView; send-code
        // taps can only arrive after initSmsSession has assigned smsSession.
        initSmsSession();
        setupSubmitButton();
        setupLocationPicker();
        setupPhoneInput();
        setupCaptchaInput();
        setupCodeFocus();
        setupSendCodeButton();
        setupAgreementLink();
    }

    private void fetchCaptchaUrl() {
        // The captcha loads in two steps: this request returns a RandomBean whose value is stored
        // in captchaUrl, and only then does loadCaptchaImage request the image with it. Work runs
        // on the io scheduler and results come back on the main thread so the binding can be
        // touched.
        ApiClient.getRetrofit().create(LoginApi.class).getIdentifyCodeData()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        // The generic response is cast to RandomBean for this endpoint.
                        onRandomReceived((RandomBean) result);
                    }

                    public void onRandomReceived(RandomBean random) {
                        captchaUrl = random.getRandom();
                        loadCaptchaImage();
                    }
                });
    }

    private void loadCaptchaImage() {
        // Without a value from fetchCaptchaUrl nothing is requested and the captcha view keeps its
        // current state.
        if (captchaUrl != null) {
            // A plain rx Subscriber is used because the item is a raw ResponseBody of image bytes,
            // not a BaseResponse; the download runs on a new thread.
            ApiClient.getRetrofit().create(LoginApi.class).getIdentifyCode(captchaUrl)
                    .subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any download error clears the passwordVisible flag, the same flag
                            // the success path sets together with the image.
                            binding.setPasswordVisible(false);
                        }

                        @Override
                        public void onNext(Object o) {
                            // The single emitted item is cast to the raw response body.
                            showCaptcha((ResponseBody) o);
                        }

                        public void showCaptcha(ResponseBody responseBody) {
                            try {
                                // The whole stream is decoded before it is closed. If close throws
                                // IOException, the trace is printed and neither the flag nor the
                                // image is updated.
                                InputStream inputStream = responseBody.byteStream();
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                inputStream.close();

                                // decodeStream returns null for bytes it cannot decode, in which
                                // case setImageBitmap clears the image even though the flag is set
                                // true.
                                binding.setPasswordVisible(true);
                                binding.imageView.setImageBitmap(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    private void initSmsSession() {
        // Each smsSession run reports here: a non-empty sessionId leads on to identity
        // verification, while an empty one only shows message as a toast and changes no state.
        smsSession = ClientFactory.create(this, new MessageListener() {
            @Override
            public void onMessage(String meta, String sessionId, String message) {
                if (sessionId.length() > 0) {
                    // The countdown is created once with arguments 30 and 1. onTick writes the
                    // counter into the hint, formatted with Locale.CHINA, and disables the button;
                    // onFinish restores the original hint and re-enables it. The phone text
                    // watcher writes the same buttonEnabled flag.
                    if (countDownTimer == null) {
                        countDownTimer = new CountDownHelper(30, 1) {
                            @Override
                            public void onFinish() {
                                binding.setHint(getString(R.string.obtain_verification_code));
                                binding.setButtonEnabled(true);
                            }

                            @Override
                            public void onTick(int counter) {
                                binding.setHint(String.format(Locale.CHINA, "%d重新获取", counter));
                                binding.setButtonEnabled(false);
                            }
                        };
                    }

                    // Only a non-empty session id starts identity verification, and the number is
                    // read from the field trimmed. The countdown starts only once a token comes
                    // back, so a failed verification leaves the send button usable.
                    ApiClient.getRetrofit().create(LoginApi.class).verifyIdentity(binding.editMobile.getText().toString().trim(), null, sessionId)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber(CompleteAccountActivity.this) {
                                // Stores the token for submit and starts the countdown;
                                // countDownTimer is null here only if onDestroy has already
                                // cleared it.
                                public void onTokenReceived(TokenBean tokenBean) {
                                    verifyResponse = tokenBean;
                                    if (countDownTimer != null) {
                                        countDownTimer.start();
                                    }
                                }

                                // Empty bodies replace ApiSubscriber's own loading hooks for this
                                // request only.
                                @Override
                                public void showLoading() {

                                }

                                @Override
                                public void hideLoading() {

                                }

                                @Override
                                public void onSuccess(BaseResponse result) {
                                    onTokenReceived((TokenBean) result);
                                }

                                @Override
                                public void onBusinessError(BaseResponse result) {
                                    // A business-error result is cast to TokenBean and passed to
                                    // ApiSubscriber's default handling; verifyResponse keeps
                                    // whatever value it already had.
                                    forwardBusinessError((TokenBean) result);
                                }

                                public void forwardBusinessError(TokenBean result) {
                                    super.onBusinessError(result);
                                }
                            });
                } else {
                    showToast(message);
                }
            }
        });
    }

    private void setupSubmitButton() {
        // Checks run in a fixed order: region, number, obtained token, then code, each stopping
        // with its own toast. Only the number and code failures also move focus to their field.
        binding.setOnSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationInfo == null) {
                    showToast(getString(R.string.select_region));
                    return;
                }

                final String mobileNumber = binding.editMobile.getText().toString().trim();
                if (!Validator.isMobileNumber(mobileNumber)) {
                    showToast(R.string.input_correct_mobile_number);
                    binding.editMobile.requestFocus();
                    return;
                }
                if (verifyResponse == null) {
                    showToast(getString(R.string.obtain_verification_code_first));
                    return;
                }
                // Values are trimmed before validation, so surrounding spaces never reach
                // Validator or the server.
                String verificationCode = binding.editVerificationCode.getText().toString().trim();
                if (!Validator.isSixDigits(verificationCode)) {
                    showToast(R.string.input_verification_code);
                    binding.editVerificationCode.requestFocus();
                    return;
                }
                // Sends the number, the code, the session id from verifyResponse and the province,
                // city and district ids.
                ApiClient.getRetrofit().create(LoginApi.class).perfectInformation(mobileNumber, verificationCode, verifyResponse.getSessionId(), locationInfo.getProvinceId(),
                        locationInfo.getCityId(), locationInfo.getDistrictId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(CompleteAccountActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse result) {
                                // On success the stored LoginUser gets ifOtherLog "0" and is
                                // saved, and the mine-data update is broadcast. The flow then
                                // continues to CompletePasswordActivity with the number under the
                                // "mobile" key it reads, and this activity finishes.
                                LoginUser loginUser = LoginUser.read();
                                loginUser.setIfOtherLog("0");
                                loginUser.save();
                                BroadcastUtil.sendUpdateMineData(getApplicationContext());
                                Intent intent1 = new Intent(CompleteAccountActivity.this, CompletePasswordActivity.class);
                                intent1.putExtra("mobile", mobileNumber);
                                startActivity(intent1);
                                finish();
                            }
                        });
            }
        });
    }

    private void setupLocationPicker() {
        // The picker opens with request code 1 and justLocation true; onActivityResult reads the
        // chosen region back.
        binding.tvRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(CompleteAccountActivity.this, LocationActivity.class);
                intent1.putExtra("justLocation", true);
                startActivityForResult(intent1, 1);
            }
        });

        // A saved location becomes the default only when its province, city and district ids are
        // all non-blank; otherwise locationInfo stays null. The label joins the three names with
        // no separator, so names A, B and C show as ABC.
        LocationInfo locationInfoBean = LocationManager.getInstance(this).getLocationInfo();
        if (locationInfoBean != null
                && Validator.isNotBlank(locationInfoBean.getProvinceId())
                && Validator.isNotBlank(locationInfoBean.getCityId())
                && Validator.isNotBlank(locationInfoBean.getDistrictId())) {
            locationInfo = locationInfoBean;
            binding.tvRegion.setText(locationInfoBean.getProvinceName() + locationInfoBean.getCityName() + locationInfoBean.getDistrictName());
        }
    }

    private void setupPhoneInput() {
        binding.editMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // checkedState follows focus on the number field.
                binding.setCheckedState(hasFocus);
            }
        });

        binding.editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every text change: the send-code button is enabled only while
                // the untrimmed text passes isMobileNumber, whereas submit tests the trimmed text.
                if (Validator.isMobileNumber(s.toString())) {
                    binding.setButtonEnabled(true);
                } else {
                    binding.setButtonEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupCaptchaInput() {
        binding.editGraphicsCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // selectedFlag follows focus on the captcha field.
                binding.setSelectedFlag(hasFocus);
            }
        });
        // Each tap starts a fresh two-step captcha fetch.
        binding.setOnGetCodeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchCaptchaUrl();
            }
        });
    }

    private void setupCodeFocus() {
        binding.editVerificationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // checked follows focus on the verification-code field.
                binding.setChecked(hasFocus);
            }
        });
    }

    private void setupSendCodeButton() {
        // Initial hint; the countdown overwrites it on each tick and onFinish puts it back.
        binding.setHint(getString(R.string.obtain_verification_code));
        binding.setOnLoginClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset comes before start, so each tap begins a new session whose outcome reaches
                // the listener set in initSmsSession.
                smsSession.reset();
                smsSession.start();
            }
        });
    }

    private void setupAgreementLink() {
        binding.setOnAgreementClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the registration agreement at ApiClient.PROTOCOL_URL in WebActivity,
                // titled with a string resource.
                Intent intent = new Intent(CompleteAccountActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.register_agreement));
                intent.putExtra("url", ApiClient.PROTOCOL_URL);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps its callbacks from writing to the binding after
        // destruction. Nulling it also makes a late verification success skip start.
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the region picker. Only RESULT_OK replaces locationInfo and the label; any
        // other result keeps the previous choice.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                locationInfo = (LocationInfo) data.getSerializableExtra("locationInfoBean");
                binding.tvRegion.setText(locationInfo.getProvinceName() + locationInfo.getCityName() + locationInfo.getDistrictName());
            }
        } else if (requestCode == 2) {
            // For request 2, a result code of 1 or RESULT_OK is passed to this activity's caller
            // and the activity finishes; any other result leaves it open.
            if (resultCode == 1) {
                setResult(1);
                finish();
            } else if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // Any other request code goes to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
