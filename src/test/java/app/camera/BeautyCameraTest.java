/*
 * Robolectric tests of the camera screen and the video-call camera, driven by AppTestCase helpers
 * such as open, idle and awaitCondition. One test grants permissions, opens the beauty panel,
 * takes a picture and checks the MediaStore insert. Another closes the panel with its back button.
 * A third starts a video call from a profile and checks that the beauty SDK receives the camera
 * texture and drops it once the dialog is cancelled.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garlenor.love.project.AppTestCase;
import com.garlenor.love.project.module.home.PersonCenterActivity;
import com.obdalio.app.R;
import com.zenrovo.sdk.library.MtNative;

import app.beauty.panel.ClassBeautyPanel;
import server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;

public class BeautyCameraTest extends AppTestCase {

    @Test
    public void captureSavesThePictureToTheGallery() throws Exception {
        // A back camera is registered at index 0 and a front camera at index 1 before the activity
        // opens.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        CameraActivity camera = open(CameraActivity.class, null);
        idle();
        // The first permission asked for must be the camera; the grant below passes three granted
        // results with the same permission array.
        String[] asked = shadowOf(camera).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // The surface callbacks are called by hand with null GL arguments and a 720x1280 surface
        // before permissions are granted.
        camera.onSurfaceCreated(null, null);
        camera.onSurfaceChanged(null, 720, 1280);
        camera.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The panel is the content view's second child. A touch on it is what makes the capture
        // button appear.
        View panel = ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(1);
        assertTrue(panel instanceof ClassBeautyPanel);
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        awaitCondition(() -> camera.findViewById(R.id.capture).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.capture).performClick();
        // The test draws one frame by hand after the click, and only then waits for the gallery
        // insert.
        camera.onDrawFrame(null);

        ShadowContentResolver resolver = shadowOf(camera.getContentResolver());
        awaitCondition(() -> !resolver.getInsertStatements().isEmpty());
        ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("DCIM/Zenrovo", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("MENG_"));
        close(camera);
        // Closing the activity must also release the camera controller.
        assertFalse(camera.controller.isOpened());
    }

    @Test
    public void closingThePanelByItsBackButtonShowsTheCaptureButton() throws Exception {
        CameraActivity camera = open(CameraActivity.class, null);
        idle();
        ClassBeautyPanel panel = (ClassBeautyPanel) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(1);
        // The capture button starts out GONE, so seeing it turn VISIBLE proves the back button
        // closed the panel.
        assertEquals(View.GONE, camera.findViewById(R.id.capture).getVisibility());

        panel.classBackButton.performClick();

        awaitCondition(() -> camera.findViewById(R.id.capture).getVisibility() == View.VISIBLE);
    }

    @Test
    public void videoCallBeautifiesTheCameraFrameUnderThePanel() throws Exception {
        // The user gets 1000 coins and an intimacy of 5.0 with user 1001, stored under "1001-"
        // plus the uid. Waiting for the profile to show "5.0" ensures it has loaded before the
        // video button is tapped.
        Store.User me = signInAs("camera-2", 1);
        me.coins = 1000;
        backend.store().intimacy.put("1001-" + me.uid, 5.0);
        PersonCenterActivity profile = open(PersonCenterActivity.class,
                new Intent(app, PersonCenterActivity.class).putExtra("USER_ID", "1001"));
        awaitCondition(() -> "5.0".equals(profile.intimacy));

        profile.findViewById(R.id.tv_video).performClick();

        awaitCondition(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ViewGroup content = profile.findViewById(android.R.id.content);
        // The beauty panel is added as the content view's last child, on top of the call screen.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ClassBeautyPanel);
        assertTrue(CallCameraHelper.textureReady);
        assertEquals(1280, CallCameraHelper.width);
        // The SDK's recorded texture size, 1280x720, matches the width of 1280 kept by
        // CallCameraHelper.
        assertEquals("1280x720", MtNative.VALUES.get("texture2D"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // After the dialog's negative button and an idle pass, the SDK no longer holds a texture2D
        // value.
        assertNull(MtNative.VALUES.get("texture2D"));
    }
}
