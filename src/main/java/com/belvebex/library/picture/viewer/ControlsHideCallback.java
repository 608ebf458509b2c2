/*
 * Hides the viewer's action bar whenever its handler delivers a message; msg.what is not checked,
 * and returning true marks every message as handled.
 */
package com.belvebex.library.picture.viewer;

import android.os.Handler;
import android.os.Message;

class ControlsHideCallback implements Handler.Callback {
    final PictureViewerActivity activity;

    ControlsHideCallback(PictureViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }

        return true;
    }
}
