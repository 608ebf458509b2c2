/*
 * Shows the merchant application notice page from ApiClient.ASSOCIATOR_PROTOCOL_URL, with a
 * toolbar next-step action that leads to ApplyBusinessInfoActivity. The WebView client shows the
 * loading indicator while a page loads. When the info screen returns RESULT_OK, this screen passes
 * RESULT_OK back to its caller and finishes, so a completed application closes both screens in one
 * step.
 */
package com.wx.mine.interconnection.business.apply;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityApplyBusinessProtocolBinding;
import com.wx.retrofit.ApiClient;
import com.pridera.R;

/**
 * 这个activity交互显示申请商户的view
 */
public class ApplyBusinessProtocolActivity extends BaseActivity {

    private ActivityApplyBusinessProtocolBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_business_protocol);
        setupToolbar(binding, getString(R.string.merchant_notice));
        setupToolbar(binding);
        setupNextButton();
        setupWebView();
    }

    private void setupNextButton() {
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.next_step))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ApplyBusinessProtocolActivity.this, ApplyBusinessInfoActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }));
    }

    /**
     * 加载申请商户须知页面
     */
    private void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Paired with hideLoading in onPageFinished, so the indicator covers the page
                // load.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.loadUrl(ApiClient.ASSOCIATOR_PROTOCOL_URL);
    }

    /**
     * 申请商户提交请求跳转后关闭或返回操作
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding RESULT_OK lets ApplyBusinessActivity, which opened this screen with code 1,
        // reload its content. A cancel on code 1 keeps this screen open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
