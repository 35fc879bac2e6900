// Stand-in for RongCloud IMLib (not served): a conversation with one target.
package io.rong.imlib.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Conversation {
    public final ConversationType type;
    public final String targetId;
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    public boolean top;
    public int unread;

    public Conversation(ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    public enum ConversationType {
        PRIVATE, SYSTEM
    }
}
