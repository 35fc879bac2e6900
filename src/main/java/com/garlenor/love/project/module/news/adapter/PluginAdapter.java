/*
 * Shows each IPluginModule as one conversation_plugin_item row that displays only the module's
 * icon.
 */
package com.garlenor.love.project.module.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdalio.app.R;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

import java.util.List;

public class PluginAdapter  extends BaseQuickAdapter<IPluginModule, BaseViewHolder> {
    public PluginAdapter(List<IPluginModule> pluginModules) {
        super(R.layout.conversation_plugin_item, pluginModules);
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, IPluginModule group) {

        // The icon id comes from callkit's R class, and the drawable is obtained with the
        // adapter's context.
        baseViewHolder.setImageDrawable(io.rong.callkit.R.id.rc_ext_plugin_icon,group.obtainDrawable(mContext));
    }
}
