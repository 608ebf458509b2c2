/*
 * Feeds the picture list found by a scan into the picker grid, appending it after any pictures
 * already shown and refreshing the grid.
 */
package com.belvebex.library.picture.picker;

import java.util.ArrayList;

class ScanResultHandler implements PictureScanner.ScanCallback {
    final PicturePickerActivity activity;

    ScanResultHandler(PicturePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanned(ArrayList<PictureItem> result) {
        activity.pickerAdapter.addPictures(result);
    }
}
