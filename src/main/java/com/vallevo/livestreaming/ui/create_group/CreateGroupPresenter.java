/*
 * Presenter that creates a group through GroupRepo and reports the result to the attached view.
 * The request runs on the IO scheduler and delivers its item or error on the Android main thread.
 * The per-item action runs before the success action for each emitted group, and results are
 * handed to the view only while it is attached.
 */
package com.vallevo.livestreaming.ui.create_group;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.create_group.contract.CreateGroupContract;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import tv.evrovel.im.core.ChatRepository;

public class CreateGroupPresenter extends BasePresenter<CreateGroupContract.View> implements CreateGroupContract.View2 {

    private final EventBus eventBus;
    private final GroupRepo groupRepo;
    private final ChatRepository chatRepository;


    @Inject
    CreateGroupPresenter(EventBus eventBus, GroupRepo groupRepo, ChatRepository chatRepository) {

        this.eventBus = eventBus;
        this.groupRepo = groupRepo;
        this.chatRepository = chatRepository;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void createGroup(String groupName, boolean bFree, int fee, String description) {

        // addSubscribe receives the subscription, so the base presenter can track it together with
        // its other subscriptions.
        addSubscribe(groupRepo.createGroup(groupName, bFree, fee, description)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(GroupCreatedAction.create(this))
                .subscribe(GroupLoadedAction.create(this), ErrorAction.create(this)));
    }

    void createImGroup(Group group){
        // Records a group-created notice in the chat repository using the group's IM id and name.
        this.chatRepository.saveGroupCreatedNotice(group.im_group_id(), group.name());
    }

    void handleGroupCreated(Group group) {

        // A result that arrives after the view has detached is dropped without being shown.
        if(isViewAttached()){
            getView().onGroupCreated(group.im_group_id());
        }
    }

    void handleCreateError(Throwable e) {

        if (isViewAttached()) {
            getView().onCreateGroupFailed();
        }
    }
}
