/*
 * Hosts a WebView that takes the url extra as HTML markup and wraps it in a page body. Once that
 * first page finishes, it submits the page's first form by JavaScript to start a payment.
 * Navigations that match platformapi and startapp become intents that open an external app and
 * close this screen; all other navigations load in the same WebView. firstLoad ties the two page
 * callbacks together so the form is submitted only once.
 */
package com.wx.life.pay;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.WebBinding;
import com.pridera.R;

public class AliPayWebActivity extends BaseActivity {

    private WebBinding binding;

    /**
     * Cleared on the first onPageFinished; without it, every later page, including the one the
     * form submits to, would submit again.
     */
    private boolean firstLoad = true;

    private String orderId;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        setupToolbar(binding, R.string.title_payment);

        setupToolbar();

        Bundle bundle = getIntent().getExtras();
        // No extras means nothing to load, so the screen closes at once.
        if (bundle == null) {
            finish();
            return;
        }
        String url = bundle.getString("url");
        orderId = bundle.getString("orderId");

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // On every API level, a URL with the exact substring platformapi/startapp is
                // handed off. On API 23 and above, a URL that merely holds both words anywhere is
                // handed off too.
                if (url.contains("platformapi/startapp")) {
                    jumpToPayPage(url);
                } else if (Build.VERSION.SDK_INT >= 23 && url.contains("platformapi")
                    && url.contains("startapp")) {
                    jumpToPayPage(url);
                } else {
                    binding.webView.loadUrl(url);
                }
                // Always true, so the WebView never navigates on its own; the else branch loads
                // the URL explicitly.
                return true;
            }

            @Override
            public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
                showLoading();
                super.onPageStarted(arg0, arg1, arg2);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The loaded HTML holds the payment form; submit it once after the first load
                if (firstLoad) {
                    firstLoad = false;
                    submitForm();
                }
                super.onPageFinished(view, url);
                hideLoading();
            }

            private void jumpToPayPage(String url) {
                Intent intent = null;
                try {
                    // URI_INTENT_SCHEME reads intent: URIs into an Intent. Clearing the component
                    // and selector leaves resolution to activities whose filters match the
                    // BROWSABLE category.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.pay_failure);
                }

            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The base URL is null and the extra is inserted as markup, not loaded as an address.
        binding.webView.loadDataWithBaseURL(null, "<html><head></head><body>" + url + "</body></html>", "text/html", "UTF-8", null);
    }

    private void setupToolbar() {
        ActionItem backItem = new ActionItem()
            .setIcon(getResources().getDrawable(R.mipmap.ic_arrow_back))
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        setLeftAction(binding, backItem);
    }

    private void submitForm() {
        // Acts on whatever page is currently loaded, which is why it is only called from the first
        // onPageFinished.
        binding.webView.loadUrl("javascript:document.forms[0].submit()");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
