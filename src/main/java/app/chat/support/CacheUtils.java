/*
 * Measures and empties the internal cache folder and, when present, the external one. Both jobs
 * walk the folder tree recursively.
 */
package app.chat.support;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders, and emptying them.
 */
public class CacheUtils {
    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        // getExternalCacheDir is null when external storage is unavailable, so that folder is
        // skipped.
        if (context.getExternalCacheDir() != null) {
            size += sizeOf(context.getExternalCacheDir());
        }
        // Converts bytes to megabytes with one decimal, so 1572864 bytes gives "1.5M". Locale.US
        // keeps the decimal point a dot.
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            delete(context.getExternalCacheDir());
        }
    }

    private static long sizeOf(File file) {
        // A missing entry counts as 0, and so does a folder whose listFiles returns null.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Empties a folder, keeping the folder itself. */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder's contents go first because File.delete fails on a non-empty folder. Failed
            // deletes are ignored.
            if (child.isDirectory()) {
                delete(child);
            }
            child.delete();
        }
    }
}
