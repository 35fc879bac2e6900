/*
 * Wraps the chat and call library. connect logs in with a token, and the conversation and call
 * methods open its screens for one target user. startConversation and fetchUserInfo both fill
 * ConversationFragment.USERS, which maps a user id to the name and avatar chat shows. Later puts
 * overwrite earlier ones, so a fetched profile replaces a title cached when the conversation
 * opened.
 */
package app.chat.support;

import android.content.Context;
import android.text.TextUtils;

import com.garlenor.love.project.model.data.PersonCenterData;

import java.util.HashMap;
import java.util.Map;

import app.http.HttpClient;
import app.http2.HttpCallback;
import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallCommon;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * The app's way into chat and calls: connecting with the session token, opening a private
 * conversation, starting a voice or video call, and telling chat a user's name and avatar.
 */
public class RongImHelper {

    public static void connect(String token) {
        // Both outcomes are ignored, so a failed connect gives no notice here.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public static void startConversation(Context context, String targetId, String title) {
        // The title is cached as the user's name with no avatar. An empty title leaves any
        // existing entry untouched.
        if (!TextUtils.isEmpty(title)) {
            ConversationFragment.USERS.put(targetId, new UserInfo(targetId, title, null));
        }
        // Always opens a private one-to-one conversation titled with the given name.
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public static void openConversation(Context context, String targetId, String title) {
        startConversation(context, targetId, title);
    }

    public static void startVoiceCall(Context context, String targetId) {
        // Opens the library's one-to-one call screen for audio. startVideoCall differs only in the
        // media type.
        RongCallKit.startSingleCall(context, targetId, RongCallCommon.CallMediaType.AUDIO);
    }

    public static void startVideoCall(Context context, String targetId) {
        RongCallKit.startSingleCall(context, targetId, RongCallCommon.CallMediaType.VIDEO);
    }

    /** Looks the user up on the backend so chat can show their name and avatar; "system" is no user. */
    public static void fetchUserInfo(String targetId) {
        // "system" is not a backend user, so no lookup is made.
        if ("system".equals(targetId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Any other id must be numeric, because parseInt throws NumberFormatException otherwise,
        // before a request is sent.
        params.put("uid", Integer.parseInt(targetId));
        HttpClient.post("/v1/user/profile").params(params).execute(new HttpCallback<PersonCenterData>() {
            @Override
            public void onHttpSuccess(PersonCenterData data) {
                // A missing profile leaves the cache as it was.
                if (data.getProfile() != null) {
                    ConversationFragment.USERS.put(targetId,
                            new UserInfo(targetId, data.getProfile().getNickname(), data.getProfile().getAvatar()));
                }
            }

            // Errors are ignored, and any earlier entry for this id stays.
            @Override
            public void onHttpError(String code, String message) {
            }
        });
    }
}
