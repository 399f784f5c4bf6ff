/*
 * Matches a keyword against each text in three passes, all lower-cased with the default locale.
 * The first is a plain substring test. The second tests the text with each Chinese character
 * replaced by its pinyin, and the third tests the initials of that pinyin. An empty keyword
 * matches everything, and empty texts are skipped.
 */
package com.vallevo.common.search;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Locale;

/**
 * Matches a keyword against names directly, against their full pinyin, or against the pinyin
 * initials, ignoring case.
 */
public final class PinyinSearch {

    private PinyinSearch() {
        // no instance
    }

    /**
     * True when any of the texts matches the keyword.
     */
    public static boolean matchesKeyword(String keyword, String... texts) {
        // A null or empty keyword returns true, so an empty search box keeps every item; a
        // non-empty keyword with no texts returns false.
        if (TextUtils.isEmpty(keyword)) {
            return true;
        }
        String query = keyword.toLowerCase(Locale.getDefault());
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            if (text.toLowerCase(Locale.getDefault()).contains(query)) {
                return true;
            }
            StringBuilder full = new StringBuilder();
            StringBuilder initials = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (Pinyin.isChinese(c)) {
                    // For example, two characters with pinyin "bei" and "jing" add "beijing" to
                    // full and "bj" to initials.
                    String pinyin = Pinyin.toPinyin(c).toLowerCase(Locale.getDefault());
                    full.append(pinyin);
                    if (pinyin.length() > 0) {
                        initials.append(pinyin.charAt(0));
                    }
                } else {
                    // Other characters serve as their own initial, so "A" followed by pinyin "bei"
                    // gives full "abei" and initials "ab".
                    char lower = Character.toLowerCase(c);
                    full.append(lower);
                    initials.append(lower);
                }
            }
            // The match may span syllables: "ij" matches inside "beijing", and "bj" matches the
            // initials.
            if (full.indexOf(query) >= 0 || initials.indexOf(query) >= 0) {
                return true;
            }
        }
        return false;
    }
}
