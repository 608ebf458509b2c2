package com.belvebex.library.picture.picker;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * One picture file: one found on the device, or a new file made for a camera shot, a crop or a
 * compressed copy (create()).
 */
class PictureItem {
    /** Where create() puts new files; set by the picker screen before it makes any. */
    static File directory;

    private static int sequence;

    private final File file;

    PictureItem(File file) {
        this.file = file;
    }

    /**
     * A new, not yet written file in the picker's folder.
     */
    static synchronized PictureItem create() {
        File folder = directory != null ? directory : new File(System.getProperty("java.io.tmpdir"));
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        String name = "IMG_" + System.currentTimeMillis() + "_" + (sequence++) + ".jpg";
        return new PictureItem(new File(folder, name));
    }

    String getPath() {
        return file.getAbsolutePath();
    }

    Uri getUri() {
        return Uri.fromFile(file);
    }

    /**
     * The address a camera or crop screen writes the picture to.
     */
    Uri getOutputUri(Context context) {
        return Uri.fromFile(file);
    }

    /**
     * A picture can be picked when its file is there and holds something.
     */
    boolean isValid() {
        return file.isFile() && file.length() > 0;
    }

    void delete() {
        file.delete();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PictureItem && ((PictureItem) other).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
