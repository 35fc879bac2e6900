package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;

/**
 * Emptiness checks for lists, objects and text: null, an empty collection, map, array or text
 * count as empty.
 */
public class ListUtils {
    public static boolean isEmpty(Object value) {
        return ObjectUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isListNotEmpty(Object value) {
        return isNotEmpty(value);
    }

    /**
     * Tests only for null; an empty collection or empty text still counts as present.
     */
    public static boolean isObjectNotNull(Object value) {
        return value != null;
    }

    /**
     * Null text and zero-length text both give false.
     */
    public static boolean hasText(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}
