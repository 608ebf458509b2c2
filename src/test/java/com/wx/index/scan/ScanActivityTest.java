package com.wx.index.scan;

import android.app.Activity;
import android.content.Intent;

import com.belvebex.library.zxing.camera.FrameSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wx.AppTestBase;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.life.pay.LifePayActivity;
import com.wx.mine.login.LoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ScanActivityTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearCamera() {
        System.clearProperty(FrameSource.PROPERTY);
    }

    /** Puts a QR code of the text in front of the camera. */
    private void showToCamera(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        System.setProperty(FrameSource.PROPERTY, file.getAbsolutePath());
    }

    /** a merchant's pay code opens the pay screen for that merchant and staff; a goods code opens the goods; a member pay code the pay screen of its merchant; an unknown code is refused. */
    @Test
    public void scannedCodesOpenMerchantPayOrGoods_unknownCodeIsRefused() throws Exception {
        login("13800000001");
        showToCamera("http://www.store.example/wap/scan.html?type40=2&zfcode=ZF1001");
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup();
        ScanActivity scan = controller.get();
        grantRequestedPermissions(scan);

        Intent pay = waitForStarted(scan, LifePayActivity.class);
        assertEquals("L001", pay.getStringExtra("merchantId"));
        assertEquals("ST01", pay.getStringExtra("staffId"));
        assertEquals("王府井烤鸭店", pay.getStringExtra("merchantName"));
        assertEquals("ZF1001", pay.getStringExtra("zfCode"));

        // back on the scanner (it scans again when it comes to the front)
        showToCamera("http://www.store.example/wap/goods.html?type40=3&foodId=GD104");
        controller.pause().resume();
        Intent goods = waitForStarted(scan, GoodsDetailsActivity.class);
        assertEquals("104", goods.getStringExtra("goodsId"));

        // a member pay code opens the pay screen of its merchant (one of an earlier scan may still come in)
        showToCamera("http://www.store.example/wap/member-pnrec-ZF1002.html");
        controller.pause().resume();
        AtomicReference<Intent> memberPay = new AtomicReference<>();
        waitUntil(() -> {
            Intent next = shadowOf(scan).getNextStartedActivity();
            if (next != null && next.getComponent() != null && LifePayActivity.class.getName().equals(next.getComponent().getClassName())
                    && "S001".equals(next.getStringExtra("merchantId"))) memberPay.set(next);
            return memberPay.get() != null;
        });
        assertEquals("新东安服饰实体店", memberPay.get().getStringExtra("merchantName"));

        showToCamera("hello");
        controller.pause().resume();
        waitUntil(() -> "无法识别该二维码".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A merchant's code scanned without a login asks for one (with the code's referral) and opens the pay screen once logged in. */
    @Test
    public void aMerchantCodeWithoutLoginPaysAfterLogin() throws Exception {
        showToCamera("http://www.store.example/wap/scan.html?type40=2&zfcode=ZF1001");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup().get();
        grantRequestedPermissions(scan);
        Intent loginIntent = waitForStarted(scan, LoginActivity.class);
        assertEquals("RC1001", loginIntent.getStringExtra("recommend"));

        login("13800000001");
        shadowOf(scan).receiveResult(loginIntent, Activity.RESULT_OK, null);
        Intent pay = waitForStarted(scan, LifePayActivity.class);
        assertEquals("L001", pay.getStringExtra("merchantId"));
        assertEquals("ZF1001", pay.getStringExtra("zfCode"));
    }

    /** An unknown code is refused; the scanner tries again a second later only while it is on screen. */
    @Test
    public void afterARefusedCodeTheScannerStaysOffInTheBackground() throws Exception {
        showToCamera("hello");
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup();
        ScanActivity scan = controller.get();
        grantRequestedPermissions(scan);
        waitUntil(() -> "无法识别该二维码".equals(ShadowToast.getTextOfLatestToast()));

        showToCamera("http://www.store.example/wap/goods.html?type40=3&foodId=GD104");
        controller.pause();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Intent started; (started = shadowOf(scan).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }

        controller.resume();
        assertEquals("104", waitForStarted(scan, GoodsDetailsActivity.class).getStringExtra("goodsId"));
    }
}
