package com.garlenor.love.project.module.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlenor.love.project.AppTestCase;
import com.garlenor.love.project.model.data.HtmlPushMessage;
import com.garlenor.love.project.module.home.MainActivity;
import com.garlenor.love.project.module.home.PersonCenterActivity;
import com.garlenor.love.project.module.mine.RealCertificationActivity;
import com.obdalio.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import app.chat.provider.HtmlPushMessageProvider;
import app.chat.support.GiftUtil;
import app.chat.support.RongImHelper;
import app.dialog.GiftDialogFragment;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.TextMessage;
import server.Store;

/**
 * Chat tests, run against the in-process chat server and backend.
 */
public class ChatTest extends AppTestCase {

    @Test
    public void textFromAnotherUserIsUnreadUntilTheConversationOpens() throws Exception {
        Store.User me = signInAs("chat-1", 1);
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.rl_news).performClick();

        // Published while the news tab is shown, so the badge and the row update with no screen
        // change.
        RongCloudServer.publish("1001", String.valueOf(me.uid), TextMessage.obtain("周末有空吗"));

        awaitCondition(() -> main.rlUnread.getVisibility() == View.VISIBLE);
        assertEquals("1", main.tvUnreadCount.getText().toString());
        TextView row = awaitText(main.getWindow().getDecorView(), "周末有空吗");
        // The row text carries the unread count as "  (1)" followed by a newline.
        assertTrue(row.getText().toString(), row.getText().toString().contains("  (1)\n"));

        row.performClick();
        ConversationActivity chat = open(ConversationActivity.class, awaitStartedActivity(main));
        awaitText(chat.getWindow().getDecorView(), "周末有空吗");
        // Opening the conversation clears the unread badge on the tab.
        awaitCondition(() -> main.rlUnread.getVisibility() == View.GONE);
    }

    @Test
    public void sentTextReachesTheOtherUserAndHistoryCanBeDeleted() throws Exception {
        Store.User me = signInAs("chat-6", 1);
        ConversationActivity chat = open(ConversationActivity.class, conversationWith("1001"));
        View root = chat.getWindow().getDecorView();

        EditText input = (EditText) findEditText(root);
        input.setText("你好呀");
        awaitText(root, "发送").performClick();

        awaitText(root, "你好呀");
        chat.findViewById(R.id.tv_more).performClick();
        awaitDialogText("删除").performClick();
        awaitCondition(() -> findText(root, "你好呀") == null);

        // Connecting as user 1001 checks the receiving side: deleting local history must leave
        // that copy in place, still unread.
        RongImHelper.connect(backend.store().newToken(backend.store().users.get(1001)));
        Conversation received = RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE,
                String.valueOf(me.uid));
        assertEquals(1, received.unread);
        assertEquals("你好呀", ((TextMessage) received.messages.get(0).getContent()).getContent());
    }

    @Test
    public void giftFromAnotherUserArrivesAsAGiftMessage() throws Exception {
        Store.User me = signInAs("chat-2", 1);
        Store.User sender = backend.store().users.get(1001);
        sender.coins = 100;
        // The gift list must be loaded first, so gift id 1 resolves to the name shown in the
        // message.
        awaitCondition(() -> GiftUtil.findGiftItemById(1) != null);
        ConversationActivity chat = open(ConversationActivity.class, conversationWith("1001"));

        String reply = postAs(sender, "/v1/city/send_gift", "{\"dst_uid\":" + me.uid + ",\"id\":1,\"count\":2}");

        assertTrue(reply, reply.contains("\"code\":200"));
        TextView gift = awaitText(chat.getWindow().getDecorView(), "送出礼物");
        // A count of 2 appears as "x2" after the gift name.
        assertEquals("送出礼物\n玫瑰x2", gift.getText().toString());
    }

    @Test
    public void htmlLinkOneOpensRealCertification() throws Exception {
        Store.User me = signInAs("chat-3", 1);
        // The link target "1" is the one that opens real certification, as the assertion below
        // shows.
        RongCloudServer.publish("system", String.valueOf(me.uid), new HtmlPushMessage("请先<a href=\"1\">实名认证</a>"));
        ConversationActivity chat = open(ConversationActivity.class, conversationWith("system"));

        awaitText(chat.getWindow().getDecorView(), "实名认证").performClick();

        assertEquals(RealCertificationActivity.class.getName(), awaitStartedActivity(chat).getComponent().getClassName());
    }

    @Test
    public void htmlRowReusedForAMessageWithoutALinkTakesNoTap() {
        HtmlPushMessageProvider provider = new HtmlPushMessageProvider();
        ViewHolder row = provider.onCreateMessageContentViewHolder(new FrameLayout(app), 0);

        // The same row is bound twice, first with a link and then without; the second bind must
        // remove the click listener left by the first.
        provider.bindMessageContentViewHolder(row, row, new HtmlPushMessage("请先<a href=\"1\">实名认证</a>"), null, 0, null, null);
        provider.bindMessageContentViewHolder(row, row, new HtmlPushMessage("欢迎来到这里"), null, 1, null, null);

        assertFalse(row.getView(R.id.rc_text).hasOnClickListeners());
    }

    @Test
    public void conversationWithoutATargetCloses() {
        signInAs("chat-8", 1);

        // The intent has no targetId extra.
        ConversationActivity chat = open(ConversationActivity.class, new Intent(app, ConversationActivity.class));

        assertTrue(chat.isFinishing());
    }

    @Test
    public void giftPluginOpensTheGiftDialog() throws Exception {
        signInAs("chat-4", 1);
        ConversationActivity chat = open(ConversationActivity.class, conversationWith("1001"));

        awaitText(chat.getWindow().getDecorView(), "送礼物").performClick();

        awaitCondition(() -> chat.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof GiftDialogFragment));
    }

    @Test
    public void actionGridLocksACallBelowItsIntimacy() throws Exception {
        signInAs("chat-7", 1);
        ConversationActivity chat = open(ConversationActivity.class, conversationWith("1001"));

        // Row 1 of the action grid is the voice call, which stays locked below an intimacy of 1.5.
        awaitRow(chat.mRecyclerView, 1).performClick();

        awaitDialogText("亲密度达到1.5℃才能解锁语音通话");
    }

    @Test
    public void profileVoiceCallNeedsOnlyTheVoiceFee() throws Exception {
        Store.User me = signInAs("chat-5", 1);
        me.coins = 300;
        // Intimacy is keyed "1001-<my uid>"; 2.0 is above the 1.5 lock.
        backend.store().intimacy.put("1001-" + me.uid, 2.0);
        PersonCenterActivity profile = open(PersonCenterActivity.class,
                new Intent(app, PersonCenterActivity.class).putExtra("USER_ID", "1001"));
        // Waits for the profile to load that intimacy before tapping the call button.
        awaitCondition(() -> "2.0".equals(profile.intimacy));

        profile.findViewById(R.id.tv_voice).performClick();

        awaitCondition(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        // The call dialog must appear, not the lock message, with 300 coins available.
        assertEquals("语音通话", shadowOf(call).getTitle().toString());
    }

    /**
     * Depth-first in child order; returns the first EditText found, or null if there is none.
     */
    private static View findEditText(View view) {
        if (view instanceof EditText) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Intent conversationWith(String targetId) {
        return new Intent(app, ConversationActivity.class).putExtra("targetId", targetId);
    }
}
