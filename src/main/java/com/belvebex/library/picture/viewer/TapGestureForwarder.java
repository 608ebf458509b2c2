/*
 * Relays each page's confirmed single tap to whatever gesture listener the adapter holds at that
 * moment, returning that listener's result.
 */
package com.belvebex.library.picture.viewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureForwarder extends GestureDetector.SimpleOnGestureListener {
    final PictureViewerAdapter adapter;

    TapGestureForwarder(PictureViewerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return adapter.gestureListener.onSingleTapConfirmed(e);
    }
}
