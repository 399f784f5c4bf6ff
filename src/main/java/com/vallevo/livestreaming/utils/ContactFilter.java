/*
 * Filters the given list in place, removing each item whose search key does not match the query.
 * The kind of match depends on the query. If it contains Chinese, the raw key must contain the
 * query as a substring. Otherwise every query character must appear somewhere in the key, either
 * among its non-Chinese characters or in the pinyin spelled from its Chinese characters.
 */
package com.vallevo.livestreaming.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.vallevo.common.search.SearchableItem;
import com.vallevo.common.utils.text.ChineseUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactFilter {
    private ContactFilter() {
    }

    public static void filterContacts(List<? extends SearchableItem> apps, CharSequence query) {
        // Chinese query: a plain case-sensitive substring test, and an item with an empty key is
        // always removed.
        if (ChineseUtils.containsChinese(query.toString())) {
            Iterator<? extends SearchableItem> iterator = apps.iterator();
            while (iterator.hasNext()) {
                boolean matched = false;
                SearchableItem app = iterator.next();
                // 原始文本
                if (!TextUtils.isEmpty(app.getSearchKey()) && app.getSearchKey().contains(query)) {
                    matched = true;
                }
                if (!matched) {
                    iterator.remove();
                }
            }
        } else {
            // Non-Chinese query: it is lowercased once and tested character by character, so order
            // and repeats in the query are ignored.
            char[] qs = query.toString().toLowerCase().toCharArray();

            Iterator<? extends SearchableItem> iterator = apps.iterator();
            while (iterator.hasNext()) {
                SearchableItem app = iterator.next();

                // Splits the key into two pools: the pinyin of its Chinese characters, and its
                // other characters kept as they are.
                char[] letters = app.getSearchKey().toCharArray();
                List<String> chinese = new ArrayList<>();
                String noneChineseLetters = "";
                for (int i = 0; i < letters.length; i++) {
                    char l = letters[i];
                    if (ChineseUtils.isChinese(l)) {
                        String pinyin = Pinyin.toPinyin(l);
                        if (!TextUtils.isEmpty(pinyin)) {
                            // Digits are stripped from each pinyin, and a character whose pinyin
                            // comes back empty adds nothing to either pool.
                            chinese.add(pinyin.replaceAll("[0-9]", ""));
                        }
                    } else {
                        noneChineseLetters += l;
                    }
                }

                String chineseLetters = "";
                for (String aChinese : chinese) {
                    chineseLetters += aChinese;
                }

                // Every query character must occur in the non-Chinese pool. With an empty query
                // this stays true, so nothing is removed; with an empty pool it is false.
                boolean nonChineseMatched = true;
                for (char q : qs) {
                    boolean charMatched = !TextUtils.isEmpty(noneChineseLetters) && noneChineseLetters.toLowerCase().contains(Character.toString
                            (q));
                    nonChineseMatched = nonChineseMatched && charMatched;
                }

                // Same test against the joined pinyin, both sides lowercased. For example, key
                // "张三" with query "zs" gives "zhangsan", which contains both z and s, so the item
                // is kept.
                boolean chineseMatched = true;
                for (char q : qs) {
                    boolean charMatched = !TextUtils.isEmpty(chineseLetters) && chineseLetters.toLowerCase().contains(Character.toString(q));
                    chineseMatched = chineseMatched && charMatched;
                }

                // Either pool may satisfy the query, but not a mix: each pool must hold every
                // query character on its own.
                boolean matched = nonChineseMatched || chineseMatched;

                if (!matched) {
                    iterator.remove();
                }
            }
        }
    }
}
