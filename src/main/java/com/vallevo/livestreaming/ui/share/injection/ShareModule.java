/*
 * Dagger module that binds three concrete presenters to the interfaces the share screens use. Each
 * method returns its argument unchanged, so the interface yields exactly the object the concrete
 * binding produced, along with that binding's caching or lack of it.
 */
package com.vallevo.livestreaming.ui.share.injection;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.group_list.GroupListPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListView;
import com.vallevo.livestreaming.ui.share.ShareFriendPresenter;
import com.vallevo.livestreaming.ui.share.SharePresenter;
import com.vallevo.livestreaming.ui.share.mvp.ImShareContract;
import com.vallevo.livestreaming.ui.share.mvp.ShareContract;

@Module
public class ShareModule {

    @Provides
    ImShareContract.Presenter provideSharePresenter(SharePresenter presenter) {
        return presenter;
    }

    @Provides
    GroupListMvpPresenter provideGroupListPresenter(GroupListPresenter<GroupListView> presenter) {
        return presenter;
    }

    @Provides
    ShareContract.Presenter provideShareOperator(ShareFriendPresenter presenter) {
        return presenter;
    }

}
