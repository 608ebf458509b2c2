/*
 * Bridges compression progress to the activity. The loading indicator shows when a background
 * compression starts; on finish, the resulting URIs are returned under "pickerList" with RESULT_OK
 * and the activity closes.
 */
package com.belvebex.library.picture.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

class CompressResultHandler implements PictureCompressTask.CompressCallback {
    final PicturePickerActivity activity;

    CompressResultHandler(PicturePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void onFinish(ArrayList<Uri> uris) {
        activity.hideLoading();

        Intent data = new Intent();
        data.putExtra("pickerList", uris);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
