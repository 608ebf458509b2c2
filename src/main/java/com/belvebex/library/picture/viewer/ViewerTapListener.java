/*
 * Turns a confirmed single tap on a viewer page into toggling the action bar, and reports the tap
 * as consumed.
 */
package com.belvebex.library.picture.viewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ViewerTapListener extends GestureDetector.SimpleOnGestureListener {
    final PictureViewerActivity activity;

    ViewerTapListener(PictureViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        activity.toggleActionBar();

        return true;
    }
}
