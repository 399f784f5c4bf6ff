/*
 * Converts amounts to integer hundredths and back. parseMoney reads a decimal string into
 * hundredths. The multiply helpers scale an integer, round the product up or down to a whole
 * number, then divide by 100.
 */
package com.vallevo.common.utils.g;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Money {

    private Money() {

    }

    public static float ceilMultiply(int fillerAt, float fillerBt) {
        // Example: 333 times 0.5f is 166.5, which rounds up to 167 and returns 1.67; floorMultiply
        // gives 1.66.
        return (float) (Math.ceil(fillerAt * fillerBt) / 100.0f);
    }

    public static float floorMultiply(int fillerAt, float fillerBt) {
        return (float) (Math.floor(fillerAt * fillerBt) / 100.0f);
    }

    public static int parseMoney(String source) throws IllegalArgumentException {
        // Optional digits, then an optional point followed by up to two digits, so "", "." and
        // "5." all match and yield 0, 0 and 500.
        Pattern pattern = Pattern.compile("^(\\d*)((\\.)(\\d{0,2}))?$");

        Matcher matcher = pattern.matcher(source);
        if (!matcher.find()) {
            throw new IllegalArgumentException("mal-formatted input money");
        }

        int result = 0;

        if (matcher.group(1).length() != 0) {
            result += Integer.parseInt(matcher.group(1)) * 100;
        }

        if (matcher.group(2) != null) {
            // Example: "12.5" gives 1200 plus 5 * 10, which is 1250; "12.05" gives 1205; an empty
            // fraction adds nothing.
            switch (matcher.group(4).length()) {
                case 1:
                    result += Integer.parseInt(matcher.group(4)) * 10;
                    break;
                case 2:
                    result += Integer.parseInt(matcher.group(4));
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
