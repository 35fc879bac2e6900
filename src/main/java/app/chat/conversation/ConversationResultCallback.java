/*
 * Boolean result callback for the IM client that keeps the conversation activity it was built
 * with; both the success and the error handlers return without acting.
 */
package app.chat.conversation;

import com.garlenor.love.project.module.news.ConversationActivity;

import io.rong.imlib.RongIMClient;

public class ConversationResultCallback extends RongIMClient.ResultCallback<Boolean> {
    public final ConversationActivity activity;

    public ConversationResultCallback(final ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean removed) {
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
