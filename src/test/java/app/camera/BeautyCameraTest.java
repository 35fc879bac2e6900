package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garlenor.love.project.AppTestCase;
import com.obdalio.app.R;

import app.beauty.panel.ClassBeautyPanel;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;

public class BeautyCameraTest extends AppTestCase {

    @Test
    public void captureSavesThePictureToTheGallery() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        CameraActivity camera = open(CameraActivity.class, null);
        idle();
        String[] asked = shadowOf(camera).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        camera.onSurfaceCreated(null, null);
        camera.onSurfaceChanged(null, 720, 1280);
        camera.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        View panel = ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(1);
        assertTrue(panel instanceof ClassBeautyPanel);
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        awaitCondition(() -> camera.findViewById(R.id.capture).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.capture).performClick();
        camera.onDrawFrame(null);

        ShadowContentResolver resolver = shadowOf(camera.getContentResolver());
        awaitCondition(() -> !resolver.getInsertStatements().isEmpty());
        ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("DCIM/Zenrovo", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("MENG_"));
    }
}
