/*
 * Adapts a user model to SearchItem, using UserRepo.usernameOrRemark for the shown name and the
 * uid, as text, for the id.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import android.text.TextUtils;

import com.vallevo.common.search.PinyinSearch;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.local_search.SearchItem;

class UserSearchItem implements SearchItem {
    private final UserInfoModel user;

    UserSearchItem(UserInfoModel user) {
        this.user = user;
    }

    @Override
    public boolean matches(String keyword) {
        // Example: username "lin" with usernameOrRemark "Boss" matches the keyword against both;
        // when both give "lin", only the username is checked, so the same text is not matched
        // twice.
        if (!TextUtils.equals(user.username(), UserRepo.usernameOrRemark(user))){
            return PinyinSearch.matchesKeyword(keyword, user.username(), UserRepo.usernameOrRemark(user));
        }else {
            return PinyinSearch.matchesKeyword(keyword, user.username());
        }
    }

    @Override
    public String getId() {
        return String.valueOf(user.uid());
    }

    @Override
    public String getAvatarUrl() {
        return user.avatar_url();
    }

    @Override
    public String getName() {
        return UserRepo.usernameOrRemark(user);
    }

    @Override
    public int getType() {
        // item type of a user
        return 1;
    }
}
