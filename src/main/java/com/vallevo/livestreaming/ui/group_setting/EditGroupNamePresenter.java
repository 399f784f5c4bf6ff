/*
 * Renames a group and keeps the chat side and the GroupNameView in step. updateGroupName asks
 * GroupRepo to change the name. Each Group the call emits is first passed to saveImGroup, which
 * sends a name-updated message through ChatRepository for the group's IM id, and then reaches
 * onUpdateSuccess on the main thread. Any failure along the way, including one thrown while
 * sending the chat message, ends in onUpdateError. Both view callbacks do nothing when no view is
 * attached.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.evrovel.im.core.ChatRepository;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupNamePresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupNameView;

public class EditGroupNamePresenter extends BasePresenter<GroupNameView> implements GroupNamePresenter {

    private final EventBus bus;
    private final ChatRepository chatRepository;
    private final GroupRepo groupRepo;

    @Inject
    EditGroupNamePresenter(EventBus bus, ChatRepository chatRepository, GroupRepo groupRepo) {
        this.bus = bus;
        this.chatRepository = chatRepository;
        this.groupRepo = groupRepo;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void updateGroupName(long groupId, String name) {
        // doOnNext sits before observeOn, so the chat message is sent on the IO thread, and it is
        // sent before the view hears of success.
        addSubscribe(
                groupRepo.updateGroupName(groupId, name)
                        .doOnNext(UpdateGroupSuccessAction.create(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ImGroupUpdateAction.create(this), GroupUpdateErrorAction.create(this))
        );
    }

    void saveImGroup(Group group) {
        // The sender id is the current user's uid, taken from ValleVoApp.
        chatRepository.sendGroupNameUpdated(group.im_group_id(), group.name(), ValleVoApp.selfUid());
    }

    void onUpdateSuccess(Group group) {
        if (isViewAttached()) {
            getView().onNameUpdated();
        }
    }

    void onUpdateError(Throwable throwable) {
        if (isViewAttached()) {
            getView().onNameUpdateFailed();
        }
    }
}
