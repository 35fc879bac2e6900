/*
 * Stores and reads the application Context in Config's shared store under the CONTEXT key;
 * getContext throws until Config is marked initialized.
 */
package app.config;

import android.content.Context;

public class AppContext {

  public static Config setContext(Context context) {
    Config.getInstance().getStore().put(ConfigKey.CONTEXT.name(), context);
    return Config.getInstance();
  }

  public static Context getContext() {
    return Config.getInstance().getValue(ConfigKey.CONTEXT.name());
  }
}
