/*
 * Renders the merchant's intro and detail text as one HTML page in a WebView. The pager adapter
 * passes both strings in through setContent before the fragment is shown. They are saved with the
 * instance state and read back in onCreate when the system recreates the fragment without that
 * call. The WebView is filled once, in onViewCreated.
 */
package com.wx.life.details;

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
import com.wx.databinding.FragmentLifeMerchantIntroBinding;
import com.wx.util.Validator;
import com.pridera.R;

public class LifeMerchantIntroFragment extends Fragment {
    private FragmentLifeMerchantIntroBinding binding;
    private String details;
    private String intro;
    /**
     * Must be called before the view is created, because setupWebView reads both fields only at
     * that point.
     */
    public void setContent(String intro, String details) {
        this.intro = intro;
        this.details = details;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when neither field was set, so values passed by setContent take priority
        // over saved ones.
        if (savedInstanceState != null && intro == null && details == null) {
            intro = savedInstanceState.getString("intro");
            details = savedInstanceState.getString("details");
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("intro", intro);
        outState.putString("details", details);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_life_merchant_intro, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupWebView();
    }

    private void setupWebView(){
        binding.webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        WebSettings settings = binding.webView.getSettings();
        settings.setSupportZoom(false);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Intro comes first, then details, and blank parts are skipped. For example, intro
        // "<p>a</p>" with blank details loads just "<p>a</p>" wrapped by TextFormat.wrapHtml.
        StringBuilder builder = new StringBuilder();
        if(Validator.isNotBlank(intro)){
            builder.append(intro);
        }
        if(Validator.isNotBlank(details)){
            builder.append(details);
        }
        binding.webView.loadData(TextFormat.wrapHtml(builder.toString()), "text/html; charset=UTF-8",null);
    }
}
