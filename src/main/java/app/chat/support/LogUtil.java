/*
 * Logging entry points that take a message, a tag or a throwable; every method body is empty, so
 * calls produce no output.
 */
package app.chat.support;

public class LogUtil {
    public static void logMessage(String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
    }

    public static void log(String message) {
    }

    public static void log(String message, Throwable error) {
    }

    public static void logDebug(String tag, String message) {
    }
}
