/*
 * Keys for Config's store, used through name() as string keys.
 */
package app.config;

public enum ConfigKey {

  CONTEXT, IS_CONFIG;
  ConfigKey() {
  }
}
