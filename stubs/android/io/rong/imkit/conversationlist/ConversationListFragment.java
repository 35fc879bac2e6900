// Stand-in for RongCloud IMKit (not served): the list of conversations, newest first, with the
// last message and the unread count; a tap opens the conversation.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Built in code with plain text rows (name, unread count in brackets, last message summary) and no
 * portraits or times, unlike IMKit's list; the whole list reloads on each change the client
 * reports between onStart and onStop.
 */
public class ConversationListFragment extends Fragment {
    private final List<Conversation> conversations = new ArrayList<>();
    private final Runnable refresh = this::refresh;
    private RecyclerView list;
    private TextView empty;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(32, 24, 32, 24);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Conversation conversation = conversations.get(position);
                String last = conversation.messages.isEmpty() ? ""
                        : ConversationFragment.summary(getContext(), conversation.messages.get(conversation.messages.size() - 1).getContent());
                String title = ConversationFragment.nameOf(conversation.targetId);
                ((TextView) holder.itemView).setText(title + (conversation.unread > 0 ? "  (" + conversation.unread + ")" : "")
                        + "\n" + last);
                holder.itemView.setOnClickListener(view -> RongIM.getInstance().startConversation(view.getContext(),
                        conversation.type, conversation.targetId, title));
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
        empty = new TextView(inflater.getContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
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
        conversations.clear();
        conversations.addAll(RongIMClient.getInstance().getConversationList());
        list.getAdapter().notifyDataSetChanged();
        empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
