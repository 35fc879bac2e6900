package com.garlenor.love.project.model.data;

import io.rong.imlib.model.MessageContent;

/**
 * A system tip in a chat, as HTML; its links are numbered 1 to 6.
 */
public class HtmlPushMessage extends MessageContent {
    public String content;

    /**
     * Stored as received. The HtmlPushMessageProvider registered in MyApp is what shows it in a
     * chat.
     */
    public HtmlPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
