/*
 * Shows the partner protocol page from ApiClient.PARTNER_PROTOCOL_URL and confirms it through a
 * next-step toolbar action. When the confirm request succeeds, the screen sets RESULT_OK and
 * closes. ApplyPartnerActivity treats that as request 1 succeeding and reloads its status.
 */
package com.wx.mine.interconnection.partner.apply;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ApplyPartnerProtocolBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.bean.BaseResponse;
import com.pridera.R;

public class ApplyPartnerProtocolActivity extends BaseActivity {

    private ApplyPartnerProtocolBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_partner_protocol);
        setupToolbar(binding, R.string.apply_promotional_partner);
        setupToolbar(binding);

        setupNextStep();

        initWebView();
    }

    private void setupNextStep() {
        // Each tap of the next-step text sends confirmInfo with no arguments, so nothing from the
        // page is submitted; the server is only told that the user went on.
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.next_step))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiClient.getRetrofit().create(AssociatorApi.class).confirmInfo()
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<BaseResponse>(ApplyPartnerProtocolActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        // The toast, result and finish happen only in onSuccess,
                                        // so the caller sees RESULT_OK only after the server
                                        // accepted the confirmation.
                                        ApplyPartnerProtocolActivity.this.showToast("提交成功");

                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                    }
                }));
    }

    private void initWebView() {
        // A plain WebViewClient keeps navigation from the protocol page inside this WebView. The
        // URL is loaded last, after both clients are set, so the first load already uses them.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.loadUrl(ApiClient.PARTNER_PROTOCOL_URL);
    }
}
