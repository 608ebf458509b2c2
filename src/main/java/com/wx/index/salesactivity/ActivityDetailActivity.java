/*
 * Shows a web page passed in the "url" extra and exposes a JavaScript bridge named AppJsContext.
 * Through the bridge the page can open the cattle screen or a share screen. The WebView client
 * keeps navigation on the starting page's host, shows loading while each page loads, and scripts
 * every image to full width once a page finishes. Back steps through web history before leaving,
 * and without extras the activity finishes at once.
 */
package com.wx.index.salesactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityDetailBinding;
import com.wx.goods.details.ShareActivity;
import com.wx.mine.cattle.CattleActivity;
import com.wx.retrofit.bean.ShareBean;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;

public class ActivityDetailActivity extends BaseActivity {

    private ActivityDetailBinding binding;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_detail);

        // Called before the extras check, so the toolbar is set even when the activity then
        // finishes.
        setupToolbar();

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            // The url is kept in a field because DetailWebViewClient compares the host of every
            // navigation against it.
            url = bundle.getString("url");

            // Settings, client and bridge are attached before loadUrl, so they apply from the
            // first page on.
            setupWebView();
            setupCloseButton();

            binding.webView.loadUrl(url);
        }
    }

    private void setupCloseButton() {
        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView() {
        binding.webView.setWebChromeClient(new WebChromeClient());
        // JavaScript must be enabled both for the page's calls into AppJsContext and for
        // injectImageScaling.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // The page reaches the @JavascriptInterface methods of JsBridge as AppJsContext.handle(),
        // AppJsContext.sendhb() and AppJsContext.share(...).
        binding.webView.addJavascriptInterface(new JsBridge(), "AppJsContext");
        binding.webView.setWebViewClient(new DetailWebViewClient());
    }

    private void injectImageScaling() {
        // Runs a script in the current page that sets every img to width 100% and height auto.
        // Images then fill the column and keep their aspect ratio.
        binding.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {objs[i].style.width = '100%';objs[i].style.height = 'auto';}})()");
    }

    private void setupToolbar() {
        setLeftAction(binding, new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_arrow_back))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes through onBackPressed, so the toolbar arrow also walks back through
                        // web history.
                        onBackPressed();
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class DetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only pages of the activity page's own site open here, where the bridge is.
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ActivityDetailActivity.this.url).getHost())) {
                // Returning true cancels the navigation, so a link to a different host does
                // nothing. Equal hosts fall through to default loading in this WebView. Two URLs
                // with no host also match, since TextUtils.equals treats two nulls as equal.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            hideLoading();
            super.onPageFinished(view, url);
            // Runs after every finished page, including pages reached through goBack, so each
            // shown page gets the image scaling.
            injectImageScaling();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    public class JsBridge {

        @JavascriptInterface
        public void handle() {
            // Both bridge calls open the cattle screen with a type and then close this page:
            // handle passes RedPacket and sendhb passes Silver.
            Intent intent = new Intent(ActivityDetailActivity.this, CattleActivity.class);
            intent.putExtra("cattleType", CattleActivity.CattleType.RedPacket);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void sendhb() {
            Intent intent = new Intent(ActivityDetailActivity.this, CattleActivity.class);
            intent.putExtra("cattleType", CattleActivity.CattleType.Silver);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void share(final String content, final String title,
                          final String linkUrl, final String pictureUrl) {
            // The share screen opens only from the dialog's click listener. Showing the dialog
            // alone shares nothing.
            ConfirmDialog dialog = new ConfirmDialog(ActivityDetailActivity.this,
                    getString(R.string.share_current_tip), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareBean shareBean = new ShareBean();
                    // Null or empty arguments from the page become empty strings, so these four
                    // ShareBean fields never hold null.
                    shareBean.setContent(TextUtils.isEmpty(content) ? "" : content);
                    shareBean.setTitle(TextUtils.isEmpty(title) ? "" : title);
                    shareBean.setLinkUrl(TextUtils.isEmpty(linkUrl) ? "" : linkUrl);
                    shareBean.setPictureUrl(TextUtils.isEmpty(pictureUrl) ? "" : pictureUrl);

                    Intent intent = new Intent(ActivityDetailActivity.this, ShareActivity.class);
                    intent.putExtra("shareBean", shareBean);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }
}
