/*
 * Narrows a list in place to the entries that match a typed constraint, removing misses through
 * the iterator so that the caller's own list shrinks. A constraint containing Chinese is matched
 * as a whole substring. Any other constraint is lowercased and tested one character at a time, and
 * an entry is kept only when every character appears in either its non-Chinese characters or the
 * pinyin of its Chinese characters. fuzzyFilterUser checks a user's name-or-remark and then the
 * friend remark, and fuzzyFilter checks each item's search key. Callers that need the full list
 * again must keep a copy, as FriendsFilter does.
 */
package com.vallevo.livestreaming.model.user.filter;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.vallevo.common.search.SearchableItem;
import com.vallevo.common.utils.text.ChineseUtils;
import com.vallevo.livestreaming.model.user.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchUserUtils {
    private SearchUserUtils() {}

    /**
     * The list must support Iterator.remove and the constraint must be non-null. An empty
     * constraint that has no Chinese keeps every user, because the per-character loops never run
     * and r stays true.
     */
    public static void fuzzyFilterUser(List<User> filteredList, CharSequence constraint) {


        if (ChineseUtils.containsChinese(constraint.toString())) {
            Iterator<User> iterator = filteredList.iterator();
            while (iterator.hasNext()) {
                User user = iterator.next();
                // A user is kept when the name-or-remark or the friend remark contains the whole
                // constraint. A null or empty value counts as a miss.
                boolean nameContains = !TextUtils.isEmpty(user.getUsernameOrRemark()) && user.getUsernameOrRemark().contains(constraint);
                boolean remarkContains = !TextUtils.isEmpty(user.getFriend_remark()) && user.getFriend_remark().contains(constraint);
                if (!nameContains && !remarkContains) {
                    iterator.remove();
                }
            }
        } else { // 输入不含中文，按字符逐个匹配名字和拼音
            String filterPattern = constraint.toString().toLowerCase();
            // Each character is tested on its own, so order and repeats are ignored. For example,
            // "mot" matches the name "Tom", because after lowercasing each of m, o and t occurs in
            // "tom".
            char[] pats = filterPattern.toCharArray();
            Iterator<User> iterator = filteredList.iterator();
            while (iterator.hasNext()) {
                User user = iterator.next();
                // getUsernameOrRemark must be non-null on this branch, because toCharArray is
                // called on it directly.
                char[] name = user.getUsernameOrRemark().toCharArray();
                // 汉字字符转拼音字符
                List<String> namePinyins = new ArrayList<>();
                String singleName = "";
                for (int i = 0; i < name.length; i++) {
                    char m = name[i];
                    // The name is split into two strings. Non-Chinese characters are appended to
                    // singleName as they are, and each Chinese character adds its pinyin to
                    // namePinyins.
                    if (ChineseUtils.isChinese(m)) {
                        // 汉字转拼音
                        String[] pinYin = null;
                        String pp = Pinyin.toPinyin(m);
                        if (!TextUtils.isEmpty(pp)) {
                            pinYin = new String[1];
                            pinYin[0] = pp;
                        }
                        // A Chinese character with no pinyin is dropped from both strings rather
                        // than kept as text.
                        if (pinYin == null
                                || pinYin.length < 1
                                || TextUtils.isEmpty(pinYin[0])) {
                            continue;
                        }
                        // Digits are stripped from the pinyin, so a typed digit never matches
                        // through pinyin.
                        String namePinyin = pinYin[0].replaceAll("[0-9]", "");
                        namePinyins.add(namePinyin);

                    } else {
                        //应该是英文
                        singleName += String.valueOf(m);
                    }
                }
                String singleNameWithPinyin = "";
                for (String namepinyin : namePinyins) {
                    singleNameWithPinyin += namepinyin;
                }
                boolean r = true;
                // All typed characters must be found in one of the two strings. A constraint that
                // needs some letters from singleName and others from the pinyin fails both checks.
                for (char it : pats) {
                    r = r
                            && !TextUtils.isEmpty(singleName)
                            && singleName.toLowerCase().contains(Character.toString(it));
                }
                // 遇到英文直接匹配，全部匹配才返回true
                boolean containsEn = r;

                // The same all-characters test is repeated against the joined pinyin string.
                r = true;
                for (char it : pats) {
                    r = r
                            && !TextUtils.isEmpty(singleNameWithPinyin)
                            && singleNameWithPinyin.toLowerCase().contains(Character.toString(it));
                }
                // 去全拼匹配
                boolean containsCh = r;

                // The name matches if either string covers every typed character.
                containsEn = containsEn || containsCh;

                // containsCh is reset so the remark's pinyin result starts from false.
                containsCh = false; // 再次重置


                // The friend remark is examined only when the name-or-remark missed. It goes
                // through the same split and match, and it can turn a miss into a match but never
                // a match into a miss.
                if (!containsEn && !TextUtils.isEmpty(user.getFriend_remark())) {
                    // 匹配昵称
                    name = user.getFriend_remark().toCharArray();
                    // 汉字字符转拼音字符
                    namePinyins.clear();
                    singleName = "";
                    for (int i = 0; i < name.length; i++) {
                        char m = name[i];
                        if (ChineseUtils.isChinese(m)) {
                            // 汉字转拼音
                            String[] pinYin = null;
                            String pp = Pinyin.toPinyin(m);
                            if (!TextUtils.isEmpty(pp)) {
                                pinYin = new String[1];
                                pinYin[0] = pp;
                            }
                            if (pinYin == null
                                    || pinYin.length < 1
                                    || TextUtils.isEmpty(pinYin[0])) {
                                continue;
                            }
                            String namePinyin = pinYin[0].replaceAll("[0-9]", "");
                            namePinyins.add(namePinyin);

                        } else {
                            //应该是英文
                            singleName += String.valueOf(m);
                        }
                    }

                    singleNameWithPinyin = "";
                    for (String namepinyin : namePinyins) {
                        singleNameWithPinyin += namepinyin;
                    }

                    r = true;
                    for (char it : pats) {
                        r = r
                                && !TextUtils.isEmpty(singleName)
                                && singleName.toLowerCase().contains(Character.toString(it));
                    }

                    // r ? r : containsEn leaves containsEn false when r is false, so these
                    // ternaries only ever raise a flag to true.
                    containsEn = r ? r : containsEn;

                    r = true;
                    for (char it : pats) {
                        r = r
                                && !TextUtils.isEmpty(singleNameWithPinyin)
                                && singleNameWithPinyin.toLowerCase().contains(Character.toString(it));
                    }

                    containsCh = r ? r : containsCh;
                    containsEn = containsCh ? containsCh : containsEn;
                    containsCh = false;
                }

                // Matched users are skipped. All others are removed through the iterator, which
                // keeps the iteration valid while the list shrinks.
                if (containsEn) continue;
                iterator.remove();
            }
        }
    }

    /**
     * Applies the same matching as fuzzyFilterUser to getSearchKey, with no second field to fall
     * back on. The wildcard element type allows removing items but not adding them.
     */
    public static void fuzzyFilter(List<? extends SearchableItem> filteredList,
                                   CharSequence constraint) {
        // 输入含中文时直接匹配，否则按字符逐个匹配名字和拼音
        if (ChineseUtils.containsChinese(constraint.toString())) {
            Iterator<? extends SearchableItem> iterator = filteredList.iterator();
            while (iterator.hasNext()) {
                SearchableItem substance = iterator.next();
                // A Chinese constraint is tested as a whole substring of the search key only, and
                // a null or empty key counts as a miss.
                boolean nameContains = !TextUtils.isEmpty(substance.getSearchKey()) && substance.getSearchKey().contains(constraint);
                if (!nameContains) {
                    iterator.remove();
                }
            }
        } else {
            String filterPattern = constraint.toString().toLowerCase();
            char[] pats = filterPattern.toCharArray();
            Iterator<? extends SearchableItem> iterator = filteredList.iterator();
            while (iterator.hasNext()) {
                SearchableItem substance = iterator.next();
                // getSearchKey must be non-null on this branch, because toCharArray is called on
                // it directly.
                char[] name = substance.getSearchKey().toCharArray();
                // 汉字字符转拼音字符
                List<String> namePinyins = new ArrayList<>();
                String singleName = "";
                for (int i = 0; i < name.length; i++) {
                    char m = name[i];
                    if (ChineseUtils.isChinese(m)) {
                        // 汉字转拼音
                        String[] pinYin = null;
                        String pp = Pinyin.toPinyin(m);
                        if (!TextUtils.isEmpty(pp)) {
                            pinYin = new String[1];
                            pinYin[0] = pp;
                        }
                        if (pinYin == null
                                || pinYin.length < 1
                                || TextUtils.isEmpty(pinYin[0])) {
                            continue;
                        }
                        String namePinyin = pinYin[0].replaceAll("[0-9]", "");
                        namePinyins.add(namePinyin);

                    } else {
                        //应该是英文
                        singleName += String.valueOf(m);
                    }
                }

                String singleNameWithPinyin = "";
                for (String namepinyin : namePinyins) {
                    singleNameWithPinyin += namepinyin;
                }
                boolean r = true;
                for (char it : pats) {
                    r = r
                            && !TextUtils.isEmpty(singleName)
                            && singleName.toLowerCase().contains(Character.toString(it));
                }
                // 遇到英文直接匹配，全部匹配才返回true
                boolean containsEn = r;

                r = true;
                for (char it : pats) {
                    r = r
                            && !TextUtils.isEmpty(singleNameWithPinyin)
                            && singleNameWithPinyin.toLowerCase().contains(Character.toString(it));
                }
                // 去全拼匹配
                boolean containsCh = r;

                // Each item is kept when the non-Chinese characters or the pinyin of its key
                // contain every typed character.
                containsEn = containsEn || containsCh;

                // 匹配到了就跳过
                if (containsEn) continue;
                // 没匹配到就去除
                iterator.remove();
            }
        }
    }
}
