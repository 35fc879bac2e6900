package com.garlenor.love.project.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlenor.love.project.AppTestCase;
import com.garlenor.love.project.module.login.LoginActivity;
import com.obdalio.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.store.UserManager;
import server.Store;

public class MineTest extends AppTestCase {

    @Test
    public void logoutConfirmedClearsTheSessionAndOpensLogin() throws Exception {
        signInAs("mine-1", 1);
        SettingActivity settings = open(SettingActivity.class, null);

        settings.findViewById(R.id.tv_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView confirm = dialog.findViewById(R.id.easy_dialog_positive_btn);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();

        assertEquals(LoginActivity.class.getName(), awaitStartedActivity(settings).getComponent().getClassName());
        assertEquals("", UserManager.getInstance().getImToken());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void inviteCodeEnteredFromTheInvitePageIsSaved() throws Exception {
        Store.User me = signInAs("mine-2", 1);
        Store.User inviter = backend.store().users.get(1001);
        InviteFriendActivity invite = open(InviteFriendActivity.class, null);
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
        awaitCondition(() -> daily.tvSignReward.getText().toString().startsWith("今日签到可获得10"));

        daily.recyclerView.getChildAt(0).performClick();

        awaitCondition(() -> me.signedDays == 1);
        awaitCondition(() -> daily.tvSignReward.getText().toString().startsWith("明日签到可获得20"));
        DailyRewardActivity reopened = open(DailyRewardActivity.class, null);
        awaitCondition(() -> reopened.tvSignReward.getText().toString().startsWith("明日签到可获得20"));
    }
}
