/*
 * Robolectric tests for the settings screens: binding a phone and a payout account, the notice,
 * privacy and charge switches, reporting, the black list, app updates and the privacy page. Each
 * test signs in a user from the backend store, drives a screen, then checks that user's record or
 * the store's lists. The notice, privacy and charge screens save when they are closed, so their
 * tests change switches and close the screen before checking. pickOption is shared with the
 * profile-editing test in MineTest to choose a value from a wheel dialog.
 */
package com.garlenor.love.project.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.garlenor.love.project.AppTestCase;
import com.garlenor.love.project.MyApp;
import com.garlenor.love.project.module.login.LoginActivity;
import com.garlenor.love.project.module.web.H5WebActivity;
import com.obdalio.app.R;
import com.obdalio.app.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.chat.support.AppConfigHelper;
import app.store.DatabaseManager;
import server.AppLauncher;
import server.Store;

public class SettingsTest extends AppTestCase {

    @Test
    public void boundPhoneShowsInSettingsAndABadNumberIsRefused() throws Exception {
        Store.User me = signInAs("set-1", 1);
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.constraint_layout1).performClick();
        BindPhoneActivity bind = open(BindPhoneActivity.class, awaitStartedActivity(settings));
        EditText phone = bind.findViewById(R.id.edit_phone);

        // Five digits is not a phone number, so the screen must stay open and the store's phone
        // must stay empty.
        phone.setText("12345");
        bind.findViewById(R.id.btn_next).performClick();
        awaitCondition(() -> !bind.isFinishing() && me.phone.isEmpty());
        phone.setText("13800138000");
        bind.findViewById(R.id.btn_next).performClick();

        awaitCondition(bind::isFinishing);
        assertEquals("13800138000", me.phone);
        SettingActivity again = open(SettingActivity.class, null);
        // The settings screen masks the middle of the number: 13800138000 keeps its first three
        // and last four digits, giving 138****8000.
        assertEquals("138****8000", again.tvPhone.getText().toString());
    }

    @Test
    public void noticeAndPrivacySwitchesAreSavedOnLeaving() throws Exception {
        Store.User me = signInAs("set-2", 1);
        NoticeSettingActivity notice = open(NoticeSettingActivity.class, null);
        // The loaded state is awaited first, so the change below is made on top of the loaded
        // settings.
        awaitCondition(() -> ((CompoundButton) notice.findViewById(R.id.switch1)).isChecked());
        ((CompoundButton) notice.findViewById(R.id.switch6)).setChecked(true);
        close(notice);
        PrivacySettingActivity privacy = open(PrivacySettingActivity.class, null);
        CompoundButton greet = privacy.findViewById(R.id.switch2);
        awaitCondition(greet::isChecked);
        greet.setChecked(false);
        close(privacy);

        // msg_shock is the store key that follows switch6, and allow_stranger_greet the one for
        // switch2. Each must reach the store once its screen is closed.
        awaitCondition(() -> Boolean.TRUE.equals(me.notice.get("msg_shock")));
        awaitCondition(() -> Boolean.FALSE.equals(me.privacy.get("allow_stranger_greet")));
    }

    @Test
    public void settingsThatFailedToLoadAreNotSavedOverTheUsersOwn() throws Exception {
        Store.User me = signInAs("set-11", 2);
        // Copies of the three maps are taken before any screen opens, to compare against at the
        // end.
        Map<String, Object> notice = new HashMap<>(me.notice);
        Map<String, Object> privacy = new HashMap<>(me.privacy);
        Map<String, Object> fee = new HashMap<>(me.fee);
        // With the IO scheduler replaced by a trampoline, each request runs where it is made, so
        // the three failed loads are done by idle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            MyApp.initHttp(app, "http://127.0.0.1:1");
            NoticeSettingActivity noticeScreen = open(NoticeSettingActivity.class, null);
            PrivacySettingActivity privacyScreen = open(PrivacySettingActivity.class, null);
            ChargeSettingActivity chargeScreen = open(ChargeSettingActivity.class, null);
            idle();
            // HTTP is restored before the screens close, so any save on close would really reach
            // the store. The maps staying equal shows that nothing was saved from screens whose
            // load failed.
            MyApp.initHttp(app, backend.url());
            close(noticeScreen);
            close(privacyScreen);
            close(chargeScreen);
        } finally {
            // reset() sits in finally so the default schedulers come back even when a step throws,
            // and later tests are not left on the trampoline.
            RxJavaPlugins.reset();
        }

        assertEquals(notice, me.notice);
        assertEquals(privacy, me.privacy);
        assertEquals(fee, me.fee);
    }

    @Test
    public void chargeSettingsKeepTheChosenFeeAndSwitch() throws Exception {
        Store.User me = signInAs("set-4", 2);
        ChargeSettingActivity charge = open(ChargeSettingActivity.class, null);
        CompoundButton video = charge.findViewById(R.id.switch_video);
        // The video switch starts on for this user and is awaited, so the change below follows the
        // load.
        awaitCondition(video::isChecked);

        charge.findViewById(R.id.constraint_layout1).performClick();
        // Index 1 in the text fee wheel is expected to be stored as a text_fee of 50.
        pickOption(1);
        video.setChecked(false);
        close(charge);

        // The switch is stored as a number, 0 for off, so it is compared through Number.
        awaitCondition(() -> ((Number) me.fee.get("video_fee_switch")).intValue() == 0);
        assertEquals(50, ((Number) me.fee.get("text_fee")).intValue());
    }

    @Test
    public void reportNeedsAReasonTextAndReachesTheServer() throws Exception {
        signInAs("set-5", 1);
        // Report reasons come from the config table, so the screen is opened only after entry (4,
        // 2) is in it.
        awaitCondition(() -> DatabaseManager.getInstance().queryConfig(4, 2) != null);
        ReportActivity report = open(ReportActivity.class,
                new Intent(app, ReportActivity.class).putExtra("USER_ID", "1002"));
        // Row 1 of the reasons is picked, and the stored report must carry type 2 for it.
        awaitRow(report.findViewById(R.id.recyclerview), 1).performClick();

        // Submitting with a reason but no text must send nothing.
        report.setToolbarRightTextClick();
        assertTrue(backend.store().reports.isEmpty());
        ((EditText) report.findViewById(R.id.edit_content)).setText("发广告");
        report.setToolbarRightTextClick();

        awaitCondition(() -> backend.store().reports.size() == 1);
        Map<String, Object> sent = backend.store().reports.get(0);
        // The USER_ID extra is the string "1002", but the store must hold rep_uid as the integer
        // 1002.
        assertEquals(1002, sent.get("rep_uid"));
        assertEquals(2, sent.get("type"));
        assertEquals("发广告", sent.get("content"));
    }

    @Test
    public void alipayAccountIsBound() throws Exception {
        Store.User me = signInAs("set-6", 2);
        BindAlipayActivity alipay = open(BindAlipayActivity.class, null);

        ((EditText) alipay.findViewById(R.id.edit_account)).setText("user@example.com");
        ((EditText) alipay.findViewById(R.id.edit_name)).setText("张三");
        // The next button sends the account and name, and the screen is expected to close once the
        // store marks the account bound.
        alipay.findViewById(R.id.btn_next).performClick();

        awaitCondition(alipay::isFinishing);
        assertTrue(me.alipayBound);
    }

    @Test
    public void blockedUserIsRemovedFromTheBlackList() throws Exception {
        Store.User me = signInAs("set-7", 1);
        // The blocked user 1001 is added straight to the store and shows in the list as 小鹿.
        me.blacks.add(1001);
        BlackListActivity blacks = open(BlackListActivity.class, null);

        awaitRowWith(blacks.findViewById(R.id.recyclerview), "小鹿").findViewById(R.id.tv_remove).performClick();

        awaitCondition(me.blacks::isEmpty);
        // Removal must clear both the store's list and the visible row.
        awaitCondition(() -> findText(blacks.getWindow().getDecorView(), "小鹿") == null);
    }

    @Test
    public void newVersionIsDownloadedFromTheServer() throws Exception {
        signInAs("set-8", 1);
        // Raising the server's version to 2 and reloading the config must store VERSION_CODE 2.
        // The read uses 1 as its default, so the wait only ends once the new value is in.
        backend.store().androidVersion = 2;
        AppConfigHelper.loadAppConfig();
        awaitCondition(() -> SPStaticUtils.getInt("VERSION_CODE", 1) == 2);
        SettingActivity settings = open(SettingActivity.class, null);

        // With a newer version known, constraint_layout9 shows an alert whose positive button
        // queues the download.
        settings.findViewById(R.id.constraint_layout9).performClick();
        awaitCondition(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE));
        awaitCondition(() -> downloads.getRequestCount() == 1);
        String url = shadowOf(downloads.getRequest(0)).getUri().toString();
        // The download URL must point under the backend's /files/ path and end in .apk. The URL
        // itself is the failure message.
        assertTrue(url, url.startsWith(backend.url() + "/files/") && url.endsWith(".apk"));
    }

    @Test
    public void privacyPageClosesWhenTheUserSignsIn() throws Exception {
        signInAs("set-9", 1);
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.constraint_layout6).performClick();
        Intent page = awaitStartedActivity(settings);
        // The privacy entry opens the web screen, passing the privacy URL from resources as
        // load_web_url.
        assertEquals(app.getString(R.string.privacy_url), page.getStringExtra("load_web_url"));
        H5WebActivity web = open(H5WebActivity.class, page);

        LoginActivity login = open(LoginActivity.class, null);
        // A sign-in code for a second account is delivered, and the activity the app starts for it
        // is built, which carries sign-in through.
        AppLauncher.sendWechatCode(app, "set-10");
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        // Signing in must close the open web page as well as the login screen.
        awaitCondition(web::isFinishing);
        assertTrue(login.isFinishing());
    }

    /** Picks the option at the index in the shown wheel and confirms it. */
    static void pickOption(int index) throws InterruptedException {
        // Waits until a dialog is showing, because the wheel dialog opens after the click that
        // asked for it.
        awaitCondition(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // If the dialog holds no NumberPicker, findWheel returns null and setValue throws a
        // NullPointerException.
        NumberPicker wheel = findWheel(dialog);
        wheel.setValue(index);
        ((TextView) dialog.findViewById(R.id.tv_finish)).performClick();
    }

    /**
     * Depth-first search that returns the first NumberPicker in child order, or null if the tree
     * has none. Leaf views skip the loop because its condition checks for a ViewGroup first.
     */
    private static NumberPicker findWheel(android.view.View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = findWheel(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
