/*
 * Narrows a list of users, or of searchable items, in place to those matching a typed keyword,
 * removing non-matches through the list's iterator so the caller's own list shrinks. Each method
 * picks one of two modes from the keyword. If it contains Chinese characters, an entry is kept
 * only when its text holds the keyword as a plain substring. Otherwise the keyword is lower-cased
 * into single characters, and an entry is kept when every character appears somewhere in the
 * entry's non-Chinese part or in the joined pinyin of its Chinese characters. filterUsers also
 * tries the friend remark, while filterItems uses only the search key.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.vallevo.common.search.SearchableItem;
import com.vallevo.common.utils.text.ChineseUtils;
import com.vallevo.livestreaming.model.legacy.user.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public final class ContactSearchUtils {
    /**
     * Private so the class is only used through its static methods.
     */
    private ContactSearchUtils(){}

    /**
     * 使用名称过滤，支持中文汉字和汉字拼音
     * @param users 待过滤用户
     * @param keyword 关键字
     */
    public static void filterUsers(List<User> users, CharSequence keyword) {
        // Chinese-keyword mode is case-sensitive and needs the whole keyword in order and
        // unbroken, not just its characters somewhere in the text.
        if (ChineseUtils.containsChinese(keyword.toString())) {
            // original constraint.
            Iterator<User> iter = users.iterator();
            while (iter.hasNext()) {
                User user = iter.next();

                // directly match
                boolean matchedUserName = (!TextUtils.isEmpty(user.getUsernameOrRemark()))
                        && user.getUsernameOrRemark().contains(keyword);
                boolean matchedUserRemark = (!TextUtils.isEmpty(user.getFriend_remark()))
                        && user.getFriend_remark().contains(keyword);
                // A user stays if either the display name or the remark contains the keyword; an
                // empty or null field counts as no match.
                if (!matchedUserName && !matchedUserRemark) {
                    iter.remove();
                }
            }
        } else {
            // Chinese name / remark
            char[] keywords = keyword.toString().toLowerCase().toCharArray();
            Iterator<User> iter = users.iterator();
            while (iter.hasNext()) {
                User user = iter.next();

                // 拆分中文昵称
                char[] circleNameArr = user.getUsernameOrRemark().toCharArray();
                List<String> spellNameList = new ArrayList<>();
                String usernameToTest = "";
                // Splits the display name: Chinese characters become pinyin, collected in
                // spellNameList, and all other characters are kept as they are in usernameToTest.
                // A mixed name is therefore tested twice, once for each part.
                for (int i = 0; i < circleNameArr.length; i++) {
                    if (ChineseUtils.isChinese(circleNameArr[i])) {
                        String currSpell = Pinyin.toPinyin(circleNameArr[i]);
                        if (!TextUtils.isEmpty(currSpell)) {
                            // Any digits in the spelling are dropped, so a digit in the keyword
                            // can only match the plain part.
                            spellNameList.add(currSpell.replaceAll("[0-9]", ""));
                        }
                    } else {
                        usernameToTest += String.valueOf(circleNameArr[i]);
                    }
                }
                String spellNameToTest = "";
                for (String spell : spellNameList) {
                    spellNameToTest = spellNameToTest + spell;
                }

                // 如果匹配，则不删除该联系人
                boolean removeUser = true;

                // 中文汉字是否匹配
                boolean matchedChineseName = true;
                // Each keyword character is tested on its own with contains, so order and repeats
                // are ignored. Keyword "ob" matches name "Bob" because both 'o' and 'b' occur, and
                // "bb" matches too, while "bx" fails on 'x'. An empty part fails any non-empty
                // keyword.
                for (char key : keywords) {
                    matchedChineseName = matchedChineseName
                            && !TextUtils.isEmpty(usernameToTest)
                            && usernameToTest.toLowerCase().contains(Character.toString(key));
                }
                removeUser = removeUser && !matchedChineseName;
                // 中文汉字拼音是否匹配
                boolean matchedSpellName = true;
                // The keyword must fit wholly in one part; characters split between the plain
                // letters and the pinyin do not combine into a match.
                for (char key : keywords) {
                    matchedSpellName = matchedSpellName
                            && !TextUtils.isEmpty(spellNameToTest)
                            && spellNameToTest.toLowerCase().contains(Character.toString(key));
                }
                removeUser = removeUser && !matchedSpellName;

                // 拆分备注
                if (removeUser && !TextUtils.isEmpty(user.getFriend_remark())) {
                    circleNameArr = user.getFriend_remark().toCharArray();
                    spellNameList.clear();
                    String remarkToTest = "";
                    for (int i = 0; i < circleNameArr.length; i++) {
                        if (ChineseUtils.isChinese(circleNameArr[i])) {
                            String currSpell = Pinyin.toPinyin(circleNameArr[i]);
                            if (!TextUtils.isEmpty(currSpell)) {
                                spellNameList.add(currSpell.replaceAll("[0-9]", ""));
                            }
                        } else {
                            remarkToTest += String.valueOf(circleNameArr[i]);
                        }
                    }
                    String spellRemarkToTest = "";
                    for (String spell : spellNameList) {
                        spellRemarkToTest = spellRemarkToTest + spell;
                    }

                    // 备注中文汉字是否匹配
                    boolean matchedRemark = true;
                    for (char key : keywords) {
                        matchedRemark = matchedRemark
                                && !TextUtils.isEmpty(remarkToTest)
                                && remarkToTest.toLowerCase().contains(Character.toString(key));
                    }
                    removeUser = removeUser && !matchedRemark;
                    // 备注汉字拼音是否匹配
                    matchedSpellName = true;
                    for (char key : keywords) {
                        matchedSpellName = matchedSpellName
                                && !TextUtils.isEmpty(spellRemarkToTest)
                                && spellRemarkToTest.toLowerCase().contains(Character.toString(key));
                    }
                    removeUser = removeUser && !matchedSpellName;
                }

                // 是否删除
                if (removeUser) {
                    iter.remove();
                }
            }
        }
    }

        /**
         * 使用名称过滤，支持中文汉字和汉字拼音
         *
         * @param items 待过滤项
         * @param keyword 关键字
         */
        public static void filterItems(List<? extends SearchableItem> items, CharSequence keyword) {
            // Same two modes as filterUsers, applied to getSearchKey only; with no remark step, an
            // item is removed as soon as its key fails both tests.
            if (ChineseUtils.containsChinese(keyword.toString())) {
                // original constraint.
                Iterator<? extends SearchableItem> iter = items.iterator();
                while (iter.hasNext()) {
                    SearchableItem user = iter.next();

                    // directly match
                    boolean matchedUserName = (!TextUtils.isEmpty(user.getSearchKey()))
                            && user.getSearchKey().contains(keyword);
                    if (!matchedUserName ) {
                        iter.remove();
                    }
                }
            } else {
                // Chinese name / remark
                char[] keywords = keyword.toString().toLowerCase().toCharArray();
                Iterator<? extends SearchableItem> iter = items.iterator();
                while (iter.hasNext()) {
                    SearchableItem user = iter.next();

                    // 拆分中文昵称
                    char[] circleNameArr = user.getSearchKey().toCharArray();
                    List<String> spellNameList = new ArrayList<>();
                    String usernameToTest = "";
                    for (int i = 0; i < circleNameArr.length; i++) {
                        if (ChineseUtils.isChinese(circleNameArr[i])) {
                            String currSpell = Pinyin.toPinyin(circleNameArr[i]);
                            if (!TextUtils.isEmpty(currSpell)) {
                                spellNameList.add(currSpell.replaceAll("[0-9]", ""));
                            }
                        } else {
                            usernameToTest += String.valueOf(circleNameArr[i]);
                        }
                    }
                    String spellNameToTest = "";
                    for (String spell : spellNameList) {
                        spellNameToTest = spellNameToTest + spell;
                    }

                    // 如果匹配，则不删除该联系人
                    boolean removeUser = true;

                    // 中文汉字是否匹配
                    boolean matchedChineseName = true;
                    for (char key : keywords) {
                        matchedChineseName = matchedChineseName
                                && !TextUtils.isEmpty(usernameToTest)
                                && usernameToTest.toLowerCase().contains(Character.toString(key));
                    }
                    removeUser = removeUser && !matchedChineseName;
                    // 中文汉字拼音是否匹配
                    boolean matchedSpellName = true;
                    for (char key : keywords) {
                        matchedSpellName = matchedSpellName
                                && !TextUtils.isEmpty(spellNameToTest)
                                && spellNameToTest.toLowerCase().contains(Character.toString(key));
                    }
                    removeUser = removeUser && !matchedSpellName;


                    // 是否删除
                    if (removeUser) {
                        iter.remove();
                    }
                }
            }
        }
}
