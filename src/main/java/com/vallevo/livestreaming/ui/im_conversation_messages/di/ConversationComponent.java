/*
 * Declares the activity-scoped Dagger component for one conversation screen, combining the
 * conversation, user, broadcast, group and multimedia modules with bindings from the application
 * component; callers inject the activity, its fragment and the emoticon dialog through it and
 * obtain the presenter from it.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.emoticon.EmotionDialog;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesFragment;
import com.vallevo.livestreaming.ui.im_conversation_messages.mvp.ConversationMessagesPresenter;

import dagger.Component;

@ActivityScope @Component(modules = {ConversationModule.class, UserInfoModule.class, BcInfoModule.class, GroupInfoModule.class, MultiMediaApiModule.class}, dependencies = {ApplicationComponent.class}) 
public interface ConversationComponent {
  void injectEmotionDialog(EmotionDialog dialog);

  void injectActivity(IMConversationMessagesActivity activity);

  void injectFragment(IMConversationMessagesFragment conversationFragment);

  // Returns the presenter under its interface type; the binding is activity-scoped, so one
  // component yields one presenter.
  ConversationMessagesPresenter getPresenter();
}
