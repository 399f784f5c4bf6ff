/*
 * Presenter behind the group options view that turns each user action into one GroupRepo call, run
 * on the io scheduler, whose result is delivered on the Android main thread. Each subscription is
 * registered through addSubscribe. Results come back through small consumer classes that call the
 * package-private success and failure methods here. Each of those checks isViewAttached before
 * touching the view, so results that arrive after the view is gone are dropped. The three toggles
 * report the requested value together with a flag telling the view whether the change succeeded.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupOptionsPresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupOptionsView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.vallevo.livestreaming.base.BasePresenter;

public class GroupSettingPresenterImpl extends BasePresenter<GroupOptionsView> implements GroupOptionsPresenter {

    private final EventBus eventBus;
    private final GroupRepo groupRepo;

    @Inject
    GroupSettingPresenterImpl(EventBus eventBus, GroupRepo groupRepo) {
        this.eventBus = eventBus;
        this.groupRepo = groupRepo;

    }

    @Override
    public void leaveGroup(long groupId) {
        // Loads the group with the repo flag false and passes it to showGroup through
        // GroupLoadedConsumer; failures go to RxUtils.IgnoreErrorProcessor instead of any view
        // callback.
        addSubscribe(
                groupRepo.getGroupById(groupId, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(GroupLoadedConsumer.create(this), RxUtils.IgnoreErrorProcessor)
        );
    }

    void showGroup(Group group) {
        if (isViewAttached()) {
            getView().showGroup(group);
        }
    }

    @Override
    public void setDoNotDisturb(long groupId, boolean pause) {
        // The requested pause value is captured in both consumers, so the view receives it with
        // true on success and with false on failure, rather than a value read back from the
        // returned Group.
        this.addSubscribe(
                this.groupRepo.updatePlaybackShareStatus(groupId, pause)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PlaybackShareSuccessConsumer.create(this, pause), PlaybackShareErrorConsumer.create(this, pause))
        );
    }

    void onPlaybackShareUpdated(boolean pause, Group group) {
        if (isViewAttached()) {
            // The Group from the repo is not used; only the requested state is shown.
            getView().showMuteState(pause, true);
        }
    }


    void onPlaybackShareUpdateFailed(boolean pause, Throwable e) {
        if (isViewAttached()) {
            getView().showMuteState(pause, false);
        }
    }

    @Override
    public void setPinned(long groupId, boolean pinned) {
        // Same pattern as setDoNotDisturb: pinned travels through the StartLive consumers back to
        // showPinState.
        this.addSubscribe(
                this.groupRepo.updateStartLiveStatus(groupId, pinned)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(StartLiveSuccessConsumer.create(this, pinned), StartLiveErrorConsumer.create(this, pinned))
        );
    }

    void onStartLiveUpdated(boolean pinned, Group group) {
        if (isViewAttached()) {
            getView().showPinState(pinned, true);
        }
    }

    void onStartLiveUpdateFailed(boolean pinned, Throwable e) {
        if (isViewAttached()) {
            getView().showPinState(pinned, false);
        }
    }

    @Override
    public void setShowNickname(long groupId, boolean show) {
        this.addSubscribe(
                this.groupRepo.updateInviteStatus(groupId, show)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(InviteSuccessConsumer.create(this, show), InviteErrorConsumer.create(this, show))
        );
    }

    void onInviteUpdated(boolean show, Group group) {
        if (isViewAttached()) {
            getView().showNicknameState(show, true);
        }
    }

    void onInviteUpdateFailed(boolean show, Throwable e) {
        if (isViewAttached()) {
            getView().showNicknameState(show, false);
        }
    }

    @android.support.annotation.NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }


}
