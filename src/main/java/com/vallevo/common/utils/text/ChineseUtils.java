package com.vallevo.common.utils.text;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Chinese text checks and the index letter of a name, for search and sorting.
 */
public final class ChineseUtils {

    /** Index letter of names that start with neither a letter nor a Chinese character. */
    public static final char OTHER_LETTER = '#';

    private ChineseUtils() {
        // no instance
    }

    public static boolean isChinese(char c) {
        return Pinyin.isChinese(c);
    }

    public static boolean containsChinese(String text) {
        // Null or empty text has no Chinese in it.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (isChinese(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A query with Chinese in it is matched as plain text; any other goes through pinyin.
     */
    public static boolean isPlainQuery(String query) {
        // Only the presence of Chinese decides. A null or empty query is not plain.
        return containsChinese(query);
    }

    /**
     * Upper-case first letter of the name, the first pinyin letter for a Chinese character, or
     * {@link #OTHER_LETTER}.
     */
    public static char getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return OTHER_LETTER;
        }
        char first = name.charAt(0);
        if (isChinese(first)) {
            // Only this one character's pinyin is used. An empty result falls back to
            // OTHER_LETTER.
            String pinyin = Pinyin.toPinyin(first);
            if (TextUtils.isEmpty(pinyin)) {
                return OTHER_LETTER;
            }
            first = pinyin.charAt(0);
        }
        first = Character.toUpperCase(first);
        // Anything outside A-Z after upper-casing, such as a digit or 'é' (which becomes 'É'),
        // gets OTHER_LETTER.
        return first >= 'A' && first <= 'Z' ? first : OTHER_LETTER;
    }
}
