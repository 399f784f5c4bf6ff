/*
 * Drives the group settings screen. Each public operation starts an RxJava stream that works on
 * the io scheduler, delivers on the Android main thread and hands results to a package-private
 * handler. Handlers touch the GroupSettingView only while a view is attached. The local block
 * storage and EventBus posts in the notification success handlers run even without a view. All
 * streams except the one in inviteMember are registered through addSubscribe. Errors are either
 * dropped by RxUtils.IgnoreErrorProcessor or passed to a failure handler that reports a false flag
 * to the view.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApi;
import com.vallevo.livestreaming.model.blacklists.BlockGroupResult;
import com.vallevo.livestreaming.model.group_info.BlockGroupIdDbAccessor;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.group_info.GroupSetting;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.chat.api.UserInfoProvider;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingView;

public class GroupSettingPresenter extends BasePresenter<GroupSettingView>
    implements com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter {

  /**
   * SHORT is the preview limit when showAll is true, LONG when it is false.
   */
  private final static int PREVIEW_MEMBER_COUNT_SHORT = 4;
  private final static int PREVIEW_MEMBER_COUNT_LONG = 5;

  private final EventBus eventBus;
  private final BlacklistsApi blacklistsApi;
  /**
   * Used only to fetch user lists in updateMemberRemark; chatRepository handles conversations,
   * messages, member counts and group change events.
   */
  private final UserInfoProvider chatRepo;
  private final ChatRepository chatRepository;
  private final GroupApi groupApi;
  private final GroupRepo groupRepo;
  private final BlockGroupIdDbAccessor blockGroupIdDbAccessor;
  private final Resources resources;

  @Inject
  GroupSettingPresenter(EventBus eventBus, BlacklistsApi blacklistsApi, ChatRepository chatRepository,
                        GroupApi groupApi,
                        GroupRepo groupRepo,
                        UserInfoProvider chatRepo,
                        BlockGroupIdDbAccessor blockGroupIdDbAccessor,
                        Resources resources) {
    this.eventBus = eventBus;
    this.blacklistsApi = blacklistsApi;
    this.chatRepository = chatRepository;
    this.groupApi = groupApi;
    this.groupRepo = groupRepo;
    this.chatRepo = chatRepo;
    this.blockGroupIdDbAccessor = blockGroupIdDbAccessor;
    this.resources = resources;
  }

  @Override
  public void searchMember(final String gId) {
    // Group info is paired with the member count off the main thread and shown on the main thread;
    // errors are ignored, so a failed load leaves the screen unchanged.
    addSubscribe(groupRepo.observeGroupInfo(gId, true)
        .map(group -> combineGroupWithMemberCount(gId, group))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(GroupSettingPresenter.this::showGroupInfo, RxUtils.IgnoreErrorProcessor));

    // only conversation events of this group whose flag is false
    addSubscribe(
        chatRepository.observeGroupChanges()
            .filter(event -> isUnflaggedEventOf(gId, event))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::hideProgress, RxUtils.IgnoreErrorProcessor)
    );
  }

  /**
   * Passes when the inner flag is false and the inner id equals gId; TextUtils.equals also treats
   * two nulls as equal. For example, an event whose second part is ("g1", false) passes for gId
   * "g1", while ("g1", true) and ("g2", false) are dropped. The outer first element is never read.
   */
  static boolean isUnflaggedEventOf(String gId, Pair<String, Pair<String, Boolean>> event) {
    return !event.second.second && TextUtils.equals(event.second.first, gId);
  }

  /**
   * Runs on the io scheduler inside the stream, so getGroupMemberCount may do blocking work here.
   */
  Pair<Group, Integer> combineGroupWithMemberCount(String gId, Group group) {
    return Pair.create(group, chatRepository.getGroupMemberCount(gId, false));
  }

  void showGroupInfo(final Pair<Group, Integer> groupIntegerPair) {
    if (isViewAttached()) {
      getView().showGroupInfo(groupIntegerPair.first, groupIntegerPair.second);
    }
  }

  /**
   * Runs for each matching group change; it ignores the event contents and calls showLoading on
   * the view.
   */
  void hideProgress(Pair<?, ?> referencePair) {
    if (isViewAttached()) {
      getView().showLoading();
    }
  }

  @Override
  public void kickMember(long uid) {
    // Calls quitGroup with the given uid and the current user's uid, then runs the exit flow with
    // that same uid as the id of the group to look up and remove locally.
    performExit(groupApi.quitGroup(uid, ValleVoApp.selfUid()), uid);
  }

  @Override
  public void removeMember(long gid) {
    // Calls dismissGroup for the gid, then runs the shared exit flow for that gid.
    performExit(groupApi.dismissGroup(gid), gid);
  }

  @Override
  public void inviteMember(final String gId) {
    // This stream is not passed to addSubscribe and sets no subscribeOn, so clearMessages decides
    // the thread it runs on. hideLoading follows its first emitted value.
    chatRepository.clearMessages(gId, 2).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onExitCompleted, RxUtils.IgnoreErrorProcessor);
  }

  void onExitCompleted(Boolean value) {
    if (isViewAttached()) {
      getView().hideLoading();
    }
  }

  /**
   * The exit call is subscribed only after the group is fetched, and each of its results is mapped
   * back to that group. This lets the Group reach removeGroupLocally and onExitSucceeded. An error
   * from the event post, the lookup or the exit call skips local removal and goes to onExitFailed.
   */
  private void performExit(Observable<?> exitObservable, final long gId) {
    // defer makes showLoadingEvent run at subscription time on the io scheduler, not when
    // performExit is called.
    addSubscribe(
        Observable.defer(this::showLoadingEvent)
          .flatMap(value -> fetchGroupById(gId, value))
          .flatMap(group -> exitObservable.map(ignored -> group))
          .doOnNext(this::removeGroupLocally)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(group -> onExitSucceeded(group), exception -> onExitFailed(exception))
    );
  }

  /**
   * Posts a BooleanHolder(false) on the bus, then emits a single true that only serves to start
   * the chain.
   */
  Observable<Boolean> showLoadingEvent() {
    eventBus.post(new BooleanHolder(false));
    return Observable.just(true);
  }

  /**
   * The Boolean from showLoadingEvent is ignored; the group is read from the repository with the
   * flag false.
   */
  Observable<Group> fetchGroupById(long gid, Boolean value) {
    return groupRepo.getGroupById(gid, false);
  }

  /**
   * Runs on the io scheduler through doOnNext, before the main-thread success handler. The
   * conversation is deleted before the local group record, and both are keyed by im_group_id.
   */
  void removeGroupLocally(Group group) {

    if (!ValleVoApp.isMyself(group.owner_uid())) {
      // 非群主在离开群的时候，记录信息
      PreferenceUtils.put("leaveGroup" + group.im_group_id(), group.im_group_id());
    }

    chatRepository.deleteConversation(group.im_group_id());
    groupRepo.deleteLocalGroup(group.im_group_id());
  }

  /**
   * The view gets showJoinMode(true) after a successful exit and showJoinMode(false) after any
   * failure in the exit chain.
   */
  void onExitSucceeded(Group group) {
    if (isViewAttached()) {
      getView().showJoinMode(true);
    }
  }

  void onExitFailed(Throwable exception) {
    if (isViewAttached()) {
      getView().showJoinMode(false);
    }
  }

  /**
   * admin true subscribes to the block request and false to the unblock request. Each handler
   * receives the same admin value to pass back to the view.
   */
  @Override
  public void setAdmin(final long gId, final boolean admin) {
    if (admin) {
      addSubscribe(
          blacklistsApi.blockGroupMsgNotification(gId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> onBlockMsgSuccess(admin, gId, result), ex -> onBlockMsgFailed(admin, ex))
      );
    } else {
      addSubscribe(
          blacklistsApi.unBlockGroupMsgNotification(gId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> onUnblockMsgSuccess(admin, gId, result), ex -> onUnblockMsgFailed(admin, ex))
      );
    }
  }

  /**
   * On success the view flag is true, the block is stored locally and GroupToggleEvent(true, gId)
   * is posted. The storage and the post happen even with no view attached, while the failure
   * handlers change only the view.
   */
  void onBlockMsgSuccess(boolean admin, long gId, BlockGroupResult result) {
    if (isViewAttached()) {
      getView().showSwitches(admin, true);
    }

    blockGroupIdDbAccessor.block(gId);

    eventBus.post(new GroupToggleEvent(true, gId));
  }

  void onBlockMsgFailed(boolean admin, Throwable ex) {

    if (isViewAttached()) {
      getView().showSwitches(admin, false);
    }
  }

  void onUnblockMsgSuccess(boolean admin, long gId, Object result) {
    if (isViewAttached()) {
      getView().showSwitches(admin, true);
    }
    blockGroupIdDbAccessor.unBlock(gId);

    eventBus.post(new GroupToggleEvent(false, gId));
  }

  void onUnblockMsgFailed(boolean admin, Throwable ex) {

    if (isViewAttached()) {
      getView().showSwitches(admin, false);
    }
  }

  /**
   * Follows the setAdmin pattern for live notifications, but success posts a FlagEvent carrying
   * the new state and stores nothing locally.
   */
  @Override
  public void setMuted(final long gId, final boolean muted) {
    if (muted) {
      addSubscribe(
          blacklistsApi.blockGroupLiveNotification(gId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> onLiveBlockSuccess(muted, result), ex -> onLiveBlockFailed(muted, ex))
      );
    } else {
      addSubscribe(
          blacklistsApi.deleteGroupLiveNotificationBlock(gId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> onLiveUnblockSuccess(muted, result), ex -> onLiveUnblockFailed(muted, ex))
      );
    }
  }

  void onLiveBlockSuccess(boolean muted, BlockGroupResult result) {
    if (isViewAttached()) {
      getView().updateSwitches(muted, true);
    }
    eventBus.post(new FlagEvent(true));
  }

  void onLiveBlockFailed(boolean muted, Throwable ex) {
    if (isViewAttached()) {
      getView().updateSwitches(muted, false);
    }
  }

  void onLiveUnblockSuccess(boolean muted, Object result) {
    if (isViewAttached()) {
      getView().updateSwitches(muted, true);
    }
    eventBus.post(new FlagEvent(false));
  }

  void onLiveUnblockFailed(boolean muted, Throwable ex) {
    if (isViewAttached()) {
      getView().updateSwitches(muted, false);
    }
  }

  @Override
  public void updateMemberRemark(final long gId, final String uId, final boolean showAll) {
    addSubscribe(chatRepo.fetchUsers(uId, true)
        .map(users -> previewMembers(showAll, users))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showMembers, RxUtils.IgnoreErrorProcessor)
    );
  }

  /**
   * Copies items from the start of the list up to the limit, and pairs them with the full size.
   * For example, 7 users give the first 4 and 7 when showAll is true, and the first 5 and 7 when
   * it is false. 3 users give all 3 either way, and an empty list gives an empty preview and 0.
   */
  static Pair<List, Integer> previewMembers(boolean showAll, List users) {
          // keep only the first few members for the preview, along with the total count
          List preview = new ArrayList<>();
          int limit = showAll ? PREVIEW_MEMBER_COUNT_SHORT : PREVIEW_MEMBER_COUNT_LONG;
          int size = users.size();
          for (int i = 0; i < size && i < limit; i++) {
            preview.add(users.get(i));
          }
          return Pair.create(preview, users.size());
  }

  void showMembers(Pair<List, Integer> usersAndMemberCount) {
    if (isViewAttached()) {
      getView().showMembers(usersAndMemberCount.first, usersAndMemberCount.second);
    }
  }

  @Override
  public void blockMember(final long gId) {
    addSubscribe(
        groupApi.setting(gId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(setting -> onSettingLoaded(gId, setting), RxUtils.IgnoreErrorProcessor)
    );
  }

  /**
   * The block flag from the loaded setting is stored only while a view is attached; with no view
   * the stored status stays as it was.
   */
  void onSettingLoaded(long gId, GroupSetting result) {
    if (isViewAttached()) {
      getView().showGroupSetting(result);
      blockGroupIdDbAccessor.updateBlockStatus(gId, result.has_block_group_chat());
    }
  }

  @Override
  public void transferOwner(final long gId) {
    // zip emits once both the group and the invitation code have arrived; if either fails, the
    // error is dropped and no link is shown.
    addSubscribe(
        Observable.zip(groupRepo.getGroupById(gId, false),
            groupApi.createInvitationCode(gId),
            (group, code) -> Pair.create(group, code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onInvitationCreated,
                RxUtils.IgnoreErrorProcessor)
    );
  }

  /**
   * The share title fills the format string with the current user's name and the group name; the
   * link url and the group avatar are passed along with it.
   */
  void onInvitationCreated(Pair<Group, GroupInvitationCode> group) {
    if (isViewAttached()) {
      String shareTitle = String.format(
          resources.getString(R.string.group_share_title_formatter),
          ValleVoApp.selfName(),
          group.first.name()
      );
      getView().showInviteLink(group.second.url(), shareTitle, group.first.avatar_url());
    }
  }

  /**
   * Returns the injected bus, the same one that the success handlers post to.
   */
  @Override
  @NonNull
  protected EventBus getBus() {
    return this.eventBus;
  }
}
