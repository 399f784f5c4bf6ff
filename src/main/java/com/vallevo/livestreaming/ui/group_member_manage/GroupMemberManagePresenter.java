/*
 * Presenter for the group member screen, running four RxJava flows: listing friends with the IM
 * group's member ids, searching users, inviting members and removing members. Work runs on the io
 * scheduler and results return on the Android main thread, where the presenter's view callbacks
 * check isViewAttached first. Invites fetch the group by IM id, pass it through InviteMembersFunc,
 * then refresh the group. Removals call the API, wait 100 ms, then refresh. Small Func and Action
 * classes in this package route Rx callbacks back to the package-private methods here.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import tv.evrovel.chat.api.UserInfoProvider;
import tv.evrovel.im.core.ChatRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * ActivityScope means Dagger hands out one instance per scoped component.
 */
@ActivityScope
public class GroupMemberManagePresenter extends BasePresenter<GroupMemberManageView> implements com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter {
    /**
     * 100 ms, used with TimeUnit.MILLISECONDS in the removeMembers request chain.
     */
    private static final int DEBOUNCE_MILLIS = 100;
    private final FriendRepo friendRepo;
    private final EventBus bus;
    private final GroupApi groupApi;
    private final ChatRepository chatRepository;
    /**
     * User search source for loadGroupMembers, separate from friendRepo, which feeds the member
     * list.
     */
    private final UserInfoProvider friendSearch;

    private final GroupRepo groupRepo;

    @Inject
    GroupMemberManagePresenter(FriendRepo friendRepo, EventBus bus, GroupApi groupApi, ChatRepository chatRepository, UserInfoProvider friendSearch, GroupRepo groupRepo) {
        this.friendRepo = friendRepo;
        this.bus = bus;
        this.groupApi = groupApi;
        this.chatRepository = chatRepository;
        this.friendSearch = friendSearch;
        this.groupRepo = groupRepo;
    }

    @Override
    @NonNull protected EventBus getBus() {
        return bus;
    }

    @Override
    public void loadFriendsWithMemberIds(String mImGroupId) {
        // zip emits only after both sources have emitted, pairing the friend list with the member
        // ids as a List of Long; an error from either source goes to NetErrorProcessor.
        addSubscribe(Observable.zip(friendRepo.getFriends(), chatRepository.fetchGroupMemberIds(mImGroupId, false).map(LongArrayToListFunc.getInstance()),
                ZipListsFunc.getInstance()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(PairConsumer.create(this), RxUtils.NetErrorProcessor));
    }

    void showFriendList(List<UserInfoModel> friendList) {
        // Results that arrive after the view detaches are dropped.
        if (isViewAttached())
            getView().showMembers(friendList);
    }

    @Override
    public void loadGroupMembers(String key) {
        // FilterSelfFunc removes the signed-in user from the search results and sorts them;
        // failures go to IgnoreErrorProcessor rather than to the network error handler used
        // elsewhere.
        addSubscribe(friendSearch.fetchUsers(key, false).map(FilterSelfFunc.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MembersLoadedAction.create(this), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Called by PairConsumer with ZipListsFunc's pair: first holds the friends, second the group's
     * member ids.
     */
    void showMembers(Pair<List<UserInfoModel>, List<Long>> friendsAndRemovedFriends) {
        if (isViewAttached())
            getView().showMembersWithIds(friendsAndRemovedFriends.first, friendsAndRemovedFriends.second);
    }

    @Override
    public void inviteMembers(long[] ids, long mGroupId, String mImGroupId) {
        // Looks up the group by IM id, runs InviteMembersFunc with mGroupId and ids, then refreshes
        // the group. Success goes to MembersInvitedAction with the same ids, errors to
        // InviteErrorAction.
        groupRepo.getGroupByImId(mImGroupId, false)
                .flatMap(InviteMembersFunc.create(this, mGroupId, ids))
                .flatMap(groupRefreshFunc(mGroupId, mImGroupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MembersInvitedAction.create(this, ids), InviteErrorAction.create(this));
    }

    Observable createInvitationAndInvite(long mGroupId, long[] ids, Group group) {
        // Both branches first create a code for mGroupId. Type 0 sends it with sendNormalGroupInvites;
        // every other type uses sendPayGroupInvites.
        if (group.type() == GroupRepo.GROUP_TYPE_FREE) {
            // map replaces the emitted code with the Boolean from sendInviteCode; the messages are
            // sent as a side effect of that call.
            return groupApi.createInvitationCode(mGroupId).map(InviteWithCodeFunc.create(this, ids, group));
        } else {
            return groupApi.createInvitationCode(mGroupId).map(InviteWithCodeAltFunc.create(this, ids, group));
        }
    }

    /**
     * Always returns true once the messages are handed to chatRepository.
     */
    Boolean sendInviteCode(long[] ids, Group group, GroupInvitationCode code) {
        chatRepository.sendNormalGroupInvites(ids, group.name(), group.avatar_url(), code.code(), ValleVoApp.selfName());
        return true;
    }

    /**
     * Pay-group version of sendInviteCode; the true it returns is not used downstream, because
     * refreshGroup does not read the response.
     */
    Boolean sendInviteCodeAlt(long[] ids, Group group, GroupInvitationCode code) {
        chatRepository.sendPayGroupInvites(ids, group.name(), group.avatar_url(), code.code(), ValleVoApp.selfName());
        return true;
    }

    /**
     * The refreshed group is not used; the view gets back the same ids that were passed to
     * inviteMembers.
     */
    void onInvited(long[] ids, Group group) {
        if (isViewAttached())
            getView().onInviteSucceeded(ids);
    }

    void onInviteError(Throwable e) {
        if (isViewAttached()) {
            // Only these two codes get their own view state; every other error code ends in
            // onInviteFailed.
            if (RetrofitUtils.getErrorCode(e) == 20903) {
                getView().showGroupFullDialog();
            } else if (RetrofitUtils.getErrorCode(e) == 20904) {
                getView().showMemberLimitDialog();
            } else {
                getView().onInviteFailed();
            }
        }
    }
    /**
     * Splits ids into chunks of 50 and calls groupApi.invite for each chunk in turn, blocking the
     * current thread. For 120 ids, BATCHES is 3: the loop sends 0-49 and then 50-99 through the
     * reused dst buffer, rest is 20, and a new 20-slot array sends 100-119. For 100 ids, BATCHES
     * is 2 and the else branch sends 50-99 in the 50-slot buffer.
     */
    private void inviteInBatches(long mGroupId, long[] ids) {
        final int BATCH_SIZE = 50;
        final int BATCHES = (int) Math.ceil((double) ids.length / BATCH_SIZE);
        long[] dst = new long[BATCH_SIZE];
        for (int i = 0; i < BATCHES - 1; i++) {
            System.arraycopy(ids, i * BATCH_SIZE, dst, 0, BATCH_SIZE);
            // single expects exactly one emission and throws otherwise, so a failed batch stops
            // the batches after it.
            groupApi.invite(mGroupId, dst).toBlocking().single();
        }
        int rest = ids.length - (BATCHES - 1) * BATCH_SIZE;
        if (BATCHES * BATCH_SIZE > ids.length) {
            dst = new long[rest];
            System.arraycopy(ids, (BATCHES - 1) * BATCH_SIZE, dst, 0, dst.length);
            groupApi.invite(mGroupId, dst).toBlocking().single();
        } else {
            System.arraycopy(ids, (BATCHES - 1) * BATCH_SIZE, dst, 0, dst.length);
            groupApi.invite(mGroupId, dst).toBlocking().single();
        }
    }

    @Override
    public void removeMembers(long[] ids, long mGroupId, String mImGroupId) {
        // Calls groupApi.remove for the ids, then refreshes the group. Success hands the ids to
        // MembersRemovedAction; errors go to NetErrorProcessor.
        addSubscribe(groupApi.remove(mGroupId, ids)
                .delay(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .flatMap(groupRefreshFunc(mGroupId, mImGroupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MembersRemovedAction.create(this, ids), RxUtils.NetErrorProcessor));
    }

    void onMembersRemoved(long[] ids, Group group) {
        if (isViewAttached())
            getView().onMembersRemoved(ids);
    }

    /**
     * T is left open because the refresh ignores what the previous step emitted; note that the
     * argument order changes to imGroupId, then groupId, for RefreshGroupFunc.
     */
    private <T> Func1<T, Observable<Group>> groupRefreshFunc(long mGroupId, String mImGroupId) {
        return RefreshGroupFunc.create(this, mImGroupId, mGroupId);
    }

    /**
     * Calls getGroupMemberCount for the IM group, then returns the refresh of the group by mGroupId.
     * response is never read.
     */
    Observable refreshGroup(String mImGroupId, long mGroupId, Object response) {
        // Its return value is not used; only the Observable from refreshGroupById continues the
        // chain.
        chatRepository.getGroupMemberCount(mImGroupId, true);
        return groupRepo.refreshGroupById(mGroupId);
    }


}
