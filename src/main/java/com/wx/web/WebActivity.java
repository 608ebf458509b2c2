/*
 * Opens a page in the platform WebView from the title and url extras, and finishes at once when
 * the intent has no extras. Page start and finish toggle the loading indicator. With no title
 * extra, the app name is shown first and then replaced by each title the page reports. Pages get
 * JavaScript, DOM storage, a database, geolocation and an AppJsContext bridge that can end the
 * screen with RESULT_OK or open a merchant detail screen. Back presses step through page history
 * before leaving.
 */
package com.wx.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.WebBinding;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.retrofit.bean.LoginUser;
import com.pridera.R;

/**
 * 打开 WebView
 */
public class WebActivity extends BaseActivity {

    private WebBinding binding;
    private String title;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        // Runs before the extras check, so the back action is installed even when the screen
        // finishes immediately.
        initToolbar();

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            title = bundle.getString("title");
            String url = bundle.getString("url");
            // Captured before the fallback below fills title, so it records whether the caller
            // gave no title; it is final so the chrome client can read it.
            final boolean useWebTitle = TextUtils.isEmpty(title);

            if (TextUtils.isEmpty(title))
                title = getResources().getString(R.string.app_name);

            setupToolbar(binding, title);
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    showLoading();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    hideLoading();
                }
            });
            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String newTitle) {
                    super.onReceivedTitle(view, newTitle);

                    if (useWebTitle) {
                        binding.setTitle(newTitle);
                    }
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Grants every origin geolocation access without prompting; the false last
                    // argument means the grant is not retained.
                    callback.invoke(origin, true, false);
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
            binding.webView.addJavascriptInterface(new WebJsInterface(), "AppJsContext");


            // When the title equals the billing_instructions string, the page loads by POST with
            // the body token= plus the token from LoginUser.read(). Any other title loads the url
            // by GET.
            if(title.equals(getString(R.string.billing_instructions))){
                String postData = "token="+ LoginUser.read().getToken();
                binding.webView.postUrl(url, postData.getBytes());
            }else{
                binding.webView.loadUrl(url);
            }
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
        // Walks back through page history first, so the activity closes only once no earlier page
        // remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Registered as AppJsContext, so page scripts call these methods by name from JavaScript.
     */
    public class WebJsInterface {
        @JavascriptInterface
        public void register() {
            // Reports RESULT_OK to the starting activity before closing.
            setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void getlist(final int merchantId,final int type) { //商家列表 跳转到商家详情；type 为2，则跳转到生活商家详情，若为3，则跳转到商家详情
            System.out.println("点击商家列表\u2026\u2026\u2026\u2026\u2026\u2026merchantId:"+merchantId+",type:"+type);

            // Type 2 opens the life merchant details and type 3 the merchant info screen, each
            // with merchantId as a string extra. Any other type does nothing beyond the log line.
            if(type == 2){
                Intent intent = new Intent(WebActivity.this, LifeMerchantDetailsActivity.class);
                intent.putExtra("merchantId", ""+merchantId);
                startActivity(intent);
            }else if(type == 3){
                Intent intent = new Intent(WebActivity.this, MerchantInfoActivity.class);
                intent.putExtra("merchantId", ""+merchantId);
                startActivity(intent);
            }
        }
    }
}
