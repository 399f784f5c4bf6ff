/*
 * Maps each Group to the Observable that IMConversationsPresenter.refreshOwner returns, as an
 * RxJava Func1 suited to flatMap. The result is a UserInfoModel stream rather than a conversation,
 * and the presenter decides how it is fetched.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.Observable;
import rx.functions.Func1;

final class GroupToConversationFunc implements Func1<Group, Observable<UserInfoModel>> {
    private final IMConversationsPresenter presenter;

    private GroupToConversationFunc(IMConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1<Group, Observable<UserInfoModel>> create(IMConversationsPresenter presenter) {
        return new GroupToConversationFunc(presenter);
    }

    @Override public Observable<UserInfoModel> call(Group group) {
        return presenter.refreshOwner(group);
    }
}
