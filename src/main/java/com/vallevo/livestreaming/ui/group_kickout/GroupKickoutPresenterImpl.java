/*
 * Presenter for the kick-out view that holds only the event bus it is constructed with and hands
 * it to BasePresenter through getBus; it adds no behaviour of its own.
 */
package com.vallevo.livestreaming.ui.group_kickout;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.group_kickout.mvp.GroupKickoutView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class GroupKickoutPresenterImpl extends BasePresenter<GroupKickoutView> implements com.vallevo.livestreaming.ui.group_kickout.mvp.GroupKickoutMvpPresenter {

    EventBus eventBus;

    @Inject public GroupKickoutPresenterImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull @Override protected EventBus getBus() {
        return eventBus;
    }
}
