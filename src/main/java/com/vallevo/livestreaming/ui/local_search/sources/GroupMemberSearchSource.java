/*
 * Search source over the members of one IM group. search() asks the user provider for the group's
 * users and maps each emitted list through filter(), which wraps users as UserSearchItems and can
 * drop the current user. The group id and exclude flag arrive through named injection.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import android.text.TextUtils;

import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.local_search.SearchItem;
import com.vallevo.livestreaming.ui.local_search.SearchSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

import tv.evrovel.chat.api.UserInfoProvider;

public class GroupMemberSearchSource implements SearchSource {
    /**
     * LocalSearchModule binds its values under these names, so these constants connect the
     * module's bindings to this constructor.
     */
    public static final String IM_GROUP_ID_KEY = "NAME_IM_GROUP_ID";
    public static final String EXCLUDE_SELF_KEY = "NAME_EXCLUDE_SELF";

    private final UserInfoProvider imGroupRepo;
    private final String imGroupId;
    private final boolean excludeSelf;

    @Inject
    GroupMemberSearchSource(UserInfoProvider imGroupRepo, @Named(IM_GROUP_ID_KEY) String imGroupId,
                            @Named(EXCLUDE_SELF_KEY) boolean excludeSelf) {
        this.imGroupRepo = imGroupRepo;
        this.imGroupId = imGroupId;
        this.excludeSelf = excludeSelf;
    }

    @Override
    public Observable<List<? extends SearchItem>> search() {
        // An empty or null group id skips the lookup and emits a single empty list.
        return TextUtils.isEmpty(imGroupId) ? Observable.just((List<? extends SearchItem>) Collections.<UserSearchItem>emptyList()) :
                imGroupRepo.fetchUsers(imGroupId, false).map(GroupMemberListMapper.create(this));
    }

    /* package */ List filter(List users) {
        List result = new ArrayList();
        int size = users.size();
        for (int i = 0; i < size; i++) {
            // Example: with excludeSelf true and users [self, A, B], the result is [A, B]; with
            // false, all three remain in order.
            if (!excludeSelf || !ValleVoApp.isMyself(((UserInfoModel) users.get(i)).uid())) {
                result.add(new UserSearchItem(((UserInfoModel) users.get(i))));
            }
        }
        return result;
    }
}
