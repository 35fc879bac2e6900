/*
 * Shows the camera preview with MtSDK beauty effects on a GLSurfaceView and saves photos from it.
 * The camera writes into a SurfaceTexture over an OES texture, and each new frame asks the view to
 * draw. onDrawFrame then runs on the GL thread: it sets up the SDK texture when needed, renders
 * the beauty pass and draws it through the preview renderer. When a capture was asked for, it also
 * reads the result through the picture renderer into a buffer, which a background thread writes
 * out as a JPEG. Switching cameras flags an SDK reset and rebuilds the renderers, texture and
 * camera on the GL thread.
 */
package app.camera;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrovo.sdk.MtPictureRenderer;
import com.zenrovo.sdk.MtPreviewRenderer;
import com.zenrovo.sdk.MtSDK;
import com.zenrovo.sdk.egl.MtGLUtils;
import com.zenrovo.sdk.model.MtRotation;

import androidx.appcompat.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;
import app.beauty.data.SettingsStore;
import app.beauty.panel.ClassBeautyPanel;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraActivity extends AppCompatActivity implements GLSurfaceView.Renderer, View.OnClickListener {

    public GLSurfaceView glSurfaceView;

    public boolean isFrontCamera = true;
    public ImageView backButton, captureButton, switchCamButton;
    public int viewWidth;
    public int viewHeight;
    public HandlerThread captureThread;
    /**
     * Set on the UI thread and cleared by onDrawFrame, so a capture comes from the next drawn
     * frame.
     */
    public boolean captureRequested;
    public Handler captureHandler;
    public Handler uiHandler;

    /**
     * The preview is 1280x720 while the picture is 720x1280, with width and height swapped as a 90
     * or 270 degree turn gives.
     */
    public int previewWidth = 1280;
    public int previewHeight = 720;
    public int pictureWidth = 720;
    public int pictureHeight = 1280;


    public MtPreviewRenderer previewRenderer;
    public MtPictureRenderer pictureRenderer;
    public SurfaceTexture surfaceTexture;

    public MtRotation rotation;
    public CameraController controller;
    /**
     * sdkTextureReady says the SDK's OES texture is set up. needsReinit makes the next drawn frame
     * tear that texture down first.
     */
    public boolean sdkTextureReady;
    public boolean needsReinit;
    public int textureId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layout_mt_camera_activity);

        ClassBeautyPanel beautyPanel = new ClassBeautyPanel(CameraActivity.this);
        beautyPanel.attachClassSdk(MtSDK.get());
        beautyPanel.reveal();
        addContentView(beautyPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));



        controller = new CameraController(this);
        glSurfaceView = (GLSurfaceView) findViewById(ResourceIds.glSurfaceView);
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(this);
        // Draws only when requestRender is called, which the SurfaceTexture listener does for each
        // new camera frame.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // Saved images are written on this thread, off the UI and GL threads.
        captureThread = new HandlerThread("TakePicture");
        captureThread.start();
        captureHandler = new Handler(captureThread.getLooper());
        uiHandler = new Handler();

        switchCamButton = (ImageView) findViewById(ResourceIds.switchCam);
        captureButton = (ImageView) findViewById(ResourceIds.capture);
        backButton = (ImageView) findViewById(ResourceIds.btnBack);


        switchCamButton.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        captureButton.setVisibility(View.GONE);
        switchCamButton.setVisibility(View.GONE);
        // The panel tells over the bus when it covers the screen; the buttons show when it closes.
        RxBus.get().register(this);

        // On Android 6.0 and later, permissions are asked for once onCreate has returned, and the
        // camera starts from the result. Below that, permissions come with install and
        // onSurfaceCreated starts the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestCameraAndStoragePermissions();
                }
            },1);

        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    public final void requestCameraAndStoragePermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Request code 1 is the code onRequestPermissionsResult checks for.
        this.requestPermissions(permissionList.toArray(new String[0]), 1);
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, does nothing. Any denied
        // permission, whose code is nonzero, closes the screen.
        if (requestCode == 1 && grantResults.length > 0) {
            boolean cameraGranted = true;
            for (int grant : grantResults) {
                if (grant != 0) {
                    //都同意才允许
                    cameraGranted = false;
                }
            }
            if (cameraGranted) {
                startCamera();
            } else {
                finish();
            }
        }
    }

    public void startCamera() {
        // The front camera uses id 1 and a 270 degree turn, the back camera id 0 and 90. The
        // preview goes into the surfaceTexture made in onSurfaceCreated.
        rotation = isFrontCamera ? MtRotation.CLOCKWISE_270 : MtRotation.CLOCKWISE_90;

        controller.openCamera(isFrontCamera ? 1 : 0, previewWidth, previewHeight);
        controller.setPreviewTexture(surfaceTexture);
        controller.startPreview();
    }

    @Subscribe(tags = {@Tag("HIDE_BTN_CAPTURE")}, thread = EventThread.MAIN_THREAD)
    public void onPanelShown(Boolean shown) {
        captureButton.setVisibility(shown ? View.GONE : View.VISIBLE);
        switchCamButton.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Frees the SDK's OES texture and clears the flag, so any later draw would set it up
        // again.
        MtSDK.get().destroyRenderTextureOES();
        sdkTextureReady = false;
        // The camera goes back to the system, and the save thread ends once its queued saves ran.
        controller.releaseCamera();
        captureThread.quitSafely();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Errors from the camera are printed and dropped so the lifecycle call still completes.
        try {
            if (controller != null) {
                controller.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (controller != null) {
                controller.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook, run on the UI thread 100 ms after each capture.
     */
    public void onCaptureFinished() {

    }

    public final void saveBitmap(final int width, final int height, final ByteBuffer buffer) {
        captureHandler.post(new Runnable() {
            public void run() {
                // Copies 4 bytes per pixel from the buffer, so the buffer must hold at least
                // width*height*4 bytes.
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bmp.copyPixelsFromBuffer(buffer);
                // The millisecond timestamp gives each capture its own name unless two land in the
                // same millisecond.
                String filename = "MENG_" + System.currentTimeMillis() + ".jpg";
                // From Android 10 the image goes through MediaStore under the relative path below,
                // with no file path needed. If insert returns null, nothing is saved.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Zenrovo");

                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri != null) {
                        OutputStream fos = null;
                        try {
                            fos = getContentResolver().openOutputStream(uri);
                            if (fos != null) {
                                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Older versions let MediaStore store the bitmap, then ask the media scanner
                    // to pick it up.
                    MediaStore.Images.Media.insertImage(
                            getContentResolver(),
                            bmp,
                            filename,
                            null);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
                }
                // Frees the pixel memory once the image is written.
                bmp.recycle();
            }
        });
    }

    public final void switchCamera() {
        // Runs on the UI thread. The GL work below goes through queueEvent because the renderers
        // and textures must be made on the GL thread that owns the context.
        isFrontCamera = !isFrontCamera;
        // Set with the mirror flag, so a frame drawn before the queued event below reinitialises
        // the SDK with both.
        rotation = isFrontCamera ? MtRotation.CLOCKWISE_270 : MtRotation.CLOCKWISE_90;
        needsReinit = true;
        /*
         * 在GL线程上重新创建渲染器和OES纹理，并重新打开摄像头
         */
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                // The new renderers take the new camera side and reuse the last surface size from
                // onSurfaceChanged.
                previewRenderer = new MtPreviewRenderer(viewWidth, viewHeight);
                previewRenderer.create(isFrontCamera);

                pictureRenderer = new MtPictureRenderer(pictureWidth, pictureHeight);
                pictureRenderer.create(isFrontCamera);
                /*
                 * 美颜是在OES纹理上进行的，这里创建OES纹理
                 */
                textureId = MtGLUtils.getExternalOESTextureID();
                // A new OES texture and SurfaceTexture replace the old ones, and the listener
                // again requests a draw for each camera frame.
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        glSurfaceView.requestRender();
                    }
                });

                int cameraId = isFrontCamera ? 1 : 0;

                // The old camera is released before the other one is opened on the new texture.
                controller.releaseCamera();
                controller.openCamera(cameraId, previewWidth, previewHeight);
                controller.setPreviewTexture(surfaceTexture);
                controller.startPreview();
            }
        });
    }

    public final void requestCapture() {
        // The flag is read on the GL thread at the next draw, so several taps before then give one
        // picture.
        captureRequested = true;
    }

    private void setViewScale() {
        // Posted to the UI thread because onSurfaceChanged runs on the GL thread, and views must
        // be changed on the UI thread.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                dm = getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                // Scales the view up by the larger screen-to-view ratio, so it fills the screen
                // and crops the other side. A 1080x2340 screen with a 1080x2200 view gives ratios
                // of 1.0 and about 1.064, so the scale is 1.064.
                float v1 = (float) screenWidth / (float) viewWidth;
                float v2 = (float) screenHeight / (float) viewHeight;
                float scale = Math.max(v1, v2);
                glSurfaceView.setScaleX(scale);
                glSurfaceView.setScaleY(scale);
            }
        }, 1L);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        /*
         * 美颜是在OES纹理上进行的，这里创建OES纹理
         */
        textureId = MtGLUtils.getExternalOESTextureID();
        // Runs on the GL thread. The camera fills this texture, and each new frame requests a
        // draw.
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                glSurfaceView.requestRender();
            }
        });
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            startCamera();
        }




    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;

        // The renderers are rebuilt at each surface size change. The preview renderer matches the
        // surface, while the picture renderer keeps the fixed picture size.
        previewRenderer = new MtPreviewRenderer(width, height);
        previewRenderer.create(isFrontCamera);

        pictureRenderer = new MtPictureRenderer(pictureWidth, pictureHeight);
        pictureRenderer.create(isFrontCamera);

        setViewScale();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Nothing is drawn until the camera is open.
        if (controller.isOpened()) {
            // This is the reset switchCamera asks for: freeing the SDK texture means it is set up
            // again below with the new rotation and camera side.
            if (needsReinit) {
                MtSDK.get().destroyRenderTextureOES();
                sdkTextureReady = false;
                needsReinit = false;
            }
            /*
             * 初始化OES纹理处理SDK，设置预览宽高和角度，和是否是前置摄像头等参数
             */
            if (!sdkTextureReady) {
                // Settings are applied right before setup. If setup returns false, it is tried
                // again on the next draw.
                SettingsStore.getInstance().applySettings();
                sdkTextureReady = MtSDK.get().initRenderTextureOES(previewWidth, previewHeight, rotation, isFrontCamera, 5);
            }
            /*
             * 在这里进行美颜，通过SurfaceTexture.updateTexImage()更新得到的OES纹理，会在这个方法里进行美颜
             */
            int renderedTextureId = MtSDK.get().renderTextureOES(textureId);
            /*
             * 这里将处理过后的纹理送到渲染器
             */
            previewRenderer.render(renderedTextureId);
            /*
             * 在这里进行拍照
             */
            if (captureRequested) {
                captureRequested = false;
                // At 4 bytes per pixel, 720*1280*4 = 3,686,400 bytes, held in a direct buffer in
                // native byte order starting at position 0.
                int buffSize = pictureWidth * pictureHeight * 4;
                // A new buffer is made for each capture and handed to the save thread, so a later
                // capture does not overwrite one still being saved.
                ByteBuffer buffer = ByteBuffer.allocateDirect(buffSize);
                buffer.order(ByteOrder.nativeOrder());
                ((Buffer) buffer).position(0);
                pictureRenderer.takePicture(renderedTextureId, buffer);
                /*
                 * 将buffer里的图片保存到本地
                 */
                saveBitmap(pictureWidth, pictureHeight, buffer);
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onCaptureFinished();
                    }
                }, 100L);
            }

            // Latches the newest camera frame into textureId after rendering, so each draw
            // processes the frame latched by the previous draw.
            surfaceTexture.updateTexImage();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view id are ignored.
        int viewId = v.getId();
        if (viewId == ResourceIds.switchCam) {
            switchCamera();
        } else if (viewId == ResourceIds.capture) {
            requestCapture();
        }else if(viewId == ResourceIds.btnBack){
            finish();
        }
    }
}
