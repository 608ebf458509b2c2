/*
 * Shows a full-screen promotion banner for the ActivityInfoBean passed as "infoBean" and routes a
 * tap on it by the ending of its H5 URL. A spro.html page needs a logged-in user; without one the
 * tap starts login with request code 1, and onActivityResult continues on success. A yearhd.html
 * page opens in WebActivity with location and user values appended, and any other URL opens
 * unchanged. The banner image is downloaded through PaymentCodeApi and decoded into a bitmap, and
 * the activity closes after it opens any target screen.
 */
package com.wx.index.salesactivity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.SalesPromotionBinding;
import com.wx.location.LocationManager;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.PaymentCodeApi;
import com.wx.retrofit.bean.ActivityInfoBean;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.LoginUser;
import com.wx.util.Validator;
import com.wx.web.WebActivity;
import com.pridera.R;

import rx.Subscriber;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class SalesPromotionActivity extends BaseActivity {

    private SalesPromotionBinding binding;
    private ActivityInfoBean promotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_promotion);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            promotion = (ActivityInfoBean) bundle.get("infoBean");
            // Listeners and the banner download both read promotion, so they run only once it is
            // non-null.
            if (promotion == null) finish();
            else {
                setupListeners();
                loadBanner();
            }
        }
    }

    private void setupListeners() {
        binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.setPromotionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String h5Url = promotion.getH5Url();
                // A null or blank URL makes the tap do nothing, and the banner stays open.
                if (Validator.isNotBlank(h5Url)) {
                    if (h5Url.endsWith("spro.html")) {
                        // A null LoginUser.read() is the logged-out state. This screen stays open
                        // during login so that onActivityResult can carry on.
                        if (LoginUser.read() == null) {
                            Intent intent = new Intent(SalesPromotionActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(SalesPromotionActivity.this,
                                    ActivityDetailActivity.class);
                            intent.putExtra("url", buildDetailUrl());
                            startActivity(intent);
                            finish();
                        }
                    } else if (h5Url.endsWith("yearhd.html")) {
                        Intent intent = new Intent(SalesPromotionActivity.this, WebActivity.class);
                        intent.putExtra("title", promotion.getActivityName());
                        intent.putExtra("url", buildWebUrl());
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SalesPromotionActivity.this, WebActivity.class);
                        intent.putExtra("title", promotion.getActivityName());
                        intent.putExtra("url", promotion.getH5Url());
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Each value falls back to an empty string when missing. Example: provinceId 11, cityId 1101,
     * no district, tagId 5 and no user give
     * <h5Url>?provinceId=11&cityId=1101&districtId=&tagId=5&memberId=&token=.
     */
    private String buildDetailUrl() {
        // Getters are called on locationInfo without a null check, so getCurrentInfo must return a
        // value.
        LocationInfo locationInfo = LocationManager.getInstance(this).getCurrentInfo();
        String tagId = !TextUtils.isEmpty(promotion.getTagId()) ? promotion.getTagId() : "";
        // The token becomes empty both when no user is stored and when the stored token is empty;
        // the member id below follows the same rule.
        String token = LoginUser.read() == null || TextUtils.isEmpty(LoginUser.read().getToken()) ? ""
                : LoginUser.read().getToken();
        String provinceId = !TextUtils.isEmpty(locationInfo.getProvinceId()) ? locationInfo.getProvinceId() : "";
        String cityId = !TextUtils.isEmpty(locationInfo.getCityId()) ? locationInfo.getCityId() : "";
        String districtId = !TextUtils.isEmpty(locationInfo.getDistrictId()) ? locationInfo.getDistrictId() : "";
        String userId = LoginUser.read() == null || TextUtils.isEmpty(LoginUser.read().getUserId()) ? ""
                : LoginUser.read().getUserId();
        return promotion.getH5Url() + "?provinceId=" + (provinceId) +
                "&cityId=" + (cityId) +
                "&districtId=" + (districtId) +
                "&tagId=" + (tagId) +
                "&memberId=" + (userId) +
                "&token=" + token;
    }

    /**
     * Follows the buildDetailUrl pattern but also adds province, city and district names, latitude
     * and longitude. It always ends with &type=app. Parameter order is province, city, district,
     * coordinates, tag, member, then token.
     */
    private String buildWebUrl() {
        LocationInfo locationInfo = LocationManager.getInstance(this).getCurrentInfo();
        String tagId = !TextUtils.isEmpty(promotion.getTagId()) ? promotion.getTagId() : "";
        String token = LoginUser.read() == null || TextUtils.isEmpty(LoginUser.read().getToken()) ? ""
                : LoginUser.read().getToken();
        String provinceId = !TextUtils.isEmpty(locationInfo.getProvinceId()) ? locationInfo.getProvinceId() : "";
        String provinceName = !TextUtils.isEmpty(locationInfo.getProvinceName()) ? locationInfo.getProvinceName() : "";
        String cityId = !TextUtils.isEmpty(locationInfo.getCityId()) ? locationInfo.getCityId() : "";
        String cityName = !TextUtils.isEmpty(locationInfo.getCityName()) ? locationInfo.getCityName() : "";
        String districtId = !TextUtils.isEmpty(locationInfo.getDistrictId()) ? locationInfo.getDistrictId() : "";
        String districtName = !TextUtils.isEmpty(locationInfo.getDistrictName()) ? locationInfo.getDistrictName() : "";
        String latitude = !TextUtils.isEmpty(locationInfo.getLatitude()) ? locationInfo.getLatitude() : "";
        String longitude = !TextUtils.isEmpty(locationInfo.getLongitude()) ? locationInfo.getLongitude() : "";
        String userId = LoginUser.read() == null || TextUtils.isEmpty(LoginUser.read().getUserId()) ? ""
                : LoginUser.read().getUserId();
        return promotion.getH5Url() + "?provinceId=" + (provinceId) +
                "&provinceName=" + (provinceName) +
                "&cityId=" + (cityId) +
                "&cityName=" + (cityName) +
                "&districtId=" + (districtId) +
                "&districtName=" + (districtName) +
                "&latitude=" + (latitude) +
                "&longitude=" + (longitude) +
                "&tagId=" + (tagId) +
                "&memberId=" + (userId) +
                "&token=" + token + "&type=app";
    }

    private void loadBanner() {
        final String activeImgPath = promotion.getActiveImgPath();
        // The image path goes to PaymentCodeApi.fetchUrl as a raw ResponseBody, and showBanner
        // decodes its bytes.
        ApiClient.getRetrofit().create(PaymentCodeApi.class)
                .fetchUrl(activeImgPath)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onStart() {
                        // In RxJava 1, onStart runs on the subscribing thread before the request
                        // starts, so loading shows at once.
                        showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loading indicator hides and a centered toast shows on the
                        // application context. The banner stays empty and the screen stays open.
                        hideLoading();
                        Toast toast = Toast.makeText(BasicApp.instance, "网络请求错误,请重试", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        showBanner(responseBody);
                    }

                    public void showBanner(ResponseBody body) {
                        try {
                            InputStream inputStream = body.byteStream();
                            // BitmapFactory.decodeStream returns null for bytes it cannot decode,
                            // which leaves the image view empty.
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            inputStream.close();
                            binding.promotionImage.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sizes the window to the full screen.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.setFinishOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = BasicApp.screenWidth;
        params.height = BasicApp.screenHeight;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the login started from the banner tap. Only RESULT_OK continues to the
        // detail page, with the URL rebuilt now so it carries the token of the user who just
        // logged in. Any other result leaves the banner open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(SalesPromotionActivity.this,
                        ActivityDetailActivity.class);
                intent.putExtra("url", buildDetailUrl());
                startActivity(intent);
                finish();
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }
}
