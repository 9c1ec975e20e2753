// Stand-in for the QR scanning view (cn.bingoogolapple.qrcode), served only in a version whose
// Delegate differs from the app's: the camera is a device that can't be had here, so a frame comes
// from a setting on this machine — an image file named by the Java property "stub.camera" or the
// environment variable STUB_CAMERA — and is decoded with the served zxing core.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private final ScanBoxView scanBoxView;
    private boolean cameraOpen;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        String frame = System.getProperty("stub.camera", System.getenv("STUB_CAMERA"));
        cameraOpen = frame != null && new java.io.File(frame).isFile();
        if (!cameraOpen && delegate != null) delegate.onScanQRCodeOpenCameraError();
    }

    /** Decodes the camera's frame; a QR code found is reported once on the main thread. */
    public void startSpotAndShowRect() {
        if (!cameraOpen) return;
        Bitmap bitmap = BitmapFactory.decodeFile(System.getProperty("stub.camera", System.getenv("STUB_CAMERA")));
        if (bitmap == null) return;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            post(() -> {
                if (delegate != null && cameraOpen) delegate.onScanQRCodeSuccess(text);
            });
        } catch (Exception e) {
            // no code in this frame
        }
    }

    public void stopCamera() {
        cameraOpen = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** The frame drawn over the preview, with its hint text. */
    public static class ScanBoxView extends TextView {
        public ScanBoxView(Context context) {
            super(context);
        }

        public String getTipText() {
            return getText().toString();
        }

        public void setTipText(String tipText) {
            setText(tipText);
        }
    }
}
