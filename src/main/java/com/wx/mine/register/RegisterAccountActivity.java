/*
 * Registers a new account in two steps. It collects region, mobile number, SMS verification code
 * and an optional recommend code, checks them with registerCheck, then hands them to
 * RegisterPasswordActivity. The send-code control restarts smsSession. Its listener calls
 * verifyIdentity for a non-empty session id, keeps the returned TokenBean in verifyResponse and
 * starts the countdown that disables the control. Submit needs both verifyResponse and
 * locationInfo, the latter loaded from LocationManager or chosen in LocationActivity. When the
 * password step ends with result 1 or RESULT_OK, this screen passes the same result back and
 * finishes.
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
import com.wx.databinding.RegisterAccountBinding;
import com.wx.location.LocationActivity;
import com.wx.location.LocationManager;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.RandomBean;
import com.wx.retrofit.bean.TokenBean;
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
 * 手机注册界面
 */

public class RegisterAccountActivity extends BaseActivity {

    /**
     * Generated binding for activity_register_account; assigned first in onCreate, since every
     * setup step registers on it.
     */
    private RegisterAccountBinding binding;
    /**
     * Created once in initSmsSession and restarted on each send-code tap.
     */
    private Client smsSession;
    /**
     * Created on the first non-empty session id and reused afterwards; onDestroy stops and clears
     * it.
     */
    private CountDownHelper countDownTimer;
    /**
     * Region for both registration steps; null blocks submit, and on success it is forwarded to
     * the password step.
     */
    private LocationInfo locationInfo;
    /**
     * Token from the last successful verifyIdentity call; null means no code has been obtained,
     * and its session id goes to registerCheck.
     */
    private TokenBean verifyResponse;
    /**
     * Random value from getIdentifyCodeData that selects the captcha image.
     */
    private String captchaUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_account);
        setupToolbar(binding, R.string.register);
        setupToolbar(binding);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A "recommend" extra pre-fills the recommend field; with no extras the field starts
            // empty.
            binding.recommendEdit.setText(extras.getString("recommend"));
        }

        initSmsSession();
        setupSubmitButton();
        setupLocationPicker();
        setupPhoneInput();
        setupCaptchaInput();
        setupCodeFocus();
        setupSendCodeButton();
        setupPasswordFocus();
        setupAgreementLink();
        setupLoginLink();
    }

    private void fetchCaptchaUrl() {
        // First step of the captcha: the RandomBean value is stored in captchaUrl and then used to
        // fetch the image, with callbacks on the main thread.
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
        // Nothing is requested until fetchCaptchaUrl has stored a value.
        if (captchaUrl != null) {
            // The image arrives as a raw ResponseBody, which is why a plain rx Subscriber on a new
            // thread is used here.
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
                            // On any error the clearVisible flag goes false, hiding what the
                            // success path shows.
                            binding.setClearVisible(false);
                        }

                        @Override
                        public void onNext(Object o) {
                            showCaptcha((ResponseBody) o);
                        }

                        public void showCaptcha(ResponseBody responseBody) {
                            try {
                                // The stream is decoded in full and then closed. An IOException
                                // from close is printed and leaves the flag and image as they
                                // were.
                                InputStream inputStream = responseBody.byteStream();
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                inputStream.close();

                                // decodeStream returns null for undecodable bytes, and
                                // setImageBitmap then clears the view while the flag is still set
                                // true.
                                binding.setClearVisible(true);
                                binding.visibilityIcon.setImageBitmap(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    private void initSmsSession() {
        // An empty sessionId only shows message as a toast; a non-empty one moves on to
        // verifyIdentity.
        smsSession = ClientFactory.create(this, new MessageListener() {
            @Override
            public void onMessage(String meta, String sessionId, String message) {
                if (sessionId.length() > 0) {
                    // Built on the first use only, with arguments 30 and 1. onTick shows the
                    // counter in buttonText, formatted with Locale.CHINA, and sets submitEnabled
                    // false; onFinish restores the text and sets it true. The mobile text watcher
                    // also writes submitEnabled.
                    if (countDownTimer == null) {
                        countDownTimer = new CountDownHelper(30, 1) {
                            @Override
                            public void onFinish() {
                                binding.setButtonText(getString(R.string.obtain_verification_code));
                                binding.setSubmitEnabled(true);
                            }

                            @Override
                            public void onTick(int counter) {
                                binding.setButtonText(String.format(Locale.CHINA, "%d重新获取", counter));
                                binding.setSubmitEnabled(false);
                            }
                        };
                    }

                    // Only a non-empty session id starts identity verification, and the number is
                    // read from the field trimmed. The countdown starts only after a token comes
                    // back, so a failed verification leaves the button usable.
                    ApiClient.getRetrofit().create(LoginApi.class).verifyIdentity(binding.mobileEdit.getText().toString().trim(), null, sessionId)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber(RegisterAccountActivity.this) {
                                // Keeps the token for submit and starts the countdown unless
                                // onDestroy already cleared it.
                                public void onTokenReceived(TokenBean tokenBean) {
                                    verifyResponse = tokenBean;
                                    if (countDownTimer != null) {
                                        countDownTimer.start();
                                    }
                                }

                                // Empty overrides take the place of ApiSubscriber's loading hooks
                                // for this request.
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
                                    // The error result is cast to TokenBean and given to the
                                    // default ApiSubscriber handling, leaving verifyResponse
                                    // unchanged.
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
        // Validation runs in order — region, number, obtained token, six-digit code — and stops at
        // the first failure with its toast; the number and code failures also focus their field.
        binding.setSendCodeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationInfo == null) {
                    showToast(getString(R.string.select_region));
                    return;
                }
                final String mobileNumber =binding.mobileEdit.getText().toString().trim();
                if (!Validator.isMobileNumber(mobileNumber)) {
                    showToast(R.string.input_correct_mobile_number);
                    binding.mobileEdit.requestFocus();
                    return;
                }
                if (verifyResponse == null) {
                    showToast(getString(R.string.obtain_verification_code_first));
                    return;
                }
                String verificationCode = binding.verificationCodeEdit.getText().toString().trim();
                if (!Validator.isSixDigits(verificationCode)) {
                    showToast(R.string.input_verification_code);
                    binding.verificationCodeEdit.requestFocus();
                    return;
                }
                // The recommend code is read trimmed and may be empty. It is sent as is, with null
                // as the last registerCheck argument, and forwarded to the password step.
                final String recommendCode = binding.recommendEdit.getText().toString().trim();
                ApiClient.getRetrofit().create(LoginApi.class).registerCheck(mobileNumber, verificationCode, verifyResponse.getSessionId(), locationInfo.getProvinceId(),
                        locationInfo.getCityId(), locationInfo.getDistrictId(), recommendCode, null)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(RegisterAccountActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse result) {
                                // Success does not finish this screen: the password step starts
                                // with request code 2, carrying locationInfo, the number and the
                                // recommend code, and onActivityResult decides whether to close.
                                Intent intent1 = new Intent(RegisterAccountActivity.this, RegisterPasswordActivity.class);
                                intent1.putExtra("locationInfoBean", locationInfo);
                                intent1.putExtra("mobile", mobileNumber);
                                intent1.putExtra("recommend", recommendCode);
                                startActivityForResult(intent1, 2);
                            }
                        });
            }
        });
    }

    private void setupLocationPicker() {
        // Opens the picker with request code 1 and justLocation true.
        binding.regionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterAccountActivity.this, LocationActivity.class);
                intent.putExtra("justLocation", true);
                startActivityForResult(intent, 1);
            }
        });

        // The saved location is adopted only if province, city and district ids are all non-blank.
        // The label is the three names concatenated, so A, B and C read ABC.
        LocationInfo locationInfoBean = LocationManager.getInstance(this).getLocationInfo();
        if (locationInfoBean != null && Validator.isNotBlank(locationInfoBean.getProvinceId())
                && Validator.isNotBlank(locationInfoBean.getCityId())
                && Validator.isNotBlank(locationInfoBean.getDistrictId())) {
            locationInfo = locationInfoBean;
            binding.regionText.setText(locationInfoBean.getProvinceName() + locationInfoBean.getCityName() + locationInfoBean.getDistrictName());
        }
    }

    private void setupPhoneInput() {
        binding.mobileEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // dividerSelected follows focus on the mobile field.
                binding.setDividerSelected(hasFocus);
            }
        });

        binding.mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every text change against the untrimmed text; submitEnabled is true
                // only while it passes isMobileNumber.
                if (Validator.isMobileNumber(s.toString())) {
                    binding.setSubmitEnabled(true);
                } else {
                    binding.setSubmitEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupCaptchaInput() {
        binding.graphicsCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // registerSelected follows focus on the captcha field.
                binding.setRegisterSelected(hasFocus);
            }
        });

        // Each tap of this control starts a new captcha fetch.
        binding.setClearListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchCaptchaUrl();
            }
        });
    }

    private void setupCodeFocus() {
        binding.verificationCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // agreeSelected follows focus on the verification-code field.
                binding.setAgreeSelected(hasFocus);
            }
        });
    }

    private void setupSendCodeButton() {
        // Initial button text, replaced on each countdown tick and restored by onFinish.
        binding.setButtonText(getString(R.string.obtain_verification_code));
        binding.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting before starting gives each tap a fresh session, reported to the
                // listener from initSmsSession.
                smsSession.reset();
                smsSession.start();
            }
        });
    }

    private void setupPasswordFocus() {
        binding.recommendEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // otherSelected follows focus on the recommend field.
                binding.setOtherSelected(hasFocus);
            }
        });
    }

    private void setupAgreementLink() {
        binding.setAgreementListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the registration agreement at ApiClient.PROTOCOL_URL in WebActivity.
                Intent intent = new Intent(RegisterAccountActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.register_agreement));
                intent.putExtra("url", ApiClient.PROTOCOL_URL);
                startActivity(intent);
            }
        });
    }

    private void setupLoginLink() {
        binding.setLoginListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterAccountActivity.this, LoginActivity.class);
                // With CLEAR_TOP, an existing LoginActivity in the task has the activities above
                // it, this one included, cleared, instead of another login screen being stacked on
                // top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no callback writes to the binding after destruction; a later
        // verification success then finds it null and skips start.
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Only RESULT_OK from the picker replaces locationInfo and the label; other results
            // keep the current region.
            if (resultCode == RESULT_OK) {
                locationInfo = (LocationInfo) data.getSerializableExtra("locationInfoBean");
                binding.regionText.setText(locationInfo.getProvinceName() + locationInfo.getCityName() + locationInfo.getDistrictName());
            }
        } else if (requestCode == 2) {
            // When the password step returns 1 or RESULT_OK, that result is handed to this
            // screen's caller and registration closes; other results keep this screen open for
            // another try.
            if (resultCode == 1) {
                setResult(1);
                finish();
            } else if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // Unhandled request codes go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
