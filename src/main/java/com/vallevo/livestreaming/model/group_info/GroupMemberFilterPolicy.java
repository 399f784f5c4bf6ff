/*
 * Filters a list of users in place against a search string and removes every entry that does not
 * match. If the condition contains Chinese text, an entry is kept when the condition is a plain
 * substring of its username or, for Friend entries, of the friend remark. Any other condition is
 * lowercased and matched character by character: each character must occur somewhere in the
 * non-Chinese part of a name, or somewhere in the pinyin of its Chinese part with tone digits
 * removed. The remark is tested the same way, but only when the username fails.
 */
package com.vallevo.livestreaming.model.group_info;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.vallevo.common.e.ListFilter;
import com.vallevo.common.utils.text.ChineseUtils;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupMemberFilterPolicy implements ListFilter<UserInfoModel> {

    @Override
    public void apply(List<UserInfoModel> target, String condition) {

        // When ChineseUtils.containsChinese accepts the condition, exact substring matching is
        // used instead of the pinyin comparison.
        if (ChineseUtils.containsChinese(condition)) {

            String thisUsername;
            String thisRemark;
            boolean isMatched1, isMatched2;
            Iterator<UserInfoModel> it= target.iterator();
            while(it.hasNext()) {
                UserInfoModel item = it.next();
                thisUsername = item.username();
                // Only Friend entries have a remark; every other entry gets an empty one. The
                // isEmpty checks below treat a null or empty remark as no match.
                if (item instanceof Friend) {
                    thisRemark = ((Friend)item).friendInfo().friend_remark();
                }
                else {
                    thisRemark = "";
                }

                isMatched1 = !TextUtils.isEmpty(thisUsername) && thisUsername.contains(condition);
                isMatched2 = !TextUtils.isEmpty(thisRemark) && thisRemark.contains(condition);
                if (!isMatched1 && !isMatched2) {
                    it.remove();
                }
            }
        }
        else {
            // The condition is lowercased and both name parts are lowercased before comparison, so
            // Latin letters match regardless of case.
            String search = condition.toLowerCase();
            char[] conditionChars = search.toCharArray();

            Iterator<UserInfoModel> it= target.iterator();
            while(it.hasNext()) {
                boolean isMatched = false;
                UserInfoModel item = it.next();
                char[] chars = item.username().toCharArray();
                List<String> factors = new ArrayList<>();
                String othersName = "";
                // The username is split in two: each Chinese character becomes a pinyin syllable
                // stored in factors, and every other character is appended, in order, to
                // othersName.
                for (int i=0; i<chars.length; i++) {
                    char eachChar = chars[i];
                    if (ChineseUtils.isChinese(eachChar)) {
                        String factor = Pinyin.toPinyin(eachChar);
                        if (!TextUtils.isEmpty(factor)) {
                            //去除音调数字
                            factors.add(factor.replaceAll("[0-9]", ""));
                        }
                    }
                    else {
                        othersName += String.valueOf(eachChar);
                    }
                }
                // The syllables are joined with no separators, so the syllables "zhang" and "san"
                // become "zhangsan".
                String misc = "";
                for (String factor : factors) {
                    misc += factor;
                }

                //判断英文用户名匹配
                boolean isMatched1 = true;
                // Every condition character must occur somewhere in othersName, in any order and
                // any number of times. For example, "ab" matches "b-a" but not "bc". An empty
                // condition runs no iterations, which leaves the flag true and keeps every entry.
                for (char conditionChar : conditionChars) {
                    if (!isMatched1 || TextUtils.isEmpty(othersName) || !othersName.toLowerCase().contains(Character.toString(conditionChar))) {
                        isMatched1 = false;
                    }
                }
                if (isMatched1) {
                    isMatched = true;
                }

                //判断中文用户名的拼音匹配
                boolean isMatched2 = true;
                // The same test is applied to the joined pinyin, so "zs" matches "zhangsan"
                // because both z and s occur in it.
                for (char conditionChar : conditionChars) {
                    if (!isMatched2 || TextUtils.isEmpty(misc) || !misc.toLowerCase().contains(Character.toString(conditionChar))) {
                        isMatched2 = false;
                    }
                }
                if (isMatched2) {
                    isMatched = true;
                }

                //判断是否有备注
                String thisRemark;
                if (item instanceof Friend) {
                    thisRemark = ((Friend)item).friendInfo().friend_remark();
                }
                else {
                    thisRemark = "";
                }
                // The remark is examined only when the username has not matched and the remark is
                // non-empty; it is split and tested exactly as the username was.
                if (!isMatched && !TextUtils.isEmpty(thisRemark)) {
                    char[] remainChars = thisRemark.toCharArray();
                    // factors, othersName and misc are reset here so that the username's pieces do
                    // not leak into the remark test.
                    factors.clear();
                    othersName = "";
                    for (int i=0; i<remainChars.length; i++) {
                        char eachChar = remainChars[i];
                        if (ChineseUtils.isChinese(eachChar)) {
                            String factor = Pinyin.toPinyin(eachChar);
                            if (!TextUtils.isEmpty(factor)) {
                                //去除音调数字
                                factors.add(factor.replaceAll("[0-9]", ""));
                            }
                        }
                        else {
                            othersName += String.valueOf(eachChar);
                        }
                    }
                    misc = "";
                    for (String factor : factors) {
                        misc += factor;
                    }
                    //判断英文备注匹配
                    isMatched1 = true;
                    for (char conditionChar : conditionChars) {
                        if (!isMatched1 || TextUtils.isEmpty(othersName) || !othersName.toLowerCase().contains(Character.toString(conditionChar))) {
                            isMatched1 = false;
                        }
                    }
                    if (isMatched1) {
                        isMatched = true;
                    }
                    //判断中文备注的拼音匹配
                    isMatched2 = true;
                    for (char conditionChar : conditionChars) {
                        if (!isMatched2 || TextUtils.isEmpty(misc) || !misc.toLowerCase().contains(Character.toString(conditionChar))) {
                            isMatched2 = false;
                        }
                    }
                    if (isMatched2) {
                        isMatched = true;
                    }
                }
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing directly from the list during iteration would raise.
                if (!isMatched) {
                    it.remove();
                }
            }
        }
    }
}
