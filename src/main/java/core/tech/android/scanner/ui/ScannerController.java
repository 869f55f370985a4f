/*
 * Shows the back camera's preview on a ScannerView and decodes frames from it with one
 * MultiFormatReader. Settings are kept in fields, and start writes them into the camera
 * parameters. Later zoom or torch changes reach an open camera through update. Frames arrive in
 * onPreviewFrame, are thinned out by interval, and each result or error goes to the ScanCallback
 * when one is set. stop releases the camera, so start can open it again.
 */
package core.tech.android.scanner.ui;

import android.content.Context;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import core.tech.android.scanner.decoder.FrameDecoder;
import core.tech.android.scanner.geometry.Rect;
import core.tech.android.scanner.geometry.Size;
import core.tech.android.scanner.scanmode.ScanMode;

/**
 * Drives the back camera into a ScannerView and decodes one preview frame per interval with
 * FrameDecoder; what is found goes to the ScanCallback.
 */
public final class ScannerController implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Both methods are called from onPreviewFrame, and onScanError also from surfaceCreated when
     * the preview display cannot be set.
     */
    public interface ScanCallback {

        void onScanResult(Result result);

        void onScanError(Exception e);
    }

    private final Context context;
    private final ScannerView view;
    /**
     * One reader serves every frame, so the hints from setFormats stay in force until the next
     * setFormats call.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Milliseconds between decodes, compared against SystemClock.uptimeMillis; with 0, every frame
     * is decoded.
     */
    private long interval;
    private boolean autoFocus;
    private ScanMode scanMode = ScanMode.CONTINUOUS;
    private ScanCallback scanCallback;
    private Camera camera;
    /**
     * Preview frame size as the camera parameters report it, read once in start.
     */
    private Size imageSize;
    /**
     * Degrees the preview is turned for the display; FrameDecoder gets the same value.
     */
    private int rotation;
    private boolean mirrored;
    /**
     * Uptime before which arriving frames are skipped.
     */
    private long nextDecodeTime;
    /**
     * Survives stop and start; start clamps it to the new camera's maxZoom.
     */
    private int zoom;
    /**
     * Stays 0 until start, so before then setZoom accepts only 0.
     */
    private int maxZoom;
    private boolean torch;

    public ScannerController(Context context, ScannerView view) {
        this.context = context;
        this.view = view;
        // Registering here means a surface created after start still gets the preview started
        // through surfaceCreated.
        view.getHolder().addCallback(this);
    }

    public void setFormats(List<BarcodeFormat> formats) {
        // The map holds only the format list, so any earlier hints on the reader are replaced.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setScanCallback(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    /**
     * Opens the back camera (the last one when there is none), turns the preview upright for the
     * display and starts it; does nothing while already started.
     */
    public void start() {
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The loop stops on the first back camera; with none, cameraId and info are left at the
        // last camera.
        int cameraId = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            cameraId = i;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
        }
        camera = Camera.open(cameraId);
        mirrored = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        int[] degrees = {0, 90, 180, 270};
        // getRotation returns 0 to 3, used as an index into degrees.
        int display = degrees[((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()];
        // Example: a back camera with orientation 90 on a display turned 90 gives (90 - 90 + 360)
        // % 360 = 0. A front camera with orientation 270 on an unturned display gives (360 - 270)
        // % 360 = 90.
        rotation = mirrored ? (360 - (info.orientation + display) % 360) % 360 : (info.orientation - display + 360) % 360;
        camera.setDisplayOrientation(rotation);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        imageSize = new Size(size.width, size.height);
        maxZoom = parameters.isZoomSupported() ? parameters.getMaxZoom() : 0;
        // A zoom chosen for an earlier camera is cut down to this camera's range.
        zoom = Math.min(zoom, maxZoom);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when it is asked for and listed; otherwise the camera keeps
        // its own focus mode.
        if (autoFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(apply(parameters));
        camera.setPreviewCallback(this);
        // Starts the preview at once; if the surface appears later, the callback registered in the
        // constructor runs this again.
        surfaceCreated(view.getHolder());
    }

    public void stop() {
        if (camera != null) {
            // The frame callback is cleared before the preview stops and the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // With camera null, start can open a camera again, and update and surfaceCreated do
            // nothing.
            camera = null;
        }
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        // Example: with maxZoom 10, values 0 to 10 are taken and 11 throws.
        if (zoom < 0 || zoom > maxZoom) {
            throw new IllegalArgumentException("Zoom " + zoom + " is out of 0.." + maxZoom);
        }
        this.zoom = zoom;
        update();
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public boolean isTorch() {
        return torch;
    }

    public void setTorch(boolean torch) {
        this.torch = torch;
        update();
    }

    /**
     * Reads the current parameters, adds zoom and torch, and writes them back. With no camera, the
     * values wait in their fields until start applies them.
     */
    private void update() {
        if (camera != null) {
            camera.setParameters(apply(camera.getParameters()));
        }
    }

    /**
     * Zoom and torch go to the camera only where it supports them.
     */
    private Camera.Parameters apply(Camera.Parameters parameters) {
        if (parameters.isZoomSupported()) {
            parameters.setZoom(zoom);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(torch ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        }
        return parameters;
    }

    /**
     * Decodes at most one frame per interval; a frame with no code is dropped silently.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long now = SystemClock.uptimeMillis();
        if (data == null || now < nextDecodeTime) {
            return;
        }
        // The next time is set before decoding. Example: with interval 500, a frame decoded at
        // uptime 1000 skips one at 1200 and lets one at 1510 through.
        nextDecodeTime = now + interval;
        Size viewSize = new Size(view.getWidth(), view.getHeight());
        try {
            // The view size is given as both sizes and the whole view as the frame, since the
            // ScannerView itself is the scanning frame.
            Result result = new FrameDecoder(data, imageSize, viewSize, viewSize,
                    new Rect(0, 0, viewSize.getWidth(), viewSize.getHeight()), rotation, mirrored).decode(reader);
            if (result != null && scanCallback != null) {
                scanCallback.onScanResult(result);
            }
        } catch (ReaderException notFound) {
            // no code in this frame
        } catch (Exception e) {
            // Any failure other than a missing code reaches the callback; without a callback it is
            // dropped.
            if (scanCallback != null) {
                scanCallback.onScanError(e);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A surface created before start, or after stop, starts nothing.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                if (scanCallback != null) {
                    scanCallback.onScanError(e);
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * The camera is not released here; the owner must call stop.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
