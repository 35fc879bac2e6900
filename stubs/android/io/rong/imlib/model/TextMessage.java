// Stand-in for RongCloud IMLib (not served): a text message.
package io.rong.imlib.model;

public class TextMessage extends MessageContent {
    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    public String getContent() {
        return content;
    }

    @Override
    public String summary() {
        return content;
    }
}
