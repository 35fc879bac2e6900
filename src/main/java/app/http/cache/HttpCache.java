package app.http.cache;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;

/**
 * The HTTP response cache, kept in the app's cache folder.
 */
public class HttpCache {
    public final Cache cache;

    public HttpCache(Context context) {
        // Holds at most 10 MB (10 * 1024 * 1024 bytes). clearAllCache empties this folder too.
        cache = new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024);
    }
}
