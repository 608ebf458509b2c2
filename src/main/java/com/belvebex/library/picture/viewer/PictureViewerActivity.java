/*
 * Full-screen pager that shows a list of picture URIs starting at a given index. Its overlay
 * action bar is toggled by a single tap and hides itself 3 seconds after it appears. Setup reads
 * "viewerList", "viewPosition" and "viewerEdit" from the launching intent. In edit mode, a delete
 * action removes the current page and returns the remaining URIs under "viewerList". The handler
 * carries a single message code, 1, which ControlsHideCallback turns into hiding the bar.
 */
package com.belvebex.library.picture.viewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.belvebex.library.picture.R;

import java.util.ArrayList;

public class PictureViewerActivity extends android.support.v7.app.AppCompatActivity {
    private Handler handler;
    private ViewPager viewPager;
    private PictureViewerAdapter adapter;

    private boolean editMode;

    public PictureViewerActivity() {
        // Created in the constructor so the callback exists before onCreate; any message it
        // receives hides the bar.
        handler = new Handler(new ControlsHideCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getDelegate().requestWindowFeature(9);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawableResource(android.R.color.black);
        setContentView(R.layout.activity_picture_viewer);

        if (getSupportActionBar() != null) {
            android.support.v7.app.ActionBar actionBar = getSupportActionBar();
            actionBar.setBackgroundDrawable(new ColorDrawable(0x99000000));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // Starts hidden so the toggleActionBar call below shows it and schedules the
            // auto-hide.
            actionBar.hide();
        }

        Bundle args = getIntent().getExtras();
        // Without extras there is nothing to display, so the activity closes.
        if (args == null) {
            finish();
        } else {
            editMode = args.getBoolean("viewerEdit", false);

            setupViewPager(args.getParcelableArrayList("viewerList"),
                    args.getInt("viewPosition", 0));

            toggleActionBar();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (editMode) {
            menu.add(0, R.id.menuDelete, 0, getString(R.string.delete))
                    .setIcon(R.drawable.ic_picture_delete)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menuDelete) {
            // The result is reset after every delete, so the caller receives the current remaining
            // list; leaving without deleting sets no result here.
            adapter.removeItem(viewPager.getCurrentItem());

            Intent data = new Intent();
            data.putExtra("viewerList", adapter.getUris());
            setResult(Activity.RESULT_OK, data);

            // Deleting the last page closes the viewer.
            if (adapter.getCount() == 0) {
                finish();
            }
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    final void toggleActionBar() {
        if (getSupportActionBar() != null) {
            // Any pending auto-hide is dropped first so it cannot hide the bar right after a
            // manual toggle.
            handler.removeMessages(1);
            if (getSupportActionBar().isShowing()) {
                getSupportActionBar().hide();
            } else {
                getSupportActionBar().show();

                handler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    }

    private void setupViewPager(ArrayList<Uri> uris, int current) {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        adapter = new PictureViewerAdapter(this, uris);
        adapter.setGestureListener(new ViewerTapListener(this));
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(false, new DepthPageTransformer(this));
        viewPager.setCurrentItem(current, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops a pending hide so it does not run against a destroyed activity.
        handler.removeMessages(1);
    }
}
