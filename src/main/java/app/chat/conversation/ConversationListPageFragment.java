/*
 * Conversation-list screen that reuses the chat kit's list fragment; onCreate only forwards to the
 * superclass.
 */
package app.chat.conversation;

import android.os.Bundle;

import io.rong.imkit.conversationlist.ConversationListFragment;

public class ConversationListPageFragment extends ConversationListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
