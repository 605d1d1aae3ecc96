package com.garrorix.yiqihong.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for money: only digits and one decimal point, with at most digits places after it
 * (two unless setDigits says otherwise). An edit that breaks this is refused.
 */
public class MoneyValueFilter implements InputFilter {

    private int digits = 2;

    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after the edit, e.g. "12.3" with "4" typed at the end gives
        // "12.34".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Empty text and "12." also match; with digits 2, "12.345" does not.
        if (result.matches("\\d*(\\.\\d{0," + digits + "})?")) {
            return null;
        }
        // Giving back the replaced part leaves dest unchanged.
        return dest.subSequence(dstart, dend);
    }
}
