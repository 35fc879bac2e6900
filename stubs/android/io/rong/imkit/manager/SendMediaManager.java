// Stand-in for RongCloud IMKit (not served): sends a picked video into a conversation.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    /**
     * Context and duration are ignored; only a fixed label is sent, not a video message.
     */
    public void sendMedia(Context context, Conversation.ConversationType type, String targetId, Uri uri, long duration) {
        RongIMClient.getInstance().sendMessage(type, targetId, new MediaMessage("[视频]", uri.toString()));
    }
}
