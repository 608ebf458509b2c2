/*
 * Presents the merchant recommendation page. The recomApplyBanner response is bound, and its HTML
 * content is rendered in the WebView. A toolbar action opens the recommendation records, and the
 * action button opens the recommendation notice with request code 1. When that chain ends with
 * RESULT_OK, loadContent runs again so the page shows fresh data.
 */
package com.wx.mine.interconnection.business.recommend;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.RecommendBusinessBinding;
import com.wx.mine.interconnection.business.recommend.record.RecommendBusinessListActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.bean.StatusMessage;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 这个activity主要用来了解推荐商户互联的流程的
 */
public class RecommendBusinessActivity extends BaseActivity {
    private RecommendBusinessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommend_business);
        setupToolbar(binding, R.string.recommend_merchant_interconnection);
        setupToolbar(binding);
        setupRecordButton();
        setupWebView();
        setupProtocolButton();
        loadContent();
    }

    /**
     * 加载界面数据
     */
    private void loadContent() {
        ApiClient
                .getRetrofit()
                .create(AssociatorApi.class)
                .recomApplyBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<StatusMessage>(this) {
                    @Override
                    public void onSuccess(StatusMessage statusMessage) {
                        // The StatusMessage goes into the binding before its content is loaded, so
                        // the bound views and the WebView show the same response.
                        binding.setBusiness(statusMessage);
                        // The encoding argument makes the WebView decode the HTML as UTF-8.
                        // The content is loaded as-is, so it needs no escaping.
                        binding.webView.loadDataWithBaseURL(null, statusMessage.getContent(), "text/html", "UTF-8", null);
                    }
                });
    }

    //记录跳转到RecommendBusinessListActivity页面
    private void setupRecordButton() {
        setToolbarAction(binding, new ActionItem(getString(R.string.recommend_record), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommendBusinessActivity.this, RecommendBusinessListActivity.class);
                // Plain startActivity, so returning from the records screen does not reload this
                // page.
                startActivity(intent);
            }
        }));
    }

    private void setupWebView() {
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
    }

    //申请跳转到RecommendBusinessProtocolActivity页面
    private void setupProtocolButton() {
        binding.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommendBusinessActivity.this, RecommendBusinessProtocolActivity.class);
                // RecommendBusinessProtocolActivity forwards RESULT_OK from its info screen, and
                // that result triggers the reload in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
    }

    //从推荐须知页面成功返回后重新加载界面数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 1 with RESULT_OK reloads. A cancel leaves the page as it is, and other codes
        // go to the superclass.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                loadContent();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
