// Stand-in for RongCloud IMKit (not served): the kit's settings and registered message providers.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE;
    }

    public static class ConversationConfig {
        public boolean rc_media_selector_contain_video = true;
        public final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();

        public void addMessageProvider(BaseMessageItemProvider<?> provider) {
            providers.add(provider);
        }
    }

    public static class FeatureConfig {
        public Object getKitImageEngine() {
            // Always null in this stub, whereas IMKit gives the engine it loads images with.
            return null;
        }
    }
}
