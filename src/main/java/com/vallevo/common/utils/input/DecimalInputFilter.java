package com.vallevo.common.utils.input;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets through only edits that leave a non-negative decimal number: at most maxIntegerDigits
 * before the point, at least minIntegerDigits before a point may be typed, and at most
 * min(maxFractionDigits, maxTotalFractionDigits) after it.
 */
public class DecimalInputFilter implements InputFilter {

    private final Pattern mPattern;

    public DecimalInputFilter(int maxIntegerDigits, int minIntegerDigits, int maxFractionDigits,
            int maxTotalFractionDigits) {
        int fraction = Math.min(maxFractionDigits, maxTotalFractionDigits);
        // With 6, 1, 2, 4: "123", "0.5", "12." and "" pass, while ".5" and "1.234" fail.
        mPattern = Pattern.compile("^(\\d{0," + maxIntegerDigits + "}|\\d{" + minIntegerDigits
                + "," + maxIntegerDigits + "}\\.\\d{0," + fraction + "})$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        // Judges the whole text as it would read after the edit, so pastes and deletions are
        // checked too.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Null keeps the edit as typed, and an empty string rejects it.
        return mPattern.matcher(result).matches() ? null : "";
    }
}
