/*
 * Declares the injection graph for the MiPush and JPush receivers, scoped with ActivityScope and
 * drawing shared objects from ApplicationComponent plus the four listed modules.
 */
package com.vallevo.livestreaming.push.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.contact.ContactApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.push.jpush.JPushLocalReceiver;
import com.vallevo.livestreaming.push.mipush.MiPushMessageReceiver;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactModule;

@ActivityScope
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {ContactApiModule.class, UserInfoModule.class, BcInfoModule.class, ContactModule.class})
public interface PushReceiverComponent {

    // Each overload fills one receiver type's fields, chosen by the argument's static type.
    void inject(MiPushMessageReceiver msgReceiver );

    void inject(JPushLocalReceiver jPushLocalReceiver);
}
