package com.belvebex.library.picture.picker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the JPEG and PNG pictures of the device's media store, newest first, off the main thread,
 * and hands them to the callback on the main thread.
 */
class PictureScanner {
    private final ContentResolver resolver;
    private final ScanCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    interface ScanCallback {
        void onScanned(ArrayList<PictureItem> result);
    }

    PictureScanner(ContentResolver resolver, ScanCallback callback) {
        this.resolver = resolver;
        this.callback = callback;
    }

    void scan() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PictureItem> pictures = query();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onScanned(pictures);
                    }
                });
            }
        }, "picture-scan").start();
    }

    private ArrayList<PictureItem> query() {
        ArrayList<PictureItem> pictures = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"},
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");
            if (cursor != null) {
                int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    if (path != null) {
                        pictures.add(new PictureItem(new File(path)));
                    }
                }
            }
        } catch (RuntimeException e) {
            // No media store to read (or no permission): the list stays as found so far.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pictures;
    }
}
