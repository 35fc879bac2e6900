/*
 * Holds at most one platform Camera. openCamera must come first, then setPreviewTexture and
 * startPreview, and every other method does nothing while no camera is open. openCamera calls
 * releaseCamera itself, so switching cameras frees the old one first.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;

/** The beauty camera's device: the platform camera, previewing into the screen's texture. */
public class CameraController {
    private final CameraActivity activity;
    private Camera camera;

    public CameraController(CameraActivity activity) {
        this.activity = activity;
    }

    /** Opens the camera (0 back, 1 front) with the preview size closest to the one asked for. */
    public void openCamera(int cameraId, int width, int height) {
        releaseCamera();
        camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            // Distance is the sum of the width and height differences. Asked for 1280x720,
            // 1920x1080 scores 1000 and 1280x960 scores 240, so 1280x960 wins. Ties keep the size
            // listed first.
            if (best == null || Math.abs(size.width - width) + Math.abs(size.height - height)
                    < Math.abs(best.width - width) + Math.abs(best.height - height)) {
                best = size;
            }
        }
        // With no supported sizes, the camera keeps its default size.
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        if (camera != null && texture != null) {
            try {
                camera.setPreviewTexture(texture);
            } catch (IOException e) {
                // A failure is only logged, and the preview then has no texture to draw into.
                e.printStackTrace();
            }
        }
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so that isOpened reports false and the other methods skip the device.
            camera = null;
        }
    }

    public boolean isOpened() {
        return camera != null;
    }
}
