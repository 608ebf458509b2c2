/*
 * Routes picker adapter events into the activity. A camera tap starts an image capture written to
 * a fresh picture's URI. In single mode, a checked picture ends picking at once by cropping or
 * compressing it.
 */
package com.belvebex.library.picture.picker;

import android.content.Intent;
import android.provider.MediaStore;

class ActivityPickerListener implements PickerAdapter.PickerListener {
    final PicturePickerActivity activity;

    ActivityPickerListener(PicturePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraClick() {
        activity.currentPicture = PictureItem.create();
        activity.showLoading();

        // The camera app writes the photo to the URI of the new currentPicture, so the activity's
        // result handling can read it from there.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.currentPicture.getOutputUri(activity));
        activity.startActivityForResult(cameraIntent, 1);
    }

    @Override
    public void onPictureChecked(PictureItem item, int count, int maxCount) {
        activity.updateSelectedCount(count, maxCount);

        if (activity.pickerAdapter.isSingleMode()) {
            activity.currentPicture = item;

            if (activity.cropEnabled) {
                activity.showLoading();
                activity.startCrop();
            } else {
                activity.compressTask.compress(activity.currentPicture);
            }
        }
    }
}
