/*
 * Shows the recommendation notice page from ApiClient.RECOMMEND_PROTOCOL_URL, reusing the
 * apply-notice layout. A toolbar next-step action opens RecommendBusinessInfoActivity with request
 * code 1. The WebView client shows the loading indicator from page start to page finish. A
 * RESULT_OK from the info screen is passed back to this screen's caller and this screen finishes,
 * so a finished recommendation returns straight to RecommendBusinessActivity.
 */
package com.wx.mine.interconnection.business.recommend;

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
 * 推荐商户互联须知activity
 */
public class RecommendBusinessProtocolActivity extends BaseActivity {

    /**
     * Typed as the apply-notice binding because onCreate inflates that same layout.
     */
    private ActivityApplyBusinessProtocolBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_business_protocol);
        setupToolbar(binding, "推荐商户互联须知");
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
                        Intent intent = new Intent(RecommendBusinessProtocolActivity.this, RecommendBusinessInfoActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }));
    }

    /**
     * 加载推荐商户须知页面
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
        binding.webView.loadUrl(ApiClient.RECOMMEND_PROTOCOL_URL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On code 1, only RESULT_OK closes this screen; a cancel keeps the notice open for another
        // try.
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
