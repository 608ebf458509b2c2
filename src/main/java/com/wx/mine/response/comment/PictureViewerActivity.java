/*
 * Uses the library picture viewer but makes the toolbar home button close the screen with
 * finishAfterTransition, so a shared-element return transition can play. Every other menu item is
 * passed to the library class.
 */
package com.wx.mine.response.comment;

import android.view.MenuItem;

/**
 * 图片浏览ViewerActivity
 */
public class PictureViewerActivity extends com.belvebex.library.picture.viewer.PictureViewerActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        if (item.getItemId() == android.R.id.home) {
            android.support.v4.app.ActivityCompat.finishAfterTransition(this);
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }
}
