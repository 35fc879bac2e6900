// Stand-in for RongCloud IMLib (not served): the chat client of the user whose token it connects
// with, over RongCloudServer. Listeners hear of every change and of each message that arrives.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private Map<String, Conversation> conversations = new LinkedHashMap<>();
    private String userId;
    private final List<Runnable> changeListeners = new ArrayList<>();
    private final List<OnReceiveMessageListener> receiveListeners = new ArrayList<>();
    private ConnectionStatusListener statusListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronous here: the token is resolved in this process, the status listener hears CONNECTED
     * and onSuccess runs before this returns, whereas IMLib connects over the network and calls
     * back later.
     */
    public void connect(String token, ConnectCallback callback) {
        String user = token == null ? null : RongCloudServer.userOf(token);
        if (user == null) {
            callback.onError(ErrorCode.TOKEN_INCORRECT);
            return;
        }
        userId = user;
        conversations = RongCloudServer.conversationsOf(user);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(user);
        changed();
    }

    public void logout() {
        userId = null;
        conversations = new LinkedHashMap<>();
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
        changed();
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        if (statusListener != null) {
            statusListener.onChanged(newStatus);
        }
    }

    /**
     * Returns at once and creates an empty conversation for an unknown target, whereas IMLib hands
     * the conversation to a ResultCallback.
     */
    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        synchronized (RongCloudServer.class) {
            return conversations.computeIfAbsent(type + ":" + targetId, key -> new Conversation(type, targetId));
        }
    }

    private List<Conversation> conversations() {
        synchronized (RongCloudServer.class) {
            return new ArrayList<>(conversations.values());
        }
    }

    /** Conversations, those set on top first, then the most recent. */
    public List<Conversation> getConversationList() {
        List<Conversation> list = conversations();
        list.sort((a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(lastTime(b), lastTime(a)));
        return list;
    }

    private static long lastTime(Conversation conversation) {
        return conversation.messages.isEmpty() ? 0 : conversation.messages.get(conversation.messages.size() - 1).getSentTime();
    }

    /**
     * Returns null with no error callback when no user is connected; otherwise the message is
     * already stored in both users' conversations when this returns.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        if (userId == null) {
            return null;
        }
        Message message = RongCloudServer.send(userId, targetId, content, false);
        changed();
        return message;
    }

    /** A message that the server delivered to a user: heard if that user is connected. */
    void arrived(String toUserId, Message message) {
        if (toUserId.equals(userId)) {
            main.post(() -> {
                for (OnReceiveMessageListener listener : new ArrayList<>(receiveListeners)) {
                    // left is always 0 here, since messages arrive one at a time.
                    listener.onReceived(message, 0);
                }
                changed();
            });
        }
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.add(listener);
    }

    public void clearUnread(Conversation.ConversationType type, String targetId) {
        getConversation(type, targetId).unread = 0;
        changed();
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : conversations()) {
            for (Conversation.ConversationType type : types) {
                if (conversation.type == type) {
                    count += conversation.unread;
                }
            }
        }
        return count;
    }

    public boolean deleteMessages(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(type + ":" + targetId);
        if (conversation == null) {
            return false;
        }
        conversation.messages.clear();
        conversation.unread = 0;
        changed();
        return true;
    }

    /**
     * An empty body in this stub, whereas IMLib sends the typing status to the target.
     */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    /**
     * A fixed value in this stub.
     */
    public int getVideoLimitTime() {
        return 300;
    }

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.run();
            } else {
                main.post(listener);
            }
        }
    }

    public enum ErrorCode {
        TOKEN_INCORRECT, UNKNOWN
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED(0, "Connect Success."), UNCONNECTED(-1, "Not connected.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
