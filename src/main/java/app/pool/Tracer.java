/*
 * Every method has an empty body, so callers may call beginSection and endSection in any order or
 * number without any effect.
 */
package app.pool;

/**
 * Tracing hooks that do nothing.
 */
public final class Tracer {

    public static void beginSection(String sectionName) {
    }

    public static void beginSectionWithArg(
            String sectionName, Object args1) {
    }

    public static void beginSectionWithArgs(
            String sectionName, Object arg1, Object arg2, Object arg3) {
    }

    public static void endSection() {
    }
}
