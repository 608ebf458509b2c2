/*
 * Builds the settings screen, where each row is a binding click listener set up in onCreate: alert
 * settings, help, an about page in a web view, feedback, cache size and clearing, version check,
 * and logout. The cache row shows the image cache size in megabytes and opens the clearing screen
 * with request code 1. onActivityResult resets the shown size when that screen returns RESULT_OK.
 * The version check fetches the latest version from the server and compares its code with the
 * running app's. Logout asks for confirmation, removes the stored login user and restarts through
 * the splash screen.
 */
package com.wx.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.SplashActivity;
import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.SettingBinding;
import com.wx.mine.setting.alert.AlertSettingActivity;
import com.wx.mine.setting.clean.CleanActivity;
import com.wx.mine.setting.feedback.FeedbackActivity;
import com.wx.mine.setting.help.HelpListActivity;
import com.wx.mine.setting.update.UpdateActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MessageApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.VersionInfo;
import com.wx.retrofit.bean.VersionResultBean;
import com.wx.util.DecimalUtil;
import com.wx.web.WebActivity;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 设置
 *
 */
public class SettingActivity extends BaseActivity {
    private SettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setupToolbar(binding, R.string.setting);
        setupToolbar(binding);
        initAlertSetting();
        initHelp();
        initAbout();
        initFeedback();
        initCache();
        initUpdateCheck();
        initLogout();
    }

    private void initAlertSetting() {
        binding.setSixthClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AlertSettingActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initHelp() {
        binding.setFifthClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, HelpListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initAbout() {
        binding.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.about_us));
                // The web screen receives its title and address as the "title" and "url" extras.
                intent.putExtra("url", ApiClient.ABOUT_US_URL);
                startActivity(intent);
            }
        });
    }

    private void initFeedback() {
        binding.setSeventhClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initCache() {
        // Reads the size in bytes of the image pipeline's main disk cache, as a string for the
        // decimal helper.
        String cache = com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache().getSize() + "";
        // Cache size in bytes converted to MB
        cache = DecimalUtil.divide2(DecimalUtil.divide2(cache, "1024"), "1024");
        double value;
        try {
            // If the quotient cannot be parsed, the row falls back to 0 and shows "0.00M".
            value = Double.parseDouble(cache);
        } catch (NumberFormatException e) {
            value = 0.00d;
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        // Example: 5242880 bytes divided twice by 1024 gives 5 and shows as "5.00M". A negative
        // value shows as "0M".
        String tip = String.format(Locale.CHINA, "%sM", value < 0 ? "0" : df.format(value));
        // Here the binding's version property holds the displayed cache size text.
        binding.setVersion(tip);
        binding.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, CleanActivity.class);
                // onActivityResult checks request code 1 to update the shown size after clearing.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initUpdateCheck() {
        binding.setThirdClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getRetrofit().create(MessageApi.class)
                        .getMemberNewVersion()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(SettingActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                handleVersion((VersionResultBean) response);
                            }

                            @Override
                            public void onNetworkError(Throwable e) {
                                // Overrides the network-failure callback so the user is told the
                                // update check could not reach the server.
                                showToast("检查更新失败，请检查网络后重试");
                            }
                        });
            }
        });
    }

    private void handleVersion(VersionResultBean result) {
        VersionInfo info = result.getVersions();
        // Example: a server version code of 12 against a running 12 reports up to date. A server
        // code of 13 opens the update screen with the VersionInfo in the "versionBean" extra.
        if (info.getVersionCode() <= BasicApp.versionCode) {
            showToast("已是最新版本");
        } else {
            Intent intent = new Intent(SettingActivity.this, UpdateActivity.class);
            intent.putExtra("versionBean", info);
            startActivity(intent);
        }
    }


    private void initLogout() {
        binding.setFourthClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(SettingActivity.this, getString(R.string.confirm_logout),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The stored user is removed before the restart, so the relaunched
                                // app starts logged out.
                                LoginUser.remove();
                                SplashActivity.restartForLogout(SettingActivity.this);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Shows zero directly instead of reading the cache size again.
                binding.setVersion("0.00M");
            }
        } else {
            // Request codes other than the cache screen's are passed to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
