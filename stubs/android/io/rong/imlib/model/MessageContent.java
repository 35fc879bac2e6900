// Stand-in for RongCloud IMLib (not served): the content of a message.
package io.rong.imlib.model;

public abstract class MessageContent {
    /**
     * Always false in this stub, unlike RongCloud's MessageContent, which returns the flag set
     * through setDestruct.
     */
    public boolean isDestruct() {
        return false;
    }

    /** The text a conversation list shows for this content. */
    public String summary() {
        return "[消息]";
    }
}
