package com.wx.share;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.PlatformConfig;

/**
 * Keys of the share and sign-in platforms, and checks that a platform's client can be used.
 * The keys are placeholders, as everywhere in the app; the real ones come with a release build.
 */
public class ShareHelper {
    public static final String weixinAppId = "YOUR_WECHAT_APP_ID";
    public static final String weixinAppSecret = "YOUR_WECHAT_APP_SECRET";
    public static final String qqAppId = "YOUR_QQ_APP_ID";
    public static final String qqAppKey = "YOUR_QQ_APP_KEY";
    public static final String sinaAppKey = "YOUR_SINA_APP_KEY";
    public static final String sinaAppSecret = "YOUR_SINA_APP_SECRET";
    public static final String sinaRedirectUrl = "http://sns.whalecloud.com";

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * Gives the share SDK the keys of every platform the share panel offers. Called before a
     * share button can be tapped.
     */
    public static void registerPlatforms() {
        PlatformConfig.setWeixin(weixinAppId, weixinAppSecret);
        PlatformConfig.setQQZone(qqAppId, qqAppKey);
        PlatformConfig.setSinaWeibo(sinaAppKey, sinaAppSecret, sinaRedirectUrl);
    }

    /**
     * True when the QQ client is installed on the device.
     */
    public static boolean isQqInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when WeChat is installed and new enough to answer the app's requests.
     */
    public static boolean isWeixinReady(IWXAPI api) {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
    }
}
