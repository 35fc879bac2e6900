// Stand-in for RongCloud IMKit (not served): one conversation's messages with an input to send
// text and the plugin buttons of the extension config. Message kinds with a registered provider
// are drawn by it.
package io.rong.imkit.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.TextMessage;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {
    /** Names of chat users, by user id, as the app tells them. */
    public static final Map<String, UserInfo> USERS = new HashMap<>();
    private final List<UiMessage> messages = new ArrayList<>();
    private final Runnable refresh = this::refresh;
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private RecyclerView list;

    public static String nameOf(String userId) {
        UserInfo user = USERS.get(userId);
        return user != null && user.getName() != null && !user.getName().isEmpty() ? user.getName() : userId;
    }

    public static String summary(Context context, MessageContent content) {
        BaseMessageItemProvider provider = providerFor(content);
        return provider != null ? provider.getSummarySpannable(context, content).toString() : content.summary();
    }

    private static BaseMessageItemProvider providerFor(MessageContent content) {
        for (BaseMessageItemProvider<?> provider : RongConfigCenter.conversationConfig().providers) {
            if (provider.isMessageViewType(content)) {
                return provider;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        targetId = requireActivity().getIntent().getStringExtra(RouteUtils.TARGET_ID);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new MessageAdapter());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        RongExtension extension = new RongExtension(context);
        // The plugin buttons are plain buttons titled by obtainTitle; the drawable from
        // obtainDrawable is never used here, whereas IMKit shows it as the plugin's icon.
        List<IPluginModule> plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule plugin = plugins.get(i);
            Button button = new Button(context);
            button.setText(plugin.obtainTitle(context));
            int index = i;
            button.setOnClickListener(view -> plugin.onClick(this, extension, index));
            extension.addView(button);
        }
        LinearLayout input = new LinearLayout(context);
        EditText text = new EditText(context);
        text.setHint("输入消息");
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(view -> {
            if (text.getText().length() > 0) {
                RongIMClient.getInstance().sendMessage(type, targetId, TextMessage.obtain(text.getText().toString()));
                text.setText("");
            }
        });
        input.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        input.addView(send);
        root.addView(input);
        root.addView(extension);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().addChangeListener(refresh);
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        super.onStop();
    }

    private void refresh() {
        Conversation conversation = RongIMClient.getInstance().getConversation(type, targetId);
        if (conversation.unread > 0) {
            RongIMClient.getInstance().clearUnread(type, targetId);
            return;
        }
        messages.clear();
        for (io.rong.imlib.model.Message message : conversation.messages) {
            messages.add(new UiMessage(message));
        }
        list.getAdapter().notifyDataSetChanged();
    }

    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            BaseMessageItemProvider provider = providerFor(messages.get(position).getMessage().getContent());
            return provider == null ? -1 : RongConfigCenter.conversationConfig().providers.indexOf(provider);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 12, 24, 12);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView sender = new TextView(parent.getContext());
            row.addView(sender);
            ViewHolder content = viewType < 0 ? new ViewHolder(parent.getContext(), new TextView(parent.getContext()))
                    : RongConfigCenter.conversationConfig().providers.get(viewType).onCreateMessageContentViewHolder(row, viewType);
            row.addView(content.itemView);
            row.setTag(content);
            return new ViewHolder(parent.getContext(), row);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            UiMessage message = messages.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            TextView sender = (TextView) row.getChildAt(0);
            // The sender is shown as a text label, "我" or the target's name, where IMKit draws the
            // sender's portrait.
            sender.setText(message.getMessage().isSent() ? "我" : nameOf(targetId));
            sender.setGravity(message.getMessage().isSent() ? Gravity.END : Gravity.START);
            // Only tapping the label of a received message calls onUserPortraitClick, always with
            // the conversation's target. IMKit also calls it for the user's own portrait. This
            // fragment calls no other ConversationClickListener method.
            sender.setOnClickListener(view -> {
                ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener != null && !message.getMessage().isSent()) {
                    listener.onUserPortraitClick(view.getContext(), type, USERS.get(targetId), targetId);
                }
            });
            ViewHolder content = (ViewHolder) row.getTag();
            MessageContent body = message.getMessage().getContent();
            BaseMessageItemProvider provider = providerFor(body);
            if (provider == null) {
                ((TextView) content.itemView).setText(body.summary());
            } else {
                provider.bindMessageContentViewHolder(content, holder, body, message, position, messages, null);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
