// Stand-in for RongCloud IMKit (not served): the extension config in use.
package io.rong.imkit.conversation.extension;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private DefaultExtensionConfig config = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void setExtensionConfig(DefaultExtensionConfig config) {
        this.config = config;
    }

    public DefaultExtensionConfig getExtensionConfig() {
        return config;
    }
}
