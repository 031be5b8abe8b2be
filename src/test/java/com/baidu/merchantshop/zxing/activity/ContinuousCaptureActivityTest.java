/*
 * Checks the scanner under Robolectric. The test grants camera permission and opens the scanner
 * with the use_coupon link. It fires the preview surface's callbacks by hand and reads the
 * activity's private camera. Then it feeds two drawn QR frames at the camera's preview size. A URL
 * code brings a toast and leaves the scanner running. A voucher code starts the coupon
 * verification screen with the code under "qr_code" and finishes the scanner.
 */
package com.baidu.merchantshop.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.baidu.merchantshop.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Job 3: the scanner, opened as PageRouter opens use_coupon, reads the preview frames the camera
 * (Robolectric's) delivers; a code that is no voucher code is told and scanning goes on, a voucher
 * code goes to the voucher screen as "qr_code".
 */
@RunWith(RobolectricTestRunner.class)
public class ContinuousCaptureActivityTest {

    @Test
    public void voucherCodeInFrameOpensVoucherScreen() throws Exception {
        // The permission is granted before setup(), so the activity already holds it when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContinuousCaptureActivity.class)
                .setData(Uri.parse("bdmerchant://baidu.com/path?page=use_coupon"));
        ContinuousCaptureActivity activity = Robolectric.buildActivity(ContinuousCaptureActivity.class, intent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // The callbacks are called by hand so the activity runs its surface-created path before
        // the private camera field is read.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The field named "camera" is read by reflection; renaming it in the activity breaks this
        // line.
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        // Frames must match the preview size, since the activity reads them at that size.
        Camera.Size size = camera.getParameters().getPreviewSize();

        // The URL is no voucher code, so a toast is shown and the activity keeps scanning.
        shadowOf(camera).invokePreviewCallback(frame("https://shop.example/", size));
        assertEquals("请扫描有效二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A voucher code starts the verification screen with the code as the "qr_code" extra and
        // finishes the scanner.
        shadowOf(camera).invokePreviewCallback(frame("202400000006", size));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.baidu.merchantshop.coupon.CouponVerificationActivity", next.getComponent().getClassName());
        assertEquals("202400000006", next.getStringExtra("qr_code"));
        assertTrue(activity.isFinishing());
    }

    /**
     * A preview frame (luminance plane, then chroma) showing the text as a QR code on white.
     */
    private static byte[] frame(String text, Camera.Size size) throws Exception {
        // The code is drawn as a 300 by 300 module matrix.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // A full-resolution luminance plane plus half as much chroma; for example, 640 by 480
        // gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte starts at 0xFF, a white luminance plane.
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    // Dark modules are written as 0 into the luminance plane only, offset 170
                    // across and 90 down; the preview must be at least 470 wide and 390 tall or
                    // the writes wrap rows or overrun the array.
                    frame[(y + 90) * size.width + x + 170] = 0;
                }
            }
        }
        return frame;
    }
}
