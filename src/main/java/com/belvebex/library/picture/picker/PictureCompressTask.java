/*
 * Produces downscaled copies of picked pictures off the main thread and hands back one URI per
 * input, in input order. compress chooses the path: with no width or height limit it returns the
 * source URIs synchronously without onStart. Otherwise it runs the AsyncTask, which calls onStart,
 * then compressPictures in the background, then onFinish unless cancelled. Each picture is
 * measured to pick a power-of-two sample size, then decoded and re-encoded at quality 100 into a
 * new file; any failure falls back to the source URI.
 */
package com.belvebex.library.picture.picker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

class PictureCompressTask extends AsyncTask<PictureItem, Void, ArrayList<Uri>> {
    private int maxWidth;
    private int maxHeight;

    private CompressCallback callback;

    PictureCompressTask(int maxWidth, int maxHeight, CompressCallback callback) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.callback = callback;
    }

    void compress(PictureItem... items) {
        // Both limits at zero or below means no limit, so nothing is re-encoded.
        if (maxWidth <= 0 && maxHeight <= 0) {
            ArrayList<Uri> uris = new ArrayList<>();

            for (PictureItem item : items) {
                uris.add(item.getUri());
            }

            callback.onFinish(uris);
        } else {
            execute(items);
        }
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected ArrayList<Uri> doInBackground(PictureItem... items) {
        return compressPictures(items);
    }

    protected ArrayList<Uri> compressPictures(PictureItem... items) {
        ArrayList<Uri> uriResults = new ArrayList<>();

        Bitmap bitmap;
        FileInputStream input = null;
        FileOutputStream output = null;
        BitmapFactory.Options options;
        for (PictureItem source : items) {
            // Each output goes into a freshly created item, which is deleted again if any step
            // fails.
            PictureItem target = PictureItem.create();
            try {
                input = new FileInputStream(source.getPath());
                output = new FileOutputStream(target.getPath());
                // The bounds pass opens its own stream, so input is still at its start for the
                // real decode.
                options = decodeOptions(source.getPath());
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(input, null, options);
                // outMimeType comes from the bounds pass; PNG sources stay PNG and every other
                // type is written as JPEG.
                if ("image/png".equalsIgnoreCase(options.outMimeType)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                }

                uriResults.add(target.getUri());
            } catch (Exception e) {
                target.delete();

                uriResults.add(source.getUri());
            } catch (OutOfMemoryError e) {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own branch; it
                // falls back the same way.
                System.gc();
                target.delete();

                uriResults.add(source.getUri());
            } finally {
                closeQuietly(input);
                closeQuietly(output);
            }
        }

        return uriResults;
    }

    @Override
    protected void onPostExecute(ArrayList<Uri> result) {
        notifyResult(result);
    }

    protected void notifyResult(ArrayList<Uri> result) {
        if (!isCancelled()) {
            callback.onFinish(result);
        }
    }

    private BitmapFactory.Options decodeOptions(String path) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        FileInputStream input = null;
        try {
            input = new FileInputStream(path);
            BitmapFactory.decodeStream(input, null, options);
        } finally {
            closeQuietly(input);
        }

        // Doubles the sample size until both dimensions fit: a 4000×3000 image with maxWidth 1000
        // tries 1 (4000), then 2 (2000), and stops at 4 (1000). A limit of 0 or less is ignored on
        // that axis.
        int inSampleSize = 1;
        while (true) {
            if ((maxWidth > 0 && options.outWidth / inSampleSize > maxWidth) ||
                    (maxHeight > 0 && options.outHeight / inSampleSize > maxHeight)) {
                inSampleSize <<= 1;
            } else {
                break;
            }
        }

        options.inSampleSize = inSampleSize;
        return options;
    }

    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    interface CompressCallback {
        void onStart();

        void onFinish(ArrayList<Uri> result);
    }
}
