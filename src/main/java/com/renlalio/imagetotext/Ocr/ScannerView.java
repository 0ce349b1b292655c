package com.renlalio.imagetotext.Ocr;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera preview. Its camera hands NV21 frames to the preview callback given to start().
 */
public class ScannerView extends SurfaceView {
    public Camera camera;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the camera on first use; frames then go to callback. */
    public void start(Camera.PreviewCallback callback) {
        if (camera == null) {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            try {
                camera.setPreviewDisplay(getHolder());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            camera.startPreview();
        }
        camera.setPreviewCallback(callback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
