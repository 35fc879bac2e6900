package com.garlenor.love.project.model.data;

import io.rong.imlib.model.MessageContent;

/**
 * A chat message telling of a gift; content is {"id":gift id,"count":n}.
 */
public class GiftPushMessage extends MessageContent {
    public String content;

    /**
     * content is raw JSON. MyApp reads its "id" to play the gift.
     */
    public GiftPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
