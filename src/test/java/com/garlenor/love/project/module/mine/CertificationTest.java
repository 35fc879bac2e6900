/*
 * Tests the certification screens for a signed-in woman: which rows of the overview screen open a
 * screen, the real-person photo upload, the loading dialog when a request is refused or fails, and
 * the checks on the guest form. State is set either on the locally stored user through saveUser
 * before a screen opens or in the backend Store. Results are read from the Store's realAuth and
 * guestAuth, from started intents, and from toasts and dialogs.
 */
package com.garlenor.love.project.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.garlenor.love.project.AppTestCase;
import com.garlenor.love.project.model.data.UserData;
import com.obdalio.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.store.UserManager;
import server.Store;

public class CertificationTest extends AppTestCase {

    @Test
    public void certificationPageOpensOnlyWhatIsStillToDo() throws Exception {
        signInAs("cert-1", 2);
        UserData user = UserManager.getInstance().getUser();
        user.getInfo().setGuest_auth(2);
        user.getInfo().setReal_auth(3);
        // The changed user is saved before each open so that the new screen reads these states;
        // guest 2 shows 已认证, real 3 shows 审核中, and neither row then starts a screen.
        UserManager.getInstance().saveUser(user);
        CertificationActivity done = open(CertificationActivity.class, null);

        assertEquals("已认证", done.tvGuestState.getText().toString());
        assertEquals("审核中", done.tvZhenRenState.getText().toString());
        done.findViewById(R.id.constraint_layout1).performClick();
        done.findViewById(R.id.constraint_layout2).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Real auth 1 makes the real-person row start RealCertificationActivity.
        user.getInfo().setReal_auth(1);
        UserManager.getInstance().saveUser(user);
        CertificationActivity todo = open(CertificationActivity.class, null);
        todo.findViewById(R.id.constraint_layout2).performClick();
        assertEquals(RealCertificationActivity.class.getName(), awaitStartedActivity(todo).getComponent().getClassName());
    }

    @Test
    public void realPersonPhotoIsUploadedForReview() throws Exception {
        Store.User me = signInAs("cert-2", 2);
        File photo = new File(app.getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        RealCertificationActivity real = open(RealCertificationActivity.class, null);

        real.findViewById(R.id.iv_cover).performClick();
        Intent picker = awaitStartedActivity(real);
        // The picker intent gets an OK result carrying the Uri of the file written above, and idle
        // lets the screen apply it before btn_next uploads.
        shadowOf(real).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        real.findViewById(R.id.btn_next).performClick();

        // The backend sets realAuth to 3 for the upload, and the screen then finishes.
        awaitCondition(() -> me.realAuth == 3);
        awaitCondition(real::isFinishing);
    }

    @Test
    public void loadingGoesWhenACertificationRequestIsRefusedOrFails() throws Exception {
        signInAs("cert-4", 2);
        GuestCertificationActivity guest = open(GuestCertificationActivity.class, null);
        // With the backend up, a request with an empty pre-token must still end with the loading
        // dialog closed.
        guest.showDialogLoading();
        guest.requestPreToken("");
        awaitCondition(() -> !guest.mProgressDialog.isShowing());

        RealCertificationActivity real = open(RealCertificationActivity.class, null);
        // With the backend stopped, both the pre-token request and the real-person submit fail,
        // and both dialogs must close.
        backend.stop();
        guest.showDialogLoading();
        guest.requestPreToken("pre");
        real.showDialogLoading();
        real.submitRealAuth(backend.url() + "/files/me.jpg");

        awaitCondition(() -> !guest.mProgressDialog.isShowing() && !real.mProgressDialog.isShowing());
        // A dialog still showing when its screen is closed must be dismissed along with the
        // screen.
        real.showDialogLoading();
        close(real);
        assertFalse(real.mProgressDialog.isShowing());
    }

    @Test
    public void guestCertificationChecksTheIdThenStopsAtTheRefusedLicence() throws Exception {
        Store.User me = signInAs("cert-3", 2);
        // Camera and storage are granted up front, so no permission request interrupts the form.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GuestCertificationActivity guest = open(GuestCertificationActivity.class, null);
        ((EditText) guest.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) guest.findViewById(R.id.edit_id_card)).setText("12345");

        // A five-digit id number must be refused with the 身份证号码格式不正确 toast.
        guest.findViewById(R.id.btn_next).performClick();
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        // Runs what the first click queued, which ButterKnife needs before it takes another click.
        idle();
        Thread.sleep(1000);
        ((EditText) guest.findViewById(R.id.edit_id_card)).setText("11010519491231002X");
        guest.findViewById(R.id.btn_next).performClick();
        // A valid id leads to an agreement dialog, and confirming it moves on to the licence step.
        awaitDialogText("是否同意");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // The screen must stay open with its dialog closed and at least two dialogs shown, and
        // guestAuth in the Store must still be 0.
        awaitCondition(() -> !guest.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getShownDialogs().size() >= 2);
        assertEquals(0, me.guestAuth);
    }
}
