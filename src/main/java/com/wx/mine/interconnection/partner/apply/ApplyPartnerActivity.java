/*
 * Shows the promotional-partner application page and sends the user to the next step based on
 * their real-name status. On create it loads a RealNameStatus from the server, binds it, and shows
 * its content in a WebView. The click handler picks one of three screens from that status. Each
 * returns through onActivityResult, where a successful result reloads the status so the next tap
 * follows the updated state.
 */
package com.wx.mine.interconnection.partner.apply;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ApplyPartnerBinding;
import com.wx.mine.account.authentication.edit.AuthenticationActivity;
import com.wx.mine.account.authentication.info.AuthenticationInfoActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.RealNameStatus;
import com.pridera.R;

public class ApplyPartnerActivity extends BaseActivity {

    private ApplyPartnerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_partner);
        setupToolbar(binding, R.string.promotional_partners);
        setupToolbar(binding);

        setupProtocolClick();
        initWebView();

        loadApplyInfo();
    }

    private void loadApplyInfo() {
        // Called on create and after each successful child screen; each call replaces the bound
        // info.
        ApiClient.getRetrofit().create(AssociatorApi.class).partnerApplyBanner()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleApplyInfo((RealNameStatus) response);
                    }

                    public void handleApplyInfo(RealNameStatus info) {
                        binding.setInfo(info);
                        // The content is loaded as ready-made HTML with a null base URL; unlike
                        // the activation screen, no wrapping is applied.
                        binding.webView.loadDataWithBaseURL(null, binding.getInfo().getContent(),
                                "text/html", "UTF-8", null);
                    }
                });
    }

    private void setupProtocolClick() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the first load has bound info, taps do nothing.
                if (binding.getInfo() != null) {
                    // A failed real-name check opens the editing screen, resubmit status opens the
                    // info screen, and any other status opens the protocol. The first two share
                    // request code 2.
                    if (binding.getInfo().isRealNameFailed()) {
                        Intent intent = new Intent(ApplyPartnerActivity.this, AuthenticationActivity.class);
                        startActivityForResult(intent, 2);
                    } else if (binding.getInfo().isRealNameResubmit()) {
                        Intent intent = new Intent(ApplyPartnerActivity.this, AuthenticationInfoActivity.class);
                        startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent(ApplyPartnerActivity.this, ApplyPartnerProtocolActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
    }

    private void initWebView() {
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request 1: partner protocol, request 2: real-name authentication
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Passing RESULT_OK up tells this screen's caller that the protocol was confirmed,
                // while this screen stays open and shows the reloaded info. A non-OK protocol
                // result is ignored.
                setResult(RESULT_OK);
                loadApplyInfo();
            }
        } else {
            // Request code 2 covers both authentication screens; on success the status is reloaded
            // so the next tap can move on to the protocol. These and all other non-1 codes also go
            // to BaseActivity.
            if (requestCode == 2 && resultCode == RESULT_OK) {
                loadApplyInfo();
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
