// Stand-in for RongCloud's chat server (not to be had): gives the app's server a chat token for each
// user, keeps each user's conversations, and delivers a message from one user to another: it
// lands in the receiver's conversation with its unread count, and reaches the client if the
// receiver is the user connected.
package io.rong.imlib;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongCloudServer {
    private static final Map<String, String> usersByToken = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();

    /** Starts the server afresh, with no users, as the app's server starts. */
    public static synchronized void start() {
        usersByToken.clear();
        conversations.clear();
    }

    /** The chat token of a user, as the app's server asks for it when the user signs in. */
    public static synchronized String getToken(String userId) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, userId);
        return token;
    }

    static synchronized String userOf(String token) {
        return usersByToken.get(token);
    }

    static synchronized Map<String, Conversation> conversationsOf(String userId) {
        return conversations.computeIfAbsent(userId, id -> new LinkedHashMap<>());
    }

    /** A private message sent by the app's server: both users' conversations show it. */
    public static void publish(String fromUserId, String toUserId, MessageContent content) {
        send(fromUserId, toUserId, content, true);
    }

    static Message send(String fromUserId, String toUserId, MessageContent content, boolean toSender) {
        Message sent = new Message(Conversation.ConversationType.PRIVATE, toUserId, fromUserId, content, true);
        Message received = new Message(Conversation.ConversationType.PRIVATE, fromUserId, fromUserId, content, false);
        synchronized (RongCloudServer.class) {
            conversation(fromUserId, toUserId).messages.add(sent);
            Conversation other = conversation(toUserId, fromUserId);
            other.messages.add(received);
            other.unread++;
        }
        if (toSender) {
            RongIMClient.getInstance().arrived(fromUserId, sent);
        }
        RongIMClient.getInstance().arrived(toUserId, received);
        return sent;
    }

    static Conversation conversation(String userId, String targetId) {
        return conversationsOf(userId).computeIfAbsent(Conversation.ConversationType.PRIVATE + ":" + targetId,
                key -> new Conversation(Conversation.ConversationType.PRIVATE, targetId));
    }
}
