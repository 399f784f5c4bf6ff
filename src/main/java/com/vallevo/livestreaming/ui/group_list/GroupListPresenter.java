/*
 * Loads the groups the user has joined and pushes them to the attached view. loadGroups runs the
 * repository query on an IO thread and maps the result into a List of Group. It delivers that list
 * on the main thread to showGroups, which forwards it only while a view is attached.
 */
package com.vallevo.livestreaming.ui.group_list;

import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.evrovel.im.core.ChatRepository;

@ActivityScope
public class GroupListPresenter<V extends GroupListView> extends BasePresenter<V> implements GroupListMvpPresenter<V> {

    private final EventBus eventBus;
    private final ChatRepository chatRepository;

    @Inject
    public GroupListPresenter(EventBus eventBus, ChatRepository chatRepository) {
        this.eventBus = eventBus;
        this.chatRepository = chatRepository;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void loadGroups() {
        // Errors go to RxUtils.IgnoreErrorProcessor and not to showGroups, so a failed load leaves
        // the view as it was; the subscription is registered through addSubscribe from
        // BasePresenter.
        addSubscribe(chatRepository.loadJoinedGroups()
                .map(GroupListMapFunc.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> showGroups(groups), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Stable split by ownership: for [A other, B mine, C other, D mine] it returns [B, D, A, C],
     * keeping the relative order inside each half; the input list is not modified.
     */
    static List<Group> ownGroupsFirst(List<Group> groups) {
                    // groups owned by the current user come first, the others after them
                    List<Group> ownGroups = new ArrayList<>();
                    List<Group> otherGroups = new ArrayList<>();
                    int size = groups.size();
                    for (int i = 0; i < size; i++) {
                        if (ValleVoApp.isMyself(groups.get(i).owner_uid())) {
                            ownGroups.add(groups.get(i));
                        } else {
                            otherGroups.add(groups.get(i));
                        }
                    }
                    ownGroups.addAll(otherGroups);
                    return ownGroups;
    }

    /**
     * Results that arrive after the view has detached are dropped rather than delivered.
     */
    void showGroups(List<Group> groups) {
        if (isViewAttached()) {
            getView().showGroups(groups);
        }
    }
}
