/*
 * Shows a version-update dialog bound to the VersionInfo passed in the start intent under the key
 * versionBean, and finishes at once if the intent has no extras. The update button either hands
 * the apk URL to UpdateApkService for a background download or opens the download URL in a viewing
 * app. For a forced update the dialog stays open after the click and ignores the back key.
 */
package com.wx.mine.setting.update;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.UpdateBinding;
import com.wx.retrofit.bean.VersionInfo;
import com.pridera.R;

/**
 * update
 */

public class UpdateActivity extends BaseActivity {
    private UpdateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        VersionInfo versionBean = (VersionInfo) bundle.get("versionBean");
        binding.setUpdate(versionBean);
        setupCloseButton();
        setupDownloadButton();
    }

    private void setupCloseButton() {
        binding.setCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupDownloadButton() {
        binding.setUpdateClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = binding.getUpdate().getDownloadUrl();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
				// A non-empty apk URL takes precedence; the service reads it and the version name
				// from the URL and VersionName extras.
				if (!TextUtils.isEmpty(binding.getUpdate().getApkUrl())) {
					Intent mIntent = new Intent(UpdateActivity.this, UpdateApkService.class);
					mIntent.putExtra("URL", binding.getUpdate().getApkUrl());
					mIntent.putExtra("VersionName", binding.getUpdate().getVersionName());
					startService(mIntent);
					showToast("安装包已在后台下载，请等待下载完后安装!");
				} else {
				final Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(it);
				}
                if (!binding.getUpdate().isForceUpdate()) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFinishOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (0.8 * BasicApp.screenWidth);
        // Both sizes are fractions of the screen size stored in BasicApp: 80% of the width and 60%
        // of the height.
        lp.height = (int) (0.6 * BasicApp.screenHeight);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        if (binding.getUpdate().isForceUpdate()) {
            return;
        }
        super.onBackPressed();
    }
}
