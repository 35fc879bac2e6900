/*
 * Holds a static image path under external storage, built when the class loads.
 */
package app.chat.support;

import android.os.Environment;

public class StoragePaths {
    public static String storagePath = Environment.getExternalStorageDirectory() + "/image";
}
