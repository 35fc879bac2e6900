package app.debug;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The provider the app installs into ExtraData: values are kept in the app's preferences, so what
 * the debug tabs set is there again when they reopen.
 */
public class PrefsExtraDataProvider implements ExtraDataProvider {
    private final SharedPreferences prefs;

    public PrefsExtraDataProvider(Context context) {
        prefs = context.getSharedPreferences("debug_extra_data", Context.MODE_PRIVATE);
    }

    @Override
    public boolean putValue(String key, String value) {
        // commit writes synchronously, blocking the caller, and reports whether the value was
        // stored.
        return prefs.edit().putString(key, value).commit();
    }

    @Override
    public String getValue(String key) {
        // A key that was never set reads as an empty string, not null.
        return prefs.getString(key, "");
    }
}
