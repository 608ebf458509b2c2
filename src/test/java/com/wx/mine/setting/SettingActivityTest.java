/*
 * Tests of the settings screen: logging out, showing and clearing the image cache size, and the
 * version check that leads to the update screen. Each test builds a fresh SettingActivity through
 * open(). Robolectric only records the activities a screen starts. So the cache and update tests
 * build the child screen from the recorded intent themselves, and the cache test hands the child's
 * result back to settings by hand.
 */
package com.wx.mine.setting;

import android.app.Activity;
import android.content.Intent;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.SplashActivity;
import com.wx.Ui;
import com.wx.mine.setting.clean.CleanActivity;
import com.wx.mine.setting.update.UpdateActivity;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.VersionInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestBase {

    /**
     * Each call makes a new instance and runs its lifecycle through resume, so anything the screen
     * reads at start is read at this moment. That is why offersANewerVersion opens a second
     * instance after changing the version data.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    /** log out, confirmed; the stored user is gone and the app restarts from the splash. */
    @Test
    public void logsOut() {
        login("13800000001");
        SettingActivity setting = open();
        Ui.tap(setting, "footerLayout");
        // Logout only happens after the dialog is confirmed; tapping the footer alone changes
        // nothing.
        Ui.tapInDialog("确定");
        assertNull(LoginUser.read());
        // getNextStartedActivity removes the intent it returns, so it is read once and then
        // checked.
        Intent restart = shadowOf(setting).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("logout", false));
    }

    /** the screen shows the image cache size; clearing it empties the cache and shows 0.00M. */
    @Test
    public void showsAndClearsTheImageCache() throws Exception {
        // Puts 2 * 1024 * 1024 = 2,097,152 bytes into Fresco's main disk cache before the screen
        // opens. The screen must show that as 2.00M (2,097,152 / 1,048,576 = 2.00).
        Fresco.getImagePipelineFactory().getMainFileCache()
                .insert(new SimpleCacheKey("picture"), os -> os.write(new byte[2 * 1024 * 1024]));
        SettingActivity setting = open();
        assertEquals("2.00M", Ui.text(setting, "versionText"));

        Ui.tapText(setting, "清除缓存");
        ShadowActivity.IntentForResult asked = shadowOf(setting).getNextStartedActivityForResult();
        // Request code 1 shows the clean screen is started for a result, which is how settings
        // learns to refresh the size.
        assertEquals(1, asked.requestCode);
        CleanActivity clean = Robolectric.buildActivity(CleanActivity.class, asked.intent).setup().get();
        Ui.tapText(clean, "确定");
        assertTrue(clean.isFinishing());
        assertFalse(Fresco.getImagePipelineFactory().getMainFileCache().hasKey(new SimpleCacheKey("picture")));
        // Robolectric does not deliver results between activities, so the clean screen's result
        // code is passed back to settings before the label is read again.
        shadowOf(setting).receiveResult(asked.intent, shadowOf(clean).getResultCode(), null);
        Ui.idle();
        assertEquals("0.00M", Ui.text(setting, "versionText"));
    }

    /** a newer version on the server opens the update screen; its button opens the download page. */
    @Test
    public void offersANewerVersion() {
        // This same appVersion object is edited below, so the second check sees the new version
        // without any reseeding.
        JsonObject version = Db.get().object("appVersion");
        Ui.tap(open(), "seventhLayout");
        // With the seeded version the check only toasts that the app is up to date and starts
        // nothing.
        waitUntil(() -> "已是最新版本".equals(Ui.toast()));

        // The higher versionCode is what makes the server version newer; versionName is what the
        // update screen receives.
        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "2.0");
        version.addProperty("downloadUrl", "downloads.example/app.apk");
        SettingActivity setting = open();
        Ui.tap(setting, "seventhLayout");
        // The check finishes asynchronously. peekNextStartedActivity does not remove the intent,
        // so getNextStartedActivity below still gets it.
        waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent offer = shadowOf(setting).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("2.0", ((VersionInfo) offer.getSerializableExtra("versionBean")).getVersionName());

        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, offer).setup().get();
        Ui.tap(update, "updateButton");
        Intent browse = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://downloads.example/app.apk", browse.getDataString());
        assertTrue(update.isFinishing());
    }
}
