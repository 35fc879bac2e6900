/*
 * Takes the default plugin list for the chat input, drops the file and location plugins, and
 * appends the gift plugin.
 */
package app.chat.widget;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.location.plugin.CombineLocationPlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class GiftExtensionConfig extends DefaultExtensionConfig {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
       List<IPluginModule>  pluginModules = super.getPluginModules(conversationType, targetId);
        // Removing through the iterator avoids a ConcurrentModificationException; this needs the
        // list returned by the superclass to be modifiable.
        ListIterator<IPluginModule> it = pluginModules.listIterator();
        while (it.hasNext()) {
            IPluginModule iPluginModule = it.next();
            if (iPluginModule instanceof FilePlugin) {
                it.remove();
            }
            if (iPluginModule instanceof CombineLocationPlugin) {
                it.remove();
            }
        }

        // Added after the filtering loop, so it always ends up last in the list.
        pluginModules.add(new GiftPluginModule());
        return pluginModules;
    }
}
