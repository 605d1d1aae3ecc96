/*
 * Spells a whole number in Chinese numerals by splitting it into groups of four digits joined by
 * 万. below10000 spells each group, and negatives get 负 in front.
 */
package com.garrorix.yiqihong.utils;

/**
 * Whole numbers in Chinese numerals, e.g. 3 gives "三", 12 gives "十二", 105 gives "一百零五".
 */
public class NumberFormatUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String formatInteger(int number) {
        if (number < 0) {
            return "负" + formatInteger(-number);
        }
        if (number < 10000) {
            return below10000(number, true);
        }
        // Anything above 9999 has its upper part spelled recursively. For example, 120305 gives
        // "十二万" and leaves 305 as the low group.
        String high = formatInteger(number / 10000) + "万";
        int low = number % 10000;
        if (low == 0) {
            return high;
        }
        // A nonzero low group under 1000 has an empty thousands place, so a 零 goes in first. For
        // example, 120305 gives "十二万零三百零五".
        return high + (low < 1000 ? "零" : "") + below10000(low, false);
    }

    /**
     * leading: the number starts the text, so 10 to 19 read "十…" rather than "一十…".
     */
    private static String below10000(int number, boolean leading) {
        if (number == 0) {
            return DIGITS[0];
        }
        StringBuilder builder = new StringBuilder();
        String digits = String.valueOf(number);
        // zero records skipped zero digits. A single 零 is written only when the next nonzero digit
        // arrives, so runs of zeros count once and trailing zeros add nothing. For example, 1005
        // gives "一千零五" and 1200 gives "一千二百".
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                builder.append(DIGITS[0]);
                zero = false;
            }
            // 一 is dropped only for a leading tens digit: 15 gives "十五". Inside a larger number it
            // stays, so 10015 gives "一万零一十五".
            if (!(leading && i == 0 && digit == 1 && unit == 1)) {
                builder.append(DIGITS[digit]);
            }
            builder.append(UNITS[unit]);
        }
        return builder.toString();
    }
}
