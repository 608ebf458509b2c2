/*
 * Explains partner activation in a WebView and starts payment for it. On create it loads the
 * activation info and description from the server. Tapping activate fetches the amount details and
 * opens ActivatePartnerPayActivity with request code 1. When payment reports RESULT_OK, this
 * screen marks its own result as RESULT_OK for its caller and reloads the info, but it stays open
 * until the user leaves.
 */
package com.wx.mine.interconnection.partner.activate;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.wx.basic.BaseActivity;
import com.wx.basic.TextFormat;
import com.wx.databinding.ActivatePartnerBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.bean.ActivatePartnerInfo;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CustomerContactBean;
import com.pridera.R;

public class ActivatePartnerActivity extends BaseActivity {

    private ActivatePartnerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_activate_partner);
        setupToolbar(binding, R.string.business_partner);
        setupToolbar(binding);

        initWebView();
        setupActivateClick();
        loadActivateInfo();
    }

    private void initWebView() {
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
    }

    private void setupActivateClick() {
        binding.setActivateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap makes a new carveInfo request; its response is forwarded unchanged to
                // the pay screen rather than being bound here.
                ApiClient.getRetrofit().create(AssociatorApi.class).carveInfo()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(ActivatePartnerActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                handlePayInfo((CustomerContactBean) response);
                            }

                            public void handlePayInfo(CustomerContactBean info) {
                                Intent payIntent = new Intent(ActivatePartnerActivity.this, ActivatePartnerPayActivity.class);
                                // The pay screen reads the amount details from this exact extra
                                // key in its onCreate, so both sides must use the same string.
                                payIntent.putExtra("activatePartnerPayInfoBean", info);
                                startActivityForResult(payIntent, 1);
                            }
                        });
            }
        });
    }

    /**
     * Called from onCreate and again after a successful payment, so the page reflects the paid
     * state.
     */
    private void loadActivateInfo() {
        ApiClient.getRetrofit().create(AssociatorApi.class).carveBanner()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleActivateInfo((ActivatePartnerInfo) response);
                    }

                    // The description is converted to HTML before loading.
                    public void handleActivateInfo(ActivatePartnerInfo info) {
                        // The info is bound first so the layout's own fields update, then the
                        // description is loaded into the WebView with a null base URL.
                        binding.setActivateInfo(info);
                        binding.webView.loadDataWithBaseURL(null, TextFormat.wrapHtml(info.getDescription()),
                                "text/html", "UTF-8", null);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Setting the result here does not close the screen; the caller sees RESULT_OK
                // only once the user leaves, and then reloads its status. A cancelled or failed
                // payment leaves the earlier result untouched.
                setResult(RESULT_OK);

                // refresh the activation info.
                loadActivateInfo();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
