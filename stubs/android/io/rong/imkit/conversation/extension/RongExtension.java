// Stand-in for RongCloud IMKit (not served): the chat input with its plugin buttons.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {
    public RongExtension(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
