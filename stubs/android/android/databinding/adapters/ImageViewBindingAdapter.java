// Stand-in for android.databinding.adapters.ImageViewBindingAdapter of the Android data binding
// adapters (com.android.databinding:adapters), which no registry serves.
package android.databinding.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * Shows the picture at imageUri, read through the content resolver (ImageView.setImageURI's
     * decoder does not run on this machine); a picture that can't be read or decoded shows
     * nothing, as on a device.
     */
    public static void setImageUri(ImageView view, String imageUri) {
        Bitmap bitmap = null;
        if (imageUri != null) {
            try (InputStream in = view.getContext().getContentResolver().openInputStream(Uri.parse(imageUri))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
