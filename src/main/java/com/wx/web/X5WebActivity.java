/*
 * Loads the url extra into a WebView from the com.tencent.smtt.sdk package, titled with the title
 * extra, and finishes at once when the intent has no extras. Setup matches the platform-WebView
 * screen: page start and finish toggle the loading indicator, and JavaScript, DOM storage, a
 * database and geolocation are enabled. Back presses walk page history first. The AppJsContext
 * bridge offers only register, which returns RESULT_OK and closes.
 */
package com.wx.web;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.X5WebBinding;
import com.pridera.R;

/**
 * 使用腾讯 x5 内核来打开网页
 */
public class X5WebActivity extends BaseActivity {
    private X5WebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_x5_web);
        initToolbar();

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            String title = bundle.getString("title");
            String url = bundle.getString("url");

            // The title is passed as given with no fallback, and bundle.getString yields null when
            // the extra is absent.
            setupToolbar(binding, title);
            binding.webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());
            binding.webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                @Override
                public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                    // Lets the SDK's default handling run before showing the loading indicator;
                    // onPageFinished likewise calls super before hiding it.
                    super.onPageStarted(webView, s, bitmap);
                    showLoading();
                }

                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    hideLoading();
                }
            });
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setDatabaseEnabled(true);
            // A private app directory named database holds the geolocation data set below.
            String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            //启用地理定位
            binding.webView.getSettings().setGeolocationDatabasePath(dir);
            binding.webView.getSettings().setGeolocationEnabled(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.addJavascriptInterface(new X5JsInterface(), "AppJsContext");

            // Always a GET load; this screen has no token POST path.
            binding.webView.loadUrl(url);
        }
    }

    private void initToolbar() {
        ActionItem item = new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_arrow_back))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        setLeftAction(binding, item);
    }

    @Override
    public void onBackPressed() {
        // Steps back in page history first, so the activity closes only from the earliest page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // 供WebView里面页面JS调用的接口
    public class X5JsInterface {
        @JavascriptInterface
        public void register() {
            // Hands RESULT_OK to the caller, then closes this screen.
            setResult(RESULT_OK);
            finish();
        }
    }
}
