package com.wx.basic;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.wx.location.LocationManager;
import com.wx.retrofit.bean.LoginUser;
import com.wx.util.StorageUtil;

import java.io.File;

/**
 * The application: keeps itself, the screen size and the version for the rest of the app, starts
 * Fresco and the location manager.
 */
public class BasicApp extends Application {
    public static BasicApp instance;
    public static int screenWidth;
    public static int screenHeight;
    public static int versionCode;
    public static String versionName;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        initFresco();
        LocationManager.getInstance(this);
    }

    /**
     * Fresco loads its native parts through SoLoader, which looks in the app's native library
     * folder. Where there is none (a host without the app's .so files), SoLoader is put in its
     * test mode, which loads from the system path, so the drawee views still work.
     */
    private void initFresco() {
        String nativeDir = getApplicationInfo().nativeLibraryDir;
        if (nativeDir == null || !new File(nativeDir).isDirectory()) {
            SoLoader.setInTestMode();
        }
        Fresco.initialize(this);
    }

    /**
     * Called when a user logs in or out. The push alias is the logged-in user's id, or empty when
     * nobody is logged in; it is kept for the push service under "push_alias".
     */
    public static void setJPushAlias() {
        LoginUser user = LoginUser.read();
        String alias = user != null && user.getUserId() != null ? user.getUserId() : "";
        StorageUtil.putString("push_alias", alias);
    }
}
