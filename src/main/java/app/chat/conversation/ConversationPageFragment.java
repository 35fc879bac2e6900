/*
 * Single-conversation screen built on the chat kit's conversation fragment; onViewCreated adds
 * nothing beyond the superclass setup.
 */
package app.chat.conversation;

import android.os.Bundle;
import android.view.View;

import io.rong.imkit.conversation.ConversationFragment;

public class ConversationPageFragment extends ConversationFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
