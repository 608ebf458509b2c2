/*
 * Checks the picture picker end to end under Robolectric with native graphics: tapping a device
 * picture returns a copy of it as the single pick. Before each test, setUp starts Fresco once,
 * writes a 200×100 PNG to a temporary folder and registers MediaStoreProvider under the media
 * store authority, and that provider lists this one file. The test opens the picker for one
 * picture, waits until both grid tiles are laid out, taps the picture and reads the activity's
 * result. waitUntil advances the main looper and sleeps in turns, so the picker's background work
 * can finish.
 */
package com.belvebex.library.picture.picker;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.pridera.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker, opened as the upload screens open it (one picture, no crop), lists the device's
 * pictures; tapping one returns it at once as a copy within the size limits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturePickerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Static because Robolectric, not the test instance, creates the provider that reads it; setUp
     * assigns it before registering the provider.
     */
    private static File devicePicture;

    /** The device's media store, holding the one picture made by the test. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Projection, selection and sort order are ignored, so every query the picker makes
            // gets the same single row with the file's path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{devicePicture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fresco stays initialized across tests in the same JVM, so it is set up only once;
        // SoLoader is put in test mode before Fresco, which uses it, starts.
        if (!Fresco.hasBeenInitialized()) {
            SoLoader.setInTestMode();
            Fresco.initialize(app);
        }
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                image.setRGB(x, y, x < 100 ? 0x2E7D32 : 0xF9A825);
            }
        }
        devicePicture = folder.newFile("shot.png");
        ImageIO.write(image, "png", devicePicture);
        // The provider is registered after the file exists, so its first query already finds a
        // real picture.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void tappingAPictureReturnsItAsTheOnePick() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicturePickerActivity.class);
        intent.putExtra("pickerCount", 1);
        Activity picker = Robolectric.buildActivity(PicturePickerActivity.class, intent).setup().get();

        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        // the camera tile and the device's picture
        waitUntil(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The result is read only once the picker is finishing, which follows the tap after
        // background work.
        waitUntil(picker::isFinishing);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<Uri> picked = shadow.getResultIntent().getParcelableArrayListExtra("pickerList");
        assertEquals(1, picked.size());
        File copy = new File(picked.get(0).getPath());
        // A different path shows that the pick is a copy, not the device's file.
        assertNotEquals(devicePicture.getAbsolutePath(), copy.getAbsolutePath());
        BufferedImage returned = ImageIO.read(copy);
        assertNotNull("the pick is a picture", returned);
        // The copy keeps 200×100, so a picture within the limits is not scaled.
        assertEquals(200, returned.getWidth());
        assertEquals(100, returned.getHeight());
        // getRGB returns ARGB; masking with 0xFFFFFF drops the alpha byte before comparing.
        assertEquals(0xF9A825, returned.getRGB(150, 50) & 0xFFFFFF);
        assertTrue(picked.get(0).toString().startsWith("file:"));
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round moves the main looper's clock 20 ms, then sleeps 20 ms of real time; 500
        // rounds × 20 ms of sleep gives the 10 s in the failure message.
        for (int round = 0; round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met within 10 s");
    }
}
