package com.wx;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.wx.location.LocationManager;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.LoginUser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.Db;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server (stubs/server) runs on this machine with fresh seed
 * data, the app's base URL points at it, and the app starts as a fresh process would: no user
 * logged in, no location fix yet.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        Db.reset();
        LoginUser.remove();
        // Robolectric keeps static state between tests; a new process starts without this singleton.
        Field instance = LocationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs a seeded user in through the server (the app's LoginApi) and saves LoginUser as the app does. */
    protected LoginUser login(String mobile) {
        JsonObject user = Db.get().userByMobile(mobile);
        assertNotNull("no seeded user " + mobile, user);
        LoginUser loginUser = ApiClient.getRetrofit().create(LoginApi.class)
                .login(mobile, user.get("password").getAsString())
                .toBlocking().first();
        assertEquals(loginUser.getResultMessage(), 200, loginUser.getResultCode());
        loginUser.save();
        return loginUser;
    }

    /**
     * Lets the app's calls still under way end within this test: an answer that came back in the next
     * test (its server freshly seeded) would run its handler there (a login expired logs that test out).
     * An answer can start the next call (a list reloads after a change), so a few quiet rounds are waited.
     */
    @After
    public void finishCalls() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher();
        for (int quiet = 0, round = 0; quiet < 5 && round < 1000; round++) {
            quiet = calls.runningCallsCount() == 0 ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Gets the first location fix through LocationManager, as the splash screen does. */
    protected LocationInfo locate() {
        AtomicReference<LocationInfo> received = new AtomicReference<>();
        LocationManager.getInstance(RuntimeEnvironment.getApplication())
                .addCallback(received::set);
        waitUntil(() -> received.get() != null);
        return received.get();
    }

    /** Answers the activity's last permission request as a user who allows everything. */
    protected void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Waits for the next screen of this app that gets started (permission requests are passed over) and returns its intent. */
    protected Intent nextScreen(Activity from) {
        AtomicReference<Intent> found = new AtomicReference<>();
        waitUntil(() -> {
            Intent next;
            while (found.get() == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) found.set(next);
            }
            return found.get() != null;
        });
        return found.get();
    }

    /**
     * Waits until the activity has started the target screen and returns the intent it used; other
     * screens started meanwhile (the home screen's start-up popup) are passed over.
     */
    protected Intent waitForStarted(Activity from, Class<? extends Activity> target) {
        AtomicReference<Intent> found = new AtomicReference<>();
        waitUntil(() -> {
            Intent next;
            while (found.get() == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                    found.set(next);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Taps the shown text as a user does: the click goes to the nearest clickable view holding it. */
    protected void clickText(View root, String text) {
        View view = Ui.withText(root, text);
        assertNotNull("no text on screen: " + text, view);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("nothing clickable holds: " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, 20 ms of its clock at a time, until the condition holds (the app's calls
     * run on Schedulers.io() and come back on it); fails after 500 rounds (about 10 s).
     */
    protected void waitUntil(BooleanSupplier condition) {
        for (int round = 0; ; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (round >= 500) fail("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
