/*
 * Shows the goods intro as HTML in a WebView. The pager sets the intro before the fragment is
 * attached, the text is kept across recreation through saved state, and it is loaded once the view
 * exists.
 */
package com.wx.goods.details;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.wx.basic.TextFormat;
import com.wx.databinding.FragmentGoodsIntroBinding;
import com.pridera.R;

public class GoodsIntroFragment extends Fragment {

    private FragmentGoodsIntroBinding binding;
    private String intro;

    public void setIntro(String intro) {
        this.intro = intro;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment does not get setIntro again, so the text is restored from the
        // "intro" key written in onSaveInstanceState.
        if (savedInstanceState != null) {
            intro = savedInstanceState.getString("intro");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("intro", intro);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, because the ViewPager adds the page view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_intro, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs in onViewCreated so that the binding set in onCreateView already exists.
        setupWebView();
    }

    private void setupWebView() {
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        WebSettings settings = binding.webView.getSettings();
        // Zoom is off, content is reflowed into a single column, and the page starts zoomed out to
        // fit the view width.
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        // The wrapped text, not the raw intro, is what the WebView loads.
        String formatContent = TextFormat.wrapHtml(intro);
        // The data is loaded as-is, not URL-decoded. The charset is given as the encoding
        // argument.
        binding.webView.loadDataWithBaseURL(null, formatContent, "text/html", "UTF-8", null);
    }
}
