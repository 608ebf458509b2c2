package com.belvebex.library.zxing;

import android.app.Activity;
import android.os.Looper;

import com.belvebex.library.zxing.camera.FrameSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner view of the scan screen reads a QR code that the camera sees, hands its text to the
 * listener once and stops; scanning again reads the next code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearCamera() {
        System.clearProperty(FrameSource.PROPERTY);
    }

    @Test
    public void decodesTheQrCodeTheCameraSeesThenWaitsUntilStartedAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanView scanView = new ScanView(activity);
        activity.setContentView(scanView);
        final List<String> read = new ArrayList<>();
        scanView.setOnScanResultListener(new f() {
            @Override
            public void a(ParsedResult rawResult) {
                read.add(rawResult.getDisplayResult());
            }
        });

        showToCamera("x?type40=3&foodId=GD12");
        scanView.a();
        waitForReads(read, 1);
        assertEquals("x?type40=3&foodId=GD12", read.get(0));

        // The view stopped after the read: a new code is not read until the screen starts it again.
        showToCamera("http://www.store.example/wap/member-pnrec-123.html");
        idle(Duration.ofMillis(1000));
        Thread.sleep(600);
        idle(Duration.ofMillis(20));
        assertEquals(1, read.size());

        scanView.a();
        waitForReads(read, 2);
        assertEquals("http://www.store.example/wap/member-pnrec-123.html", read.get(1));
        scanView.b();
    }

    private void showToCamera(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        System.setProperty(FrameSource.PROPERTY, file.getAbsolutePath());
    }

    private void waitForReads(List<String> read, int count) throws InterruptedException {
        for (int round = 0; round < 250; round++) {
            idle(Duration.ofMillis(20));
            if (read.size() >= count) {
                return;
            }
            Thread.sleep(20);
        }
        fail("nothing read within 10 s");
    }

    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
