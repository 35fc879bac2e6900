// Stand-in for RongCloud IMKit (not served): sends a picked picture into a conversation.
package io.rong.imkit.manager;

import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    /**
     * The original flag is ignored in this stub.
     */
    public void sendImage(Conversation.ConversationType type, String targetId, LocalMedia media, boolean original) {
        RongIMClient.getInstance().sendMessage(type, targetId, new MediaMessage("[图片]", media.getPath()));
    }
}
