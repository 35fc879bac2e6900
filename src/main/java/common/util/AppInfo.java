package common.util;

import com.blankj.utilcode.util.AppUtils;

/**
 * The installed app's version.
 */
public class AppInfo {
    public static int getVersionCode() {
        // The version code of the running package.
        return AppUtils.getAppVersionCode();
    }
}
