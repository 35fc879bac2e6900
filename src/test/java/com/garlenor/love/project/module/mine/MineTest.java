/*
 * Robolectric tests for the profile area: signing out, the shared alert dialog, invite codes,
 * daily sign-in and tasks, the mine tab, the like lists and profile editing. Each test signs in a
 * user held by the backend store and opens screens through the AppTestCase helpers. It then drives
 * their views by id or by visible text. Finally it checks both the UI and that user's record,
 * because the screens read and write the store over HTTP. Loads finish after a click returns, so
 * checks wait through awaitCondition and the other await helpers.
 */
package com.garlenor.love.project.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlenor.love.project.AppTestCase;
import com.garlenor.love.project.MyApp;
import com.garlenor.love.project.module.home.MainActivity;
import com.garlenor.love.project.module.login.LoginActivity;
import com.obdalio.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.chat.widget.EasyAlertDialog;
import app.store.UserManager;
import server.Store;

public class MineTest extends AppTestCase {

    @Test
    public void logoutConfirmedClearsTheSessionAndOpensLogin() throws Exception {
        signInAs("mine-1", 1);
        SettingActivity settings = open(SettingActivity.class, null);

        // The confirm dialog is taken as the newest dialog Robolectric has recorded, so no other
        // dialog may open between this click and the next line.
        settings.findViewById(R.id.tv_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView confirm = dialog.findViewById(R.id.easy_dialog_positive_btn);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();

        // Confirming must do three things: start the login screen, set the stored IM token to an
        // empty string, and finish the settings screen.
        assertEquals(LoginActivity.class.getName(), awaitStartedActivity(settings).getComponent().getClassName());
        assertEquals("", UserManager.getInstance().getImToken());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void buttonRelabelledOnAShownDialogKeepsItsLook() {
        signInAs("mine-9", 1);
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.tv_logout).performClick();
        EasyAlertDialog dialog = (EasyAlertDialog) ShadowDialog.getLatestDialog();
        // The look is sampled before relabelling: text size from the positive button and colour
        // from the negative one. Both must survive set calls made while the dialog is already
        // showing.
        float size = dialog.positiveButton.getTextSize();
        int color = dialog.negativeButton.getCurrentTextColor();

        dialog.setPositiveButton("好", null);
        dialog.setNegativeButton("不了", null);

        // A delta of 0 means the float size must be exactly equal, not merely close.
        assertEquals(size, dialog.positiveButton.getTextSize(), 0);
        assertEquals(color, dialog.negativeButton.getCurrentTextColor());
    }

    @Test
    public void screensWhoseDataFailsToLoadSaySo() throws Exception {
        signInAs("mine-10", 1);
        // Repointing HTTP at this local address makes the requests fail, and both screens are
        // opened after it, so their first load fails.
        MyApp.initHttp(app, "http://127.0.0.1:1");

        InviteFriendActivity invite = open(InviteFriendActivity.class, null);
        EditInfoActivity edit = open(EditInfoActivity.class, null);

        // The two screens fail differently: the invite page stays open and shows its load-failure
        // text, while the profile editor closes itself.
        awaitText(invite.getWindow().getDecorView(), "加载失败");
        awaitCondition(edit::isFinishing);
    }

    @Test
    public void inviteCodeEnteredFromTheInvitePageIsSaved() throws Exception {
        Store.User me = signInAs("mine-2", 1);
        // User 1001 comes from the store's seed data, and the save must link this user to its uid.
        Store.User inviter = backend.store().users.get(1001);
        InviteFriendActivity invite = open(InviteFriendActivity.class, null);
        // The invite image is clicked only once it is visible, which happens after the page has
        // loaded.
        awaitCondition(() -> invite.imageView5.getVisibility() == View.VISIBLE);

        invite.imageView5.performClick();
        Intent next = awaitStartedActivity(invite);
        EditInviteCodeActivity edit = open(EditInviteCodeActivity.class, next);
        ((EditText) edit.findViewById(R.id.edit_code)).setText(" " + inviter.inviteCode.toLowerCase() + " ");
        awaitText(edit.getWindow().getDecorView(), "提交").performClick();

        awaitCondition(edit::isFinishing);
        assertEquals(Integer.valueOf(inviter.uid), me.invitedBy);
    }

    @Test
    public void signingTodayTurnsTheRewardTextToTomorrow() throws Exception {
        Store.User me = signInAs("mine-3", 1);
        DailyRewardActivity daily = open(DailyRewardActivity.class, null);
        // Before signing, the reward line offers 10 for today.
        awaitCondition(() -> daily.tvSignReward.getText().toString().startsWith("今日签到可获得10"));

        // Clicking the first day row signs in: signedDays becomes 1, and the line switches to
        // tomorrow's reward of 20.
        daily.recyclerView.getChildAt(0).performClick();

        awaitCondition(() -> me.signedDays == 1);
        awaitCondition(() -> daily.tvSignReward.getText().toString().startsWith("明日签到可获得20"));
        // A freshly opened screen must show the same tomorrow text, so the signed state has to
        // survive reopening.
        DailyRewardActivity reopened = open(DailyRewardActivity.class, null);
        awaitCondition(() -> reopened.tvSignReward.getText().toString().startsWith("明日签到可获得20"));
    }

    @Test
    public void mineTabShowsTheCardAndOpensTheMenuScreens() throws Exception {
        Store.User me = signInAs("mine-4", 1);
        // Adding 1001 to this user's likes before the tab opens makes the like counter expect 1.
        me.likes.add(1001);
        MainActivity main = open(MainActivity.class, null);

        main.findViewById(R.id.ll_mine).performClick();
        TextView likes = main.findViewById(R.id.tv_me_like_num);
        awaitCondition(() -> "1".equals(likes.getText().toString()));
        // The id label uses a full-width colon before the uid.
        assertEquals("ID：" + me.uid, ((TextView) main.findViewById(R.id.tv_userid)).getText().toString());
        awaitRowWith(main.mineFragment.mRecyclerView, "我的钻石").performClick();
        assertEquals(MyDiamondActivity.class.getName(), awaitStartedActivity(main).getComponent().getClassName());
        // tv10 opens the list of users this user likes, marked by type 0, and the liked user 1001
        // shows there as 小鹿.
        main.findViewById(R.id.tv10).performClick();
        Intent liked = awaitStartedActivity(main);
        assertEquals(0, liked.getIntExtra("type", -1));

        MineLikeActivity list = open(MineLikeActivity.class, liked);
        awaitText(list.getWindow().getDecorView(), "小鹿");
    }

    @Test
    public void likesMeAndSeenMeListTheOtherUsers() throws Exception {
        Store.User me = signInAs("mine-8", 1);
        // Type 1 lists users who like this user, so 1001 gets this uid in its own likes. Type 2
        // lists visitors, fed by the seenBy map from uid to visit time.
        backend.store().users.get(1001).likes.add(me.uid);
        me.seenBy.put(1002, System.currentTimeMillis());

        MineLikeActivity likesMe = open(MineLikeActivity.class, new Intent(app, MineLikeActivity.class).putExtra("type", 1));
        awaitText(likesMe.getWindow().getDecorView(), "小鹿");
        MineLikeActivity seenMe = open(MineLikeActivity.class, new Intent(app, MineLikeActivity.class).putExtra("type", 2));
        awaitText(seenMe.getWindow().getDecorView(), "晴天");
    }

    @Test
    public void editedProfileIsSaved() throws Exception {
        Store.User me = signInAs("mine-5", 1);
        EditInfoActivity edit = open(EditInfoActivity.class, null);
        // Waiting for the stored nickname to appear shows the profile has loaded before any field
        // is changed.
        awaitCondition(() -> me.nickname.equals(edit.tvNick.getText().toString()));

        edit.findViewById(R.id.constraint_layout1).performClick();
        Intent nickScreen = awaitStartedActivity(edit);
        UpdateNickActivity nick = open(UpdateNickActivity.class, nickScreen);
        ((EditText) nick.findViewById(R.id.edit_nick)).setText("新名字");
        // The nick screen returns the new name as an activity result. Robolectric does not pass
        // that back on its own, so receiveResult delivers it to the editor.
        nick.setToolbarRightTextClick();
        shadowOf(edit).receiveResult(nickScreen, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        // constraint_layout6 opens the height wheel, and index 10 in it is expected to be stored
        // as height 160.
        edit.findViewById(R.id.constraint_layout6).performClick();
        SettingsTest.pickOption(10);
        edit.mEditIntro.setText("爱爬山");
        // Saving the editor must send all three changes, and the store is checked only after the
        // screen finishes.
        edit.setToolbarRightTextClick();

        awaitCondition(edit::isFinishing);
        assertEquals("新名字", me.nickname);
        assertEquals(160, me.height);
        assertEquals("爱爬山", me.intro);
    }

    @Test
    public void dailyTaskIsClaimedOnceDoneAndOtherwiseLeadsToIt() throws Exception {
        Store.User me = signInAs("mine-6", 1);
        me.coins = 10;
        // The greeting is posted straight to the backend so today's greet task is already done
        // when the reward screen loads. The response must carry code 200.
        assertTrue(postAs(me, "/v1/city/accost_friend", "{\"uid_list\":[1001]}").contains("\"code\":200"));
        DailyRewardActivity daily = open(DailyRewardActivity.class, null);

        // Claiming the finished greet task adds 10 coins, taking the balance from 10 to 20.
        awaitRowWith(daily.mRecyclerView1, "打个招呼").findViewById(R.id.iv_btn).performClick();
        awaitCondition(() -> me.coins == 20);
        // An unfinished task's button leads to the screen where it can be done, here the profile
        // editor.
        awaitRowWith(daily.mRecyclerView2, "完善资料").findViewById(R.id.iv_btn).performClick();

        assertEquals(EditInfoActivity.class.getName(), awaitStartedActivity(daily).getComponent().getClassName());
    }

    @Test
    public void inviteCodeIsCopiedAndThePosterSavedToTheAlbum() throws Exception {
        signInAs("mine-7", 1);
        // Storage permissions and an existing DCIM folder are set up first. Without mkdirs,
        // album.list() could return null and the checks below would throw.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM");
        album.mkdirs();
        InviteFriendActivity invite = open(InviteFriendActivity.class, null);
        // The invite code comes from the server, so copying is tried only once it is non-empty.
        awaitCondition(() -> !invite.inviteCode.isEmpty());

        invite.findViewById(R.id.iv7).performClick();
        // The clipboard is read after idle() so the copy has been carried out.
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(invite.inviteCode, clipboard.getText().toString());
        invite.findViewById(R.id.iv6).performClick();
        awaitDialogText("保存").performClick();

        // Saving the poster must add exactly one file to the album, named as a JPEG.
        awaitCondition(() -> album.list().length == 1);
        assertTrue(album.list()[0].endsWith(".jpg"));
    }
}
