/*
 * Shows a payment page in a WebView with JavaScript on, showing the loading indicator while each
 * page loads. The page markup and an order id come from the launch extras, and a back arrow in the
 * toolbar leaves through onBackPressed.
 */
package com.wx.life.pay;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.WebBinding;
import com.pridera.R;

public class WeixinPayWebActivity extends BaseActivity {
    private WebBinding binding;
    private String orderId;
    private boolean loading = true;

    @Override
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        this.setupToolbar(binding, R.string.title_payment);
        // The private overload below adds the back arrow to the toolbar after the titled setup.
        this.setupToolbar();
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            this.finish();
        } else {
            this.binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // These run for every page load, including redirects inside the WebView, so
                    // the indicator follows each load.
                    WeixinPayWebActivity.this.showLoading();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    WeixinPayWebActivity.this.hideLoading();
                }
            });
            // A WebChromeClient is set so that JavaScript dialogs such as alert() are shown; a
            // WebView with no chrome client ignores them.
            this.binding.webView.setWebChromeClient(new WebChromeClient());
            this.binding.webView.getSettings().setJavaScriptEnabled(true);
            // The "url" extra is given to loadDataWithBaseURL, so it is shown as HTML markup, as
            // is, and not fetched as an address.
            this.binding.webView.loadDataWithBaseURL(null, extras.getString("url"), "text/html", "UTF-8", null);
            this.orderId = extras.getString("orderId");
        }
    }

    private void setupToolbar() {
        // The arrow goes through onBackPressed, the same path as the system back key.
        ActionItem backItem = (new ActionItem()).setIcon(this.getResources().getDrawable(R.mipmap.ic_arrow_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinPayWebActivity.this.onBackPressed();
            }
        });
        this.setLeftAction(this.binding, backItem);
    }

    @Override
    public void onBackPressed() {
        // Defers to the default, which finishes the screen.
        super.onBackPressed();
    }
}
