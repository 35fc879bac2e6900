/*
 * Exercises the home feed, the gift and confession walls and another user's profile page against
 * the backend started by AppTestCase. Each test signs in a fresh user with its own code, opens
 * real activities and acts through clicks or dialog views. It then waits with awaitCondition until
 * the backend Store's record of that user shows the outcome, or until an intent has been started.
 * Tests set balances, photos or intimacy directly in the Store before a screen loads, and
 * openProfile waits for the profile data so later clicks act on a loaded page.
 */
package com.garlenor.love.project.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.love.project.AppTestCase;
import com.garlenor.love.project.MyApp;
import com.garlenor.love.project.module.common.ShowImageActivity;
import com.garlenor.love.project.module.mine.ReportActivity;
import com.garlenor.love.project.module.news.ConversationActivity;
import com.obdalio.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.chat.support.GiftUtil;
import app.dialog.RechargeDialogFragment;
import server.Store;

public class HomeTest extends AppTestCase {

    @Test
    public void sayHiNeedsCoinsThenOpensTheChat() throws Exception {
        Store.User me = signInAs("home-1", 1);
        MainActivity main = open(MainActivity.class, null);
        // Waits until the feed has bound the row showing 小鹿, then takes that row's greeting
        // button.
        View sayHi = awaitRowWith(main.findViewById(R.id.recyclerview), "小鹿").findViewById(R.id.iv_conversation);

        // The first tap comes before the test gives the user any coins, so it must bring up a
        // recharge dialog as a child fragment of the home fragment rather than send a greeting.
        sayHi.performClick();
        awaitCondition(() -> main.homeFragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof RechargeDialogFragment));
        me.coins = 100;
        sayHi.performClick();
        // One greeting to user 1001 costs 10 coins here: 100 before, 90 after.
        awaitCondition(() -> me.accosted.contains(1001));
        assertEquals(90, me.coins);
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Once the greeting is sent, the row's button turns selected, and a tap on it then opens
        // the conversation instead.
        awaitCondition(() -> rowWith(list, "小鹿") != null
                && rowWith(list, "小鹿").findViewById(R.id.iv_conversation).isSelected());
        awaitRowWith(list, "小鹿").findViewById(R.id.iv_conversation).performClick();

        assertEquals(ConversationActivity.class.getName(), awaitStartedActivity(main).getComponent().getClassName());
    }

    @Test
    public void quickVoiceMatchCallsAnOnlineUser() throws Exception {
        Store.User me = signInAs("home-2", 1);
        me.coins = 300;
        MainActivity main = open(MainActivity.class, null);

        // With 300 coins set before the screen opened, tapping quick voice match must end in an
        // alert dialog titled 语音通话.
        main.findViewById(R.id.iv_voice_speed).performClick();

        awaitCondition(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("语音通话", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void newUserTakesTheRedPackageThenGreetsRecommendedUsers() throws Exception {
        Store.User me = signInAs("home-3", 1);
        open(MainActivity.class, null);

        // A new user is shown a red package dialog on the main screen; the test waits for its
        // image view before tapping it.
        awaitCondition(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_red_pkg) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_red_pkg).performClick();
        // Taking the red package gives 100 coins, and the iv_know button then leads to a dialog
        // offering to greet recommended users.
        awaitCondition(() -> me.coins == 100);
        awaitCondition(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_know) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_know).performClick();
        awaitCondition(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_send_dashan) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_send_dashan).performClick();

        // Three users are greeted at once, and at 10 coins each the 100 from the red package drops
        // to 70.
        awaitCondition(() -> me.accosted.size() == 3);
        assertEquals(70, me.coins);
    }

    @Test
    public void giftWallAndConfessionWallShowGifts() throws Exception {
        Store.User me = signInAs("home-4", 1);
        me.coins = 1000;
        // Sends gift 3 to user 1001 through postAs, as from the user's own app, and requires code
        // 200 in the answer before the walls are opened.
        assertTrue(postAs(me, "/v1/city/send_gift", "{\"dst_uid\":1001,\"id\":3,\"count\":1}").contains("\"code\":200"));

        GiftWallActivity wall = open(GiftWallActivity.class, null);
        // The gift wall must show 跑车, 小鹿 and the sender's nickname, which signInAs set to 用户 plus
        // the uid.
        awaitText(wall.getWindow().getDecorView(), "跑车");
        awaitText(wall.getWindow().getDecorView(), "小鹿");
        awaitText(wall.getWindow().getDecorView(), me.nickname);
        ConfessionWallActivity confessions = open(ConfessionWallActivity.class, null);
        awaitText(confessions.getWindow().getDecorView(), "跑车 x1");
    }

    @Test
    public void profileLikeBlockAndReport() throws Exception {
        Store.User me = signInAs("home-5", 1);
        PersonCenterActivity profile = openProfile("1001");

        // Like and block must add 1001 to the user's likes and blacks in the Store, and report
        // must start ReportActivity carrying USER_ID 1001.
        profile.findViewById(R.id.iv_like).performClick();
        awaitCondition(() -> me.likes.contains(1001));
        profile.findViewById(R.id.tv_more).performClick();
        awaitDialogText("拉黑").performClick();
        awaitCondition(() -> me.blacks.contains(1001));
        // tv_more is tapped again because a fresh action dialog is needed for 举报.
        profile.findViewById(R.id.tv_more).performClick();
        awaitDialogText("举报").performClick();

        Intent report = awaitStartedActivity(profile);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1001", report.getStringExtra("USER_ID"));
    }

    @Test
    public void giftFromALockedCallGoesToTheProfile() throws Exception {
        Store.User me = signInAs("home-6", 1);
        me.coins = 100;
        // Waits for the gift list to hold id 2, so that the gift dialog opened later has that item
        // to list.
        awaitCondition(() -> GiftUtil.findGiftItemById(2) != null);
        PersonCenterActivity profile = openProfile("1001");

        // With no intimacy set for this pair, the video button gives the 解锁视频通话 dialog, and its
        // cancel button leads to the gift dialog listing 棒棒糖.
        profile.findViewById(R.id.tv_video).performClick();
        awaitDialogText("解锁视频通话");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        awaitDialogText("棒棒糖");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The gift rows listen to touches, so tapRow sends a down and an up event at the row's
        // centre instead of a click.
        tapRow(awaitRowWith(dialog.findViewById(R.id.recyclerview), "棒棒糖"));
        dialog.findViewById(R.id.btn_send).performClick();

        // Sending the gift takes 20 coins from the sender (100 down to 80) and credits user 1001
        // with 20 diamonds.
        awaitCondition(() -> backend.store().users.get(1001).diamonds == 20);
        assertEquals(80, me.coins);
    }

    @Test
    public void tappedBannerPhotoOpensInTheViewer() throws Exception {
        signInAs("home-7", 1);
        Store.User woman = backend.store().users.get(1001);
        woman.avatar = backend.url() + "/files/avatar.jpg";
        woman.images.addAll(Arrays.asList(backend.url() + "/files/a.jpg", backend.url() + "/files/b.jpg"));
        PersonCenterActivity profile = openProfile("1001");
        // An avatar plus two photos gives the banner three pages.
        awaitCondition(() -> profile.mBGABanner.getAdapter() != null && profile.mBGABanner.getAdapter().getCount() == 3);

        // Child 1 is tapped, and the viewer intent's position must point at a.jpg in picUrls; the
        // opened viewer then counts that photo 2/3, the second of three.
        profile.mBGABanner.getChildAt(1).performClick();

        Intent viewer = awaitStartedActivity(profile);
        assertEquals(ShowImageActivity.class.getName(), viewer.getComponent().getClassName());
        int position = viewer.getIntExtra("position", -1);
        assertEquals(backend.url() + "/files/a.jpg", viewer.getStringArrayListExtra("picUrls").get(position));
        ShowImageActivity shown = open(ShowImageActivity.class, viewer);
        assertEquals("2/3", ((TextView) shown.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void callButtonsFollowTheIntimacy() throws Exception {
        Store.User me = signInAs("home-8", 1);
        PersonCenterActivity mine = openProfile(String.valueOf(me.uid));
        mine.findViewById(R.id.tv_video).performClick();
        awaitDialogText("解锁视频通话");

        // The Store keys intimacy as the other uid, a dash, then the viewer's uid; a value of 1.5
        // with 1001 leaves voice unselected and video selected.
        backend.store().intimacy.put("1001-" + me.uid, 1.5);
        PersonCenterActivity profile = openProfile("1001");
        awaitCondition(() -> "1.5".equals(profile.intimacy));
        assertFalse(profile.findViewById(R.id.tv_voice).isSelected());
        assertTrue(profile.findViewById(R.id.tv_video).isSelected());
    }

    @Test
    public void feedAsksAgainForAPageThatFailedToLoad() throws Exception {
        signInAs("home-9", 1);
        for (int i = 0; i < 12; i++) {
            Store.User woman = backend.store().signIn("wx:home-9-" + i);
            woman.nickname = "女生" + i;
            woman.sex = 2;
        }
        // Requests run where they are made, so each page's answer is in before the next step.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            MainActivity main = open(MainActivity.class, null);
            RecyclerView list = main.findViewById(R.id.recyclerview);
            awaitCondition(() -> list.getAdapter().getItemCount() == 12);
            // Rows scrolled back into view are bound again, as when the user has scrolled far.
            list.setItemViewCacheSize(0);

            // Requests made while the feed is scrolled to row 11 go to an address where they fail,
            // so that page load fails.
            MyApp.initHttp(app, "http://127.0.0.1:1");
            awaitRow(list, 11);
            // Lets the failure be handled before the real backend URL is restored.
            idle();
            MyApp.initHttp(app, backend.url());
            // Scrolling back to row 0 and down to row 11 binds row 11 again, which must ask once
            // more for the page; the five rows it brings take the count from 12 to 17.
            awaitRow(list, 0);
            awaitRow(list, 11);

            awaitCondition(() -> list.getAdapter().getItemCount() == 17);
        } finally {
            // Resetting in finally restores the normal io scheduler even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Returns only once the screen's profile field is filled, so callers' clicks act on loaded
     * data.
     */
    private PersonCenterActivity openProfile(String userId) throws InterruptedException {
        PersonCenterActivity profile = open(PersonCenterActivity.class,
                new Intent(app, PersonCenterActivity.class).putExtra("USER_ID", userId));
        awaitCondition(() -> profile.profile != null);
        return profile;
    }
}
