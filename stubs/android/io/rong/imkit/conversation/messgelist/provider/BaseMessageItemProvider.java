// Stand-in for RongCloud IMKit (not served): renders one kind of message content in a
// conversation, and its summary in the conversation list.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

public abstract class BaseMessageItemProvider<T extends MessageContent> {
    public final Config mConfig = new Config();

    public static class Config {
        public boolean showReadState;
        public boolean showContentBubble = true;
    }

    public abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    public abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content,
            UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    public abstract Spannable getSummarySpannable(Context context, T content);

    public abstract boolean isMessageViewType(MessageContent content);

    public abstract boolean onItemClick(ViewHolder holder, T content, UiMessage message, int position,
            List<UiMessage> list, IViewProviderListener<UiMessage> listener);
}
