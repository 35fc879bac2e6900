// Stand-in for RongCloud IMKit (not served): the plugins a conversation's input offers.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.location.plugin.CombineLocationPlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig {
    /**
     * Both arguments are ignored, whereas IMKit's default list also offers an image plugin.
     */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type, String targetId) {
        List<IPluginModule> modules = new ArrayList<>();
        modules.add(new FilePlugin());
        modules.add(new CombineLocationPlugin());
        return modules;
    }
}
