/*
 * Defines the mention-user screen contract: the presenter takes a search key, and the view is
 * given a list of user models to show.
 */
package com.vallevo.livestreaming.ui.mention_user.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

public interface MentionUserContract {
    interface View extends MvpView {
        void showGroupMembers(List<UserInfoModel> data);
    }

    interface Presenter extends MvpPresenter<View> {
        void searchUser(String key);
    }
}
