package app.util;

/**
 * Shows a short toast.
 */
public class ToastUtils {
    public static void show(String message) {
        // This relies on the utility library being set up by Utils.init in MyApp.onCreate.
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }
}
