/*
 * Presents user data in the user info dialog. Each public method starts an RxJava request on the
 * io scheduler, observes it on the Android main thread, and registers the subscription through
 * addSubscribe. Results return through the small Action and Func classes in this package, which
 * call the package-private callbacks here. Every callback checks isViewAttached before touching
 * the view, so results that arrive after detach change nothing. showFriendRequest chains
 * acceptRequest into a fetch of the other user's info with flatMap.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.BooleanResult;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.room.userinfo.mvp.UserInfoPresenter;
import com.vallevo.livestreaming.ui.room.userinfo.mvp.UserInfoView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoDialogPresenter extends BasePresenter<UserInfoView> implements UserInfoPresenter {

  /**
   * Supplies BasePresenter with the bus injected through the constructor. The NonNull annotation
   * means the injected bus must not be null.
   */
  @NonNull
  @Override
  protected EventBus getBus() {
    return  bus;
  }

  private final EventBus bus;

  private final FriendRepo friendRepo;

  private final UserRepo userRepo;

  private final BroadcastApi broadcastApi;

  /**
   * The constructor is package-private and marked Inject, so instances come from
   * UserInfoDialogPresenter_Factory, which passes the four dependencies in this order.
   */
  @Inject
  UserInfoDialogPresenter(EventBus bus, FriendRepo friendRepo, UserRepo userRepo, BroadcastApi broadcastApi) {
    this.bus = bus;
    this.friendRepo = friendRepo;
    this.userRepo = userRepo;
    this.broadcastApi = broadcastApi;
  }

  @Override
  public void showFriendRequestSent(long targetUid) {
    // subscribeOn keeps the refresh off the main thread, while observeOn delivers results back to
    // it, which the callbacks need because they touch views. Errors go to
    // RxUtils.NetErrorProcessor rather than to this presenter.
    addSubscribe(userRepo.refreshUserInfo(targetUid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(LoadUserInfoAction.create(this), RxUtils.NetErrorProcessor));
  }

  void showUserInfo(UserInfoModel info) {
    if(isViewAttached()) {
      getView().showUserInfo(info);
    }
  }

  /**
   * flatMap waits for acceptRequest to emit before loading the other user's info. A failed accept
   * therefore skips the load, and errors from either step reach the same ShowErrorAction handler.
   */
  @Override
  public void showFriendRequest(FriendRequest request) {
    // 当前登录用户的好友申请，接受申请， 并显示该用户的信息
    addSubscribe(friendRepo.acceptRequest(request.id(), request.friend_uid())
        .flatMap(AcceptFriendRequestFunc.create(this, request))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ShowUserInfoAction.create(this), ShowErrorAction.create(this)));
  }

  /**
   * The uid comes from the original request captured by AcceptFriendRequestFunc, and false is
   * passed through to otherUserInfo unchanged.
   */
  rx.Observable loadOtherUserInfo(FriendRequest request, FriendRequest success) {
    return userRepo.otherUserInfo(request.friend_uid(), false);
  }

  void onOtherUserInfoLoaded(UserInfoModel otherUserInfo) {
    if(isViewAttached()) {
      getView().showUserInfoUpdate(otherUserInfo);
    }
  }

  void onFriendRequestError(Throwable throwable) {
    if(isViewAttached()) {
      // 按服务端错误码切换视图状态
      int code = RetrofitUtils.getErrorCode(throwable);
      // Code 20406 hides the progress indicator and 20407 shows the follow button. Any other
      // value, including whatever getErrorCode yields for a non-server error, calls showProgress6.
      if(20406 == code) {
        getView().hideProgress();
      }  else if(20407 == code) {
        getView().showFollowButton();
      } else {
        getView().showProgress6();
      }
    }
  }

  @Override
  public void showFriendRequestRemoved(long targetUid) {
    // Calls broadcastApi.reportLive for targetUid. Success reaches onReportSuccess through
    // ReportLiveAction, and errors go to RxUtils.NetErrorProcessor.
    addSubscribe(broadcastApi.reportLive(targetUid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ReportLiveAction.create(this), RxUtils.NetErrorProcessor));
  }

  void onReportSuccess(BooleanResult reportResult) {
    // Both conditions must hold, so a false result or a detached view leaves the follow button
    // unchanged.
    if(reportResult.isSuccess() && isViewAttached()) {
      getView().hideFollowButton();
    }
  }
}
