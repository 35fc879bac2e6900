// Stand-in for RongCloud IMKit (not served): the chat kit's entry point over the in-process
// client of RongIMClient.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static ConversationClickListener conversationClickListener;
    private final List<Runnable> unreadWatchers = new ArrayList<>();

    /**
     * Only the application context is kept and appKey is ignored, whereas IMKit's init sets the
     * SDK up with that key.
     */
    public static void init(Context context, String appKey) {
        IMCenter.getInstance().context = context.getApplicationContext();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /** Opens the conversation screen registered with RouteUtils. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Intent intent = new Intent(context, RouteUtils.conversationActivity);
        intent.putExtra(RouteUtils.TARGET_ID, targetId);
        intent.putExtra(RouteUtils.TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The callback runs at once on the calling thread, whereas IMKit's callbacks come back
     * asynchronously once the operation finishes.
     */
    public void deleteMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        callback.onSuccess(RongIMClient.getInstance().deleteMessages(type, targetId));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top,
            boolean needCreate, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().getConversation(type, targetId).top = top;
        callback.onSuccess(true);
    }

    public void addUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer,
            Conversation.ConversationType... types) {
        Runnable watcher = new Runnable() {
            @Override
            public void run() {
                observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(types));
            }

            @Override
            public boolean equals(Object other) {
                return other == observer || super.equals(other);
            }
        };
        unreadWatchers.add(watcher);
        RongIMClient.getInstance().addChangeListener(watcher);
        watcher.run();
    }

    public void removeUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer) {
        for (Runnable watcher : new ArrayList<>(unreadWatchers)) {
            if (watcher.equals(observer)) {
                unreadWatchers.remove(watcher);
                RongIMClient.getInstance().removeChangeListener(watcher);
            }
        }
    }
}
