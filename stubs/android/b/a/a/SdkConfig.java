// Stand-in for the beauty SDK's settings (the SDK is not served): the address of its downloadable
// resources, the log switch and the folder that holds its files.
package b.a.a;

import android.content.Context;

import java.io.File;

public class SdkConfig {
    public static String resUrl = "";
    public static boolean logEnabled;

    public static String getRootDir(Context context) {
        return new File(context.getFilesDir(), "zenrovo").getAbsolutePath();
    }
}
