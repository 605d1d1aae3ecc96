package com.garrorix.yiqihong.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Empty checks for strings, collections, maps and arrays.
 */
public class EmptyUtils {

    /** Null, an empty string, collection, map or array. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return TextUtils.isEmpty((CharSequence) obj);
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Covers arrays of any element type, primitive ones included, through reflection.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Any other object, such as a number, is never empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /** Shows text, or defaultText when text is empty. */
    public static void setNoEmptyTxt(TextView textView, String text, String defaultText) {
        if (textView != null) {
            // Whitespace-only text counts as not empty, so it is shown instead of defaultText.
            textView.setText(isEmpty(text) ? defaultText : text);
        }
    }
}
