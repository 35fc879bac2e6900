/*
 * Shows a list of ConversationData as icon rows. BaseQuickAdapter inflates
 * conversation_plugin_item for each entry and calls convert, which chooses the selected or normal
 * icon from the item's checked flag.
 */
package com.garlenor.love.project.module.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.ConversationData;

import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<ConversationData, BaseViewHolder> {

    public ConversationAdapter(List<ConversationData> list) {
        super(R.layout.conversation_plugin_item, list);
    }

    @Override
    public void convert(BaseViewHolder holder, ConversationData data) {
        // A change to the checked flag appears only after the row is bound again, for example
        // after the adapter is notified.
        if (data.isChecked()) {
            holder.setImageResource(R.id.rc_ext_plugin_icon, data.getSelectResId());
        } else {
            holder.setImageResource(R.id.rc_ext_plugin_icon, data.getNormalResId());
        }
    }
}
