/*
 * Filters user or searchable-item lists in place against a typed query, removing entries that do
 * not match. A query judged plain by ChineseUtils is matched as a substring; any other query is
 * lowercased and matched character by character against the non-Chinese part of a text and,
 * separately, against the pinyin of its Chinese characters. Friends may also match through their
 * remark, which the pinyin branch only examines when the name failed.
 */
package com.vallevo.livestreaming.model.user_info.filter;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.vallevo.common.search.SearchableItem;
import com.vallevo.common.utils.text.ChineseUtils;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchUserUtils {
    private SearchUserUtils() {
    }

    /**
     * Requires a list whose iterator supports remove, since non-matching items are dropped in
     * place; survivors keep their order.
     */
    public static void fuzzyFilterFriend(List<? extends UserInfoModel> list, CharSequence constraint) {
        if (ChineseUtils.isPlainQuery(constraint.toString())) {
            Iterator<? extends UserInfoModel> iterator = list.iterator();

            while (iterator.hasNext()) {
                UserInfoModel item = iterator.next();
                boolean matchName = false;
                boolean matchRemark = false;

                String objName = item.username();
                String remark = "";
                if (item instanceof Friend) {
                    remark = ((Friend) item).friendInfo().friend_remark();
                }

                // Plain matching is a case-sensitive substring test, so the query "ann" keeps
                // "Joanne" but drops "ANNA"; an empty name or remark never matches.
                if (!TextUtils.isEmpty(objName) && objName.contains(constraint)) {
                    matchName = true;
                }

                if (!TextUtils.isEmpty(remark) && remark.contains(constraint)) {
                    matchRemark = true;
                }

                if (!matchName && !matchRemark) {
                    iterator.remove();
                }
            }
        } else {
            // search non plain pinyin
            final char[] queryChars = constraint.toString().toLowerCase().toCharArray();

            Iterator<? extends UserInfoModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                boolean matchName = false;
                boolean matchRemark = false;

                UserInfoModel item = iterator.next();

                String objName = item.username();
                // Requires a non-null username, since it is turned into a char array without an
                // emptiness check.
                char[] objNameChars = objName.toCharArray();
                ArrayList<String> namePinyin = new ArrayList<>();
                String plainNameChars = "";
                // Splits the name into two strings: Chinese chars become pinyin syllables, and
                // every other char is kept in order in plainNameChars.
                for (int i = 0; i < objNameChars.length; i++) {
                    char single = objNameChars[i];
                    if (ChineseUtils.isChinese(single)) {
                        String sPinyin = Pinyin.toPinyin(single);
                        if (!TextUtils.isEmpty(sPinyin)) {
                            // Digits are removed from each syllable so only its letters take part
                            // in matching; a char whose pinyin is empty adds nothing.
                            namePinyin.add(sPinyin.replaceAll("[0-9]", ""));
                        }
                    } else {
                        plainNameChars += String.valueOf(single);
                    }
                }

                String pinyinObj = "";
                for (String pinyin : namePinyin) {
                    pinyinObj = pinyinObj + pinyin;
                }

                // The flag starts true, turns false at the first query char missing from the
                // lowercased plain chars, then stays false; for the name "Bob李" and the query
                // "bx", 'b' passes and 'x' fails. A name with no non-Chinese chars fails on the
                // first query char, while an empty query leaves the flag true and keeps the item.
                boolean matchPlainPinyin = true;
                for (char chr : queryChars) {
                    // match plain name.
                    if (matchPlainPinyin && !TextUtils.isEmpty(plainNameChars) && plainNameChars.toLowerCase().contains(Character.toString((chr)))) {
                        matchPlainPinyin = true;
                    } else {
                        matchPlainPinyin = false;
                    }
                }
                if (matchPlainPinyin) {
                    matchName = true;
                }

                // Pinyin is tested independently of the plain chars, so every query char must be
                // found within one of the two strings; a query whose chars are split between them
                // matches neither.
                boolean matchPinyin = true;
                for (char chr : queryChars) {
                    if (matchPinyin && !TextUtils.isEmpty(pinyinObj) && pinyinObj.toLowerCase().contains(Character.toString((chr)))) {
                        matchPinyin = true;
                    } else {
                        matchPinyin = false;
                    }
                }
                if (matchPinyin) {
                    matchName = true;
                }


                String remark = "";
                if (item instanceof Friend) {
                    remark = ((Friend) item).friendInfo().friend_remark();
                }

                // The remark repeats the name tests with the same buffers reset, and only when the
                // name did not already match, so a name match skips converting the remark.
                if (!matchName && !TextUtils.isEmpty(remark)) {
                    char[] objRemarkChars = remark.toCharArray();
                    namePinyin.clear();
                    plainNameChars = "";
                    for (int i = 0; i < objRemarkChars.length; i++) {
                        char single = objRemarkChars[i];
                        if (ChineseUtils.isChinese(single)) {
                            String sPinyin = Pinyin.toPinyin(single);
                            if (!TextUtils.isEmpty(sPinyin)) {
                                namePinyin.add(sPinyin.replaceAll("[0-9]", ""));
                            }
                        } else {
                            plainNameChars += String.valueOf(single);
                        }
                    }

                    pinyinObj = "";
                    for (String pinyin : namePinyin) {
                        pinyinObj = pinyinObj + pinyin;
                    }

                    matchPlainPinyin = true;
                    for (char chr : queryChars) {
                        // match plain name.
                        if (matchPlainPinyin && !TextUtils.isEmpty(plainNameChars) && plainNameChars.toLowerCase().contains(Character.toString((chr)))) {
                            matchPlainPinyin = true;
                        } else {
                            matchPlainPinyin = false;
                        }
                    }
                    if (matchPlainPinyin) {
                        matchRemark = true;
                    }

                    matchPinyin = true;
                    for (char chr : queryChars) {
                        if (matchPinyin && !TextUtils.isEmpty(pinyinObj) && pinyinObj.toLowerCase().contains(Character.toString((chr)))) {
                            matchPinyin = true;
                        } else {
                            matchPinyin = false;
                        }
                    }
                    if (matchPinyin) {
                        matchRemark = true;
                    }
                }

                // An item survives if any of the tests above matched its name or its remark.
                if (!matchName && !matchRemark) {
                    iterator.remove();
                }
            }
        }
    }


    /**
     * Same matching as the friend filter but on each item's search key with no remark fallback;
     * the search key must be non-null in the pinyin branch.
     */
    public static void fuzzyFilter(List<? extends SearchableItem> list, CharSequence constraint) {
        if (ChineseUtils.isPlainQuery(constraint.toString())) {
            Iterator<? extends SearchableItem> iterator = list.iterator();

            while (iterator.hasNext()) {
                SearchableItem item = iterator.next();

                String objName = item.getSearchKey();
                // An empty key or one lacking the constraint is removed; the empty branch keeps
                // matching items.
                if (!TextUtils.isEmpty(objName) && objName.contains(constraint)) {
                } else {
                    iterator.remove();
                }
            }
        } else {
            // search non plain pinyin
            final char[] queryChars = constraint.toString().toLowerCase().toCharArray();

            Iterator<? extends SearchableItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                boolean matchName = false;

                SearchableItem item = iterator.next();

                String objName = item.getSearchKey();
                char[] objNameChars = objName.toCharArray();
                ArrayList<String> namePinyin = new ArrayList<>();
                String plainNameChars = "";
                for (int i = 0; i < objNameChars.length; i++) {
                    char single = objNameChars[i];
                    if (ChineseUtils.isChinese(single)) {
                        String sPinyin = Pinyin.toPinyin(single);
                        if (!TextUtils.isEmpty(sPinyin)) {
                            namePinyin.add(sPinyin.replaceAll("[0-9]", ""));
                        }
                    } else {
                        plainNameChars += String.valueOf(single);
                    }
                }

                String pinyinObj = "";
                for (String pinyin : namePinyin) {
                    pinyinObj = pinyinObj + pinyin;
                }

                boolean matchPlainPinyin = true;
                for (char chr : queryChars) {
                    // match plain name.
                    if (matchPlainPinyin && !TextUtils.isEmpty(plainNameChars) && plainNameChars.toLowerCase().contains(Character.toString((chr)))) {
                        matchPlainPinyin = true;
                    } else {
                        matchPlainPinyin = false;
                    }
                }
                if (matchPlainPinyin) {
                    matchName = true;
                }

                boolean matchPinyin = true;
                for (char chr : queryChars) {
                    if (matchPinyin && !TextUtils.isEmpty(pinyinObj) && pinyinObj.toLowerCase().contains(Character.toString((chr)))) {
                        matchPinyin = true;
                    } else {
                        matchPinyin = false;
                    }
                }
                if (matchPinyin) {
                    matchName = true;
                }

                // Removed only when both the plain-char and the pinyin test failed.
                if (!matchName) {
                    iterator.remove();
                }
            }
        }
    }
}
