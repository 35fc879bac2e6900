// Stand-in for RongCloud IMLib (not served): a message in a conversation.
package io.rong.imlib.model;

public class Message {
    private static int nextId = 1;
    /**
     * Ids count up from 1 within the process and sentTime is the local clock at construction; the
     * type argument is dropped.
     */
    private final int messageId = nextId++;
    private final String targetId;
    private final String senderUserId;
    private final boolean sent;
    private final long sentTime = System.currentTimeMillis();
    private final MessageContent content;

    public Message(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content,
            boolean sent) {
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.sent = sent;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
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
