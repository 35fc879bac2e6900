package app.chat.support;

/**
 * Every method is a no-op; calls compile but nothing is logged.
 */
public class LogUtil {
    public static void logMessage(String str) {
    }

    public static void logInfo(String str, String str2) {
    }

    public static void logWarning(String str, String str2) {
    }

    public static void log(String str) {
    }

    public static void log(String str, Throwable error) {
    }

    public static void logDebug(String str, String str2) {
    }
}
