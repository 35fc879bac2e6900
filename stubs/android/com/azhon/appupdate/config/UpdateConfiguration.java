// Stand-in for azhon's AppUpdate (not served): how an update is offered.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    public boolean forcedUpgrade;
    public boolean showNotification;

    /**
     * This, setJumpInstallPage and setShowBgdToast all ignore their argument here.
     */
    public UpdateConfiguration setEnableLog(boolean enableLog) {
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }
}
