/*
 * Shows the HTML body of one article in a WebView and opens tapped images in a separate viewer.
 * onCreate reads the "lifeId" and "title" extras, sets the toolbar, configures the WebView and
 * then fetches the article by id. The returned content is loaded as HTML. When a page finishes
 * loading, two injected scripts stretch every img to full width and send each image's click to the
 * Java object registered as "imagelistner". That object starts ShowWebImageActivity with the image
 * URL and this activity's title. Back presses step through WebView history before closing the
 * screen.
 */
package com.wx.mine.setting.about.niubuylife;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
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
import com.wx.databinding.ActivityNbuylifeDetailBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AppApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.ContentBean;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NBuyLifeDetailActivity extends BaseActivity {
    private ActivityNbuylifeDetailBinding binding;

    private String lifeId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nbuylife_detail);
        // Adds the back-arrow action first; the title is set only once the extras have been read.
        setupToolbar();
        Bundle args = getIntent().getExtras();
        if (args == null) {
            // Without extras there is no article id to fetch, so the screen closes.
            finish();
        } else {
            lifeId = args.getString("lifeId");
            title = args.getString("title");
            if (TextUtils.isEmpty(title))
                setupToolbar(binding, R.string.niubuy_life);
            else
                setupToolbar(binding, title);
            // The WebView client and JavaScript interface are installed before loadDetail starts,
            // so they are in place when the content is loaded.
            setupWebView();
            loadDetail();
        }
    }

    private void loadDetail() {
        // Long.valueOf throws NumberFormatException if lifeId is missing or not numeric. The
        // request runs on the io scheduler and its result is delivered on the main thread, where
        // the WebView may be touched.
        ApiClient.getRetrofit().create(AppApi.class).fetchArticleDetail(Long.valueOf(lifeId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The subscriber is raw, so this cast assumes the detail endpoint answers
                        // with a ContentBean.
                        showContent((ContentBean) response);
                    }

                    public void showContent(ContentBean niuBuyLifeDetail) {
                        // With a null base URL the HTML is treated as standalone text in UTF-8,
                        // and relative links have no site to resolve against.
                        binding.webView.loadDataWithBaseURL(null, niuBuyLifeDetail.getContent(), "text/html", "UTF-8", null);
                    }
                });
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView() {
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Single-column layout together with a wide viewport and overview mode makes the page
        // render zoomed out to fit the screen width.
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // The name "imagelistner" must match the object name used inside the click script in
        // bindImageClickHandler; changing only one of them stops image taps from reaching
        // openImage.
        binding.webView.addJavascriptInterface(new ImageJsInterface(this), "imagelistner");
        binding.webView.setWebViewClient(new DetailWebViewClient());
    }

    private class DetailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is enabled again before the two loadUrl scripts run. The images are
            // scaled first, then the click handlers are attached.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            scaleImagesToWidth();
            bindImageClickHandler();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    private void bindImageClickHandler() {
        // Sets onclick only on img elements that exist when the page finishes; each handler passes
        // the image's src to openImage.
        binding.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {         imagelistner.openImage(this.src);      }  }})()");
    }

    private void scaleImagesToWidth() {
        // A width of 100% with auto height fits each image to the column while keeping its aspect
        // ratio.
        binding.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {objs[i].style.width = '100%';objs[i].style.height = 'auto';}})()");
    }

    private void setupToolbar() {
        setToolbarAction(binding, new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_arrow_back))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routing through onBackPressed makes the toolbar arrow follow the same
                        // history-first behaviour as the system back key.
                        onBackPressed();
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Pages followed inside the WebView are undone one at a time; the activity closes only
        // when no history remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * HTML图片点击事件Javascript接口
     */
    public class ImageJsInterface {
        /**
         * The context used to start the image viewer; this is the activity passed in setupWebView.
         */
        private Context context;

        /**
         * 实例化Javascript接口。
         */
        public ImageJsInterface(Context context) {
            this.context = context;
        }

        /**
         * 启动查看大图Activity
         */
        @JavascriptInterface
        public void openImage(String imageURL) {
            // Called from page JavaScript on the WebView's own thread, not the UI thread. It reads
            // the outer activity's title so the viewer shows the same heading.
            Intent intent = new Intent();
            intent.putExtra("imageURL", imageURL);
            intent.putExtra("title", title);
            intent.setClass(context, ShowWebImageActivity.class);
            context.startActivity(intent);
        }
    }
}
