/*
 * Opens the front camera when the preview surface exists and releases it when the surface goes
 * away, so the camera is held only while the preview can be shown. The face SDK gets the preview
 * size to prepare its frame buffer, then each buffered frame is passed to it with that width,
 * height and a fixed 0.
 */
package com.garlenor.love.project.module.mine;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obdalio.app.R;

import app.base.BaseFragment;
import app.config.ConfigFlags;
import face.auth.FaceAuthManager;

/**
 * The front camera's preview for the liveness check; every preview frame goes to the face SDK.
 */
public class CameraOverlapFragment extends BaseFragment implements SurfaceHolder.Callback {
    public SurfaceView mSurfaceview;
    public Camera camera;

    @Override
    public void updateConfig(ConfigFlags flags) {
        flags.stateViewEnabled = false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_camera_overlap;
    }

    @Override
    public void initView() {
        // Registering the callback here defers all camera work until surfaceCreated.
        mSurfaceview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            camera.setPreviewDisplay(holder);
            Camera.Size size = camera.getParameters().getPreviewSize();
            // Buffers are prepared before the buffered callback is set, since a buffered preview
            // callback only delivers frames into buffers added to the camera.
            FaceAuthManager.getInstance().prepareBuffer(camera, size.width, size.height);
            camera.setPreviewCallbackWithBuffer((data, source) ->
                    FaceAuthManager.getInstance().onPreviewFrame(data, source, size.width, size.height, 0));
            camera.startPreview();
        } catch (Exception noCamera) {
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public void releaseCamera() {
        if (camera != null) {
            // Clearing the callback first stops frames reaching the SDK while the preview stops;
            // setting camera to null makes a second call do nothing.
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
