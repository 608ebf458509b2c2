/*
 * Shows the merchant application page, with its HTML content and status taken from the applyBanner
 * request. A single button either starts a new application or reopens a rejected one. loadContent
 * binds the AuditResult and renders its HTML in the WebView, and the button reads that bound
 * result to choose its path. Both paths start an activity with request code 1, and a RESULT_OK on
 * that code reloads the content so the page shows the new status.
 */
package com.wx.mine.interconnection.business.apply;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityApplyBusinessBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.bean.AuditResult;
import com.wx.retrofit.bean.RecommendRecordDetailsBean;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 这个activity主要是用来显示申请商户信息界面的
 */
public class ApplyBusinessActivity extends BaseActivity {
    private ActivityApplyBusinessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_business);
        setupToolbar(binding, R.string.merchant_interconnection);
        setupToolbar(binding);
        setupWebView();
        setupButton();
        loadContent();
    }

    /**
     * 申请商户接口的加载
     */
    private void loadContent() {

        ApiClient
                .getRetrofit()
                .create(AssociatorApi.class)
                .applyBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AuditResult>(this) {
                    @Override
                    public void onSuccess(AuditResult auditResult) {
                        // The AuditResult is stored in the binding here. The click handler later
                        // reads it back through getApplyBusiness, so the button depends on this
                        // request having succeeded.
                        binding.setApplyBusiness(auditResult);
                        // The encoding argument makes the WebView decode the HTML as UTF-8.
                        // The content is loaded as is, so it is neither base64 nor URL encoded.
                        binding.webView.loadDataWithBaseURL(null, auditResult.getContent(), "text/html", "UTF-8", null);
                    }
                });
    }

    /**
     * 设置WebView
     */
    private void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * 申请商户提交或重新提交按钮
     */
    private void setupButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rejected application is fetched again by its applyId and passed to the info
                // screen as the "recommendRecordDetailsBean" extra. Any other status goes through
                // the notice screen first.
                if (binding.getApplyBusiness().isRejected()) {
                    ApiClient
                            .getRetrofit()
                            .create(AssociatorApi.class)
                            .getApplyInfo(binding.getApplyBusiness().getApplyId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<RecommendRecordDetailsBean>(ApplyBusinessActivity.this) {
                                @Override
                                public void onSuccess(RecommendRecordDetailsBean recommendRecordDetailsBean) {
                                    Intent intent = new Intent(ApplyBusinessActivity.this, ApplyBusinessInfoActivity.class);
                                    intent.putExtra("recommendRecordDetailsBean", recommendRecordDetailsBean);
                                    // Uses the same request code 1 as the other path, so
                                    // onActivityResult handles both paths the same way.
                                    startActivityForResult(intent, 1);
                                }
                            });

                } else {
                    Intent intent = new Intent(ApplyBusinessActivity.this, ApplyBusinessProtocolActivity.class);
                    startActivityForResult(intent, 1);
                }


            }
        });
    }

    /**
     * 跳转activity返回后重新加载界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK reloads. ApplyBusinessProtocolActivity sends
        // RESULT_OK back here when its info screen succeeds. A cancel on code 1 does nothing, and
        // other codes go to the superclass.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                loadContent();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
