// Stand-in for RongCloud IMLib (not served): a message in a conversation.
package io.rong.imlib.model;

public class Message {
    private static int nextId = 1;
    private final int messageId = nextId++;
    private final String targetId;
    private final boolean sent;
    private final long sentTime = System.currentTimeMillis();
    private final MessageContent content;

    public Message(Conversation.ConversationType type, String targetId, MessageContent content, boolean sent) {
        this.targetId = targetId;
        this.content = content;
        this.sent = sent;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isSent() {
        return sent;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageContent getContent() {
        return content;
    }
}
