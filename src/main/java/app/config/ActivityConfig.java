package app.config;

/**
 * A screen's settings, filled by BaseActivity.updateActivityConfig before the screen is built: the
 * flags of ConfigFlags plus the toolbar and the status bar, which are on unless a screen turns
 * them off. Screens set the toolbar under several names.
 */
public class ActivityConfig extends ConfigFlags {
    public boolean toolbarEnabled = true;
    public boolean statusBarEnabled = true;

    public boolean getToolbarEnabled() {
        return toolbarEnabled;
    }

    public void setToolbarEnabled(boolean enabled) {
        toolbarEnabled = enabled;
    }

    /**
     * setTitleBarEnabled, setShowTitleBar, setShowToolbar and setTitleVisible all set
     * toolbarEnabled, so the last call wins.
     */
    public void setTitleBarEnabled(boolean enabled) {
        setToolbarEnabled(enabled);
    }

    public void setShowTitleBar(boolean enabled) {
        setToolbarEnabled(enabled);
    }

    public void setShowToolbar(boolean enabled) {
        setToolbarEnabled(enabled);
    }

    public void setTitleVisible(boolean enabled) {
        setToolbarEnabled(enabled);
    }

    public void setStatusBarEnabled(boolean enabled) {
        statusBarEnabled = enabled;
    }

    public void setUseEventBus(boolean enabled) {
        // Same as setEventBusEnabled of ConfigFlags.
        setEventBusEnabled(enabled);
    }
}
