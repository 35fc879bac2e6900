// Stand-in for RongCloud IMLib (not served): a conversation with one target.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    public final ConversationType type;
    public final String targetId;
    public final List<Message> messages = new ArrayList<>();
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
