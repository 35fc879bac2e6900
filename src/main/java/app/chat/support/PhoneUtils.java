package app.chat.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

/**
 * Small helpers: repeated taps, phone numbers shown masked, a view drawn into a bitmap, and the
 * wealth and glamour level icons.
 */
public class PhoneUtils {
    private static long lastClick;

    /** True when a tap comes less than a second after the last one, so it should be ignored. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The time is stored even for an ignored tap, so steady taps half a second apart keep
        // being ignored.
        boolean fast = now - lastClick < 1000;
        lastClick = now;
        return fast;
    }

    /** 13812345678 becomes 138****5678; an empty number stays empty. */
    public static String formatPhone(String phone) {
        // Numbers shorter than seven characters come back unmasked, and null becomes an empty
        // string.
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // A view that hasn't been laid out yet is measured without constraints and laid out at
            // the size it asks for.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max keeps createBitmap from failing on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The icon of a wealth (kind 1) or glamour (kind 2) level from 0 to 10. */
    public static int getLevelIconRes(Context context, int level, int kind) {
        // The level is clamped to 0..10, so 15 looks up the icon for 10. Any kind other than 1 is
        // treated as glamour. getIdentifier returns 0 when no drawable has that name.
        String name = (kind == 1 ? "ic_level_wealth_" : "ic_level_glamour_") + Math.max(0, Math.min(10, level));
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
