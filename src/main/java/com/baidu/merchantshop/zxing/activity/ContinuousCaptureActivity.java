/*
 * Opens the camera only through startCamera, which needs a surface, the camera permission, no open
 * camera and an activity that is not finishing. onResume, surfaceCreated and the permission result
 * each try it, so whichever comes last opens the camera. stopCamera runs on pause, on surface
 * loss, on a valid code and on a failed open. Each preview frame is decoded in onPreviewFrame. A
 * 12-digit code stops the camera and opens the voucher screen by class name; any other text gives
 * one toast per distinct text.
 */
package com.baidu.merchantshop.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫一扫 (PageRouter's use_coupon, DataManager.getQRCode): decodes the camera's preview frames
 * with zxing until one holds a 12-digit voucher code, then hands it to the voucher screen as its
 * extra "qr_code" and closes; 手动输入券码 opens that screen without a code.
 */
public class ContinuousCaptureActivity extends AppCompatActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "ContinuousCapture";
    /**
     * Named as a string, so a wrong class name shows up only when startActivity runs, as an
     * ActivityNotFoundException.
     */
    private static final String COUPON_ACTIVITY = "com.baidu.merchantshop.coupon.CouponVerificationActivity";
    /**
     * For example, "123456789012" is accepted, while "12345678901" and "12345678901A" are
     * rejected.
     */
    private static final int CODE_LENGTH = 12;
    private static final int CAMERA_REQUEST_CODE = 1;

    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder surfaceHolder;
    /**
     * Tracks whether the holder has a live surface. setPreviewDisplay needs one, so startCamera
     * waits for surfaceCreated.
     */
    private boolean hasSurface;
    private Camera camera;
    /**
     * The last rejected text, so a code held in view across many frames toasts only once. It is
     * never cleared, so the same wrong code scanned again later stays silent.
     */
    private String lastInvalidText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        setContentView(R.layout.activity_continuous_capture);
        surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        surfaceHolder.addCallback(this);
        findViewById(R.id.input_code_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCouponVerification(null);
            }
        });
        // When permission is already granted, the camera starts from onResume or surfaceCreated;
        // otherwise onRequestPermissionsResult starts it.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again rather than reading grantResults or requestCode. On a denial
        // it only toasts, and manual code entry still works.
        if (hasCameraPermission()) {
            startCamera();
        } else {
            Utils.showToast(getApplicationContext(), "请开启相机权限后扫码");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera on pause frees it for other apps; onResume reopens it if the
        // surface still exists.
        stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        hasSurface = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
        stopCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame's dimensions come from the camera's preview size, since the byte array carries
        // none.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text == null) {
            return;
        }
        if (text.length() == CODE_LENGTH && TextUtils.isDigitsOnly(text)) {
            // Stopped before leaving, so no later frame can open the voucher screen a second time.
            stopCamera();
            openCouponVerification(text);
        } else if (!text.equals(lastInvalidText)) {
            // Scanning goes on; the same wrong code is told once.
            lastInvalidText = text;
            Utils.showToast(getApplicationContext(), "请扫描有效二维码");
        }
    }

    /**
     * The text of the code in a preview frame (its luminance plane comes first), or null.
     */
    private String decode(byte[] data, int width, int height) {
        try {
            // The crop is the whole frame and it is not mirrored. Frames are decoded unrotated, as
            // the camera delivers them, regardless of the 90-degree display rotation.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Runs after every attempt, successful or not, so each frame starts from a fresh
            // reader state.
            reader.reset();
        }
    }

    private void openCouponVerification(String code) {
        Intent intent = new Intent();
        intent.setClassName(this, COUPON_ACTIVITY);
        if (code != null) {
            intent.putExtra("qr_code", code);
        }
        startActivity(intent);
        // Finishing removes the scanner from the back stack, so going back from the voucher screen
        // skips it.
        finish();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startCamera() {
        // These guards make repeated calls harmless: only the first call that meets every
        // condition opens the camera.
        if (camera != null || !hasSurface || !hasCameraPermission() || isFinishing()) {
            return;
        }
        try {
            camera = Camera.open();
            // Rotates only the on-screen preview; the frames passed to onPreviewFrame keep the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            LogUtil.E(TAG, "startCamera: " + e);
            // Releases a partly opened camera and sets it to null, so a later startCamera call can
            // try again.
            stopCamera();
            Utils.showToast(getApplicationContext(), "相机打开失败");
        }
    }

    private void stopCamera() {
        if (camera != null) {
            // The callback is removed before stopping, so no frame reaches onPreviewFrame after
            // the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
