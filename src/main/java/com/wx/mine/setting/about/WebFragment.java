/*
 * Web page fragment for the about pager that loads its URL lazily. The URL is set before the
 * fragment is shown, and onSaveInstanceState saves it so a recreated fragment can restore it.
 * Loading waits until the view exists and the page is visible to the user. visible and viewCreated
 * record those two conditions, and whichever of onViewCreated and setUserVisibleHint completes the
 * pair calls loadUrl.
 */
package com.wx.mine.setting.about;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentWebBinding;
import com.pridera.R;

public class WebFragment extends BaseFragment {
    private FragmentWebBinding binding;
    private String url;
    /**
     * Last value passed to setUserVisibleHint.
     */
    private boolean visible;
    /**
     * Set once the web view is configured. It guards setUserVisibleHint, which the pager can call
     * before the view exists.
     */
    private boolean viewCreated;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading indicator shows when each page starts and hides when it finishes.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to any origin that asks, for this request only, since retain is
                // false.
                callback.invoke(origin, true, false);
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        // Geolocation data is kept in the app's private "database" directory.
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        binding.webView.getSettings().setGeolocationDatabasePath(dir);
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        if (savedInstanceState != null) {
            // Restores the URL from the bundle that onSaveInstanceState wrote.
            url = savedInstanceState.getString("url");
        }
        viewCreated = true;
        // Load only once the page is both created and visible to the user
        if (visible) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // Each time the page becomes visible again after the view exists, the URL is loaded
        // afresh.
        if (viewCreated && visible) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }
}
