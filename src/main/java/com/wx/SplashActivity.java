/*
 * Shows a full-screen splash, asks for location, network, phone and storage permissions, then
 * opens either the guide or the home screen. If the permissions are granted it waits for the first
 * location from LocationManager; if they are denied it moves on at once. navigateNext keeps the
 * splash up for at least 500 ms from the permission result and stores the guide version in
 * preferences. A logout restart skips the permissions and navigates at once, and the splash
 * finishes when home returns a result.
 */
package com.wx;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.SplashBinding;
import com.wx.guide.GuideActivity;
import com.wx.home.HomeActivity;
import com.wx.location.LocationManager;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.util.PermissionRequester;
import com.pridera.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Request codes that onActivityResult uses to tell whether the guide or the home screen has
     * returned.
     */
    private static final int REQUEST_GUIDE= 0;
    private static final int REQUEST_MAIN= 1;

    private SplashBinding binding;
    /**
     * Time the permission result arrived; navigateNext measures the minimum splash time from it.
     * On the logout path it stays 0, but that path passes force anyway.
     */
    private long startTime;
    private PermissionRequester permissionHelper;
    /**
     * Created while the activity is constructed on the main thread, so posted navigation runs
     * there too.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding= (SplashBinding) DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setText("4.4.5版");

        // A logout restart sets this extra, and it is reset to false in the intent so a later read
        // of the same intent takes the normal permission path.
        Bundle bundle= getIntent().getExtras();
        boolean logout= false;
        if (bundle != null) {
            logout= bundle.getBoolean("logout");
            getIntent().putExtra("logout", false);
        }
        if (logout) {
            // Posted rather than called directly, so navigation starts after onCreate has
            // returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    navigateNext(true);
                }
            });
        }else
            checkPermissions();
    }

    private void checkPermissions() {
        if (!isFinishing()) {
            // Nothing is requested once the activity is finishing, so no listener can navigate
            // afterwards.
            permissionHelper= PermissionRequester.forActivity(this).setListener(new PermissionRequester.PermissionListener() {
                @Override
                public void onGranted() {
                    startTime= System.currentTimeMillis();
                    // Navigation waits for the first location delivered here, and startTime is set
                    // just before so a fast fix still keeps the splash up for 500 ms.
                    LocationManager.getInstance(SplashActivity.this).addCallback(new LocationManager.LocationCallback() {
                        @Override
                        public void onLocationReceived(LocationInfo locationInfo) {
                            navigateNext(false);
                        }
                    });
                }

                @Override
                public void onDenied() {
                    startTime= System.currentTimeMillis();
                    navigateNext(false);
                }

                @Override
                public void onShowRationale(String... permission) {
                    // Requests again straight away, without showing any explanation to the user.
                    permissionHelper.request(permission);
                }
            }).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void navigateNext(boolean force) {
        if (!isFinishing()) {
            // For example, a location arriving 200 ms after the permission result gives 200, which
            // is below 500, so the call reschedules itself.
            int elapsedTime= (int)(System.currentTimeMillis()- startTime);
            if (force || elapsedTime >= 500) {
                // The stored version is read before it is overwritten with 3, so the first launch
                // (stored 0) opens the guide and every later launch (stored 3) opens home.
                SharedPreferences prefs= getSharedPreferences("guide", MODE_PRIVATE);
                int version= prefs.getInt("version", 0);
                prefs.edit().putInt("version", 3).apply();// guide version
                if (version >= 3) {// show main after guide finished
                    startActivityForResult(new Intent(this, HomeActivity.class), REQUEST_MAIN);
                } else {// show guide
                    startActivityForResult(new Intent(this, GuideActivity.class), REQUEST_GUIDE);
                }
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigateNext(false);
                    }
                }, elapsedTime);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When home returns, the splash ends; when the guide returns, home opens next, and the
        // splash stays underneath to receive its result.
        if (requestCode == REQUEST_MAIN) {
            finish();
        } else if (requestCode == REQUEST_GUIDE) {
            startActivityForResult(new Intent(this, HomeActivity.class), REQUEST_MAIN);
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The result is passed on only after checkPermissions has created the requester.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Reopens the splash with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing
     * splash instance, and marks the launch as a logout so the permissions are skipped.
     */
    public static void restartForLogout(BaseActivity activity) {
        Intent i = new Intent(activity, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("logout", true);
        activity.startActivity(i);
    }
}
