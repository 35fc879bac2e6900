package app.chat.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.garlenor.love.project.module.news.ConversationActivity;
import com.obdalio.app.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class GiftPluginModule implements IPluginModule {


    /**
     * Supplies the icon and title for the gift entry in the conversation extension panel; a click
     * opens the conversation's gift dialog, and results are ignored.
     */
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_msg_cover_gift);
    }

    @Override
    public String obtainTitle(Context context) {
        return "送礼物";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        ConversationActivity activity = (ConversationActivity) currentFragment.requireActivity();
        activity.showGiftDialog(activity.targetId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
