/*
 * Keeps process-wide fragment settings in one lazily created instance. Its debug flag, mode and
 * default animator are read from a Config once, in the constructor. SupportDelegate reads
 * getMode() from this instance during onCreate and onPostCreate.
 */
package app.fragmentation;

import app.fragmentation.anim.AnimatorConfig;

public class Fragmentation {

    public boolean debug;
    /**
     * Every constructor call overwrites this initial value, so getInstance() never sees 2.
     */
    public int mode = 2;
    /**
     * @see #getDefaultAnimator()
     */
    public AnimatorConfig defaultAnimator;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile Fragmentation instance = null;

    public static Fragmentation getInstance() {
        if (instance == null) {
            synchronized (Fragmentation.class) {
                if (instance == null) {
                    // A fresh Config has debug false, mode 0 and a null animator, so the default
                    // instance has mode 0.
                    instance = new Fragmentation(new Config());
                }
            }
        }
        return instance;
    }

    public static class Config {

        public boolean debug;
        public int mode;
        public AnimatorConfig defaultAnimator;

        public static boolean isDebug(Config config) {
            return config.debug;
        }

        public static int getMode(Config config) {
            return config.mode;
        }

        public static AnimatorConfig getDefaultAnimator(Config config) {
            return config.defaultAnimator;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public Fragmentation(Config config) {

        debug = Config.isDebug(config);

        // 非 debug 时模式为 0
        mode = debug ? Config.getMode(config) : 0;
        defaultAnimator = Config.getDefaultAnimator(config);
    }

    public AnimatorConfig getDefaultAnimator() {
        return defaultAnimator;
    }

    public int getMode() {
        return mode;
    }

}
