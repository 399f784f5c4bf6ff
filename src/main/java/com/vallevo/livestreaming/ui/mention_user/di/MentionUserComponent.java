/*
 * Declares the activity-scoped graph for the mention-user screen, built on the application
 * component using MentionUserModule and UserInfoModule.
 */
package com.vallevo.livestreaming.ui.mention_user.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.mention_user.MentionUserActivity;
import com.vallevo.livestreaming.ui.mention_user.mvp.MentionUserContract;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = {ApplicationComponent.class},
  modules = {MentionUserModule.class, UserInfoModule.class}
)
public interface MentionUserComponent {

    // Returns the screen's presenter typed as the contract interface.
    MentionUserContract.Presenter presenter();

    void inject(MentionUserActivity view);

}
