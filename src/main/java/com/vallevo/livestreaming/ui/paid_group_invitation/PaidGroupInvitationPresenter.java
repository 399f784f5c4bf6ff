/*
 * Presenter for the paid group invitation screen, driving three RxJava flows: creating a pay
 * order, sending a paid join request, and loading the inviting user's info. Each flow runs its
 * network call on the io scheduler, delivers on the Android main thread and is registered through
 * addSubscribe. Results come back through the small Action and Func classes, which call the
 * package-private methods here. Every view callback first checks isViewAttached, so results
 * arriving while no view is attached are dropped.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.PatchPayOrder;
import com.vallevo.livestreaming.model.user_info.UserInfoApi;
import com.vallevo.livestreaming.model.user_info.types.ApiUser;
import com.vallevo.livestreaming.ui.paid_group_invitation.contract.PaidGroupInvitationContract;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;

public class PaidGroupInvitationPresenter extends BasePresenter<PaidGroupInvitationContract.View> implements PaidGroupInvitationContract.Presenter {

    private final EventBus bus;
    private final GroupApi groupApi;
    private final ChatRepository imService;
    private final UserInfoApi userInfoApi;

    @Inject
    PaidGroupInvitationPresenter(EventBus bus, GroupApi groupApi, ChatRepository imService, UserInfoApi userInfoApi) {
        this.bus = bus;
        this.groupApi = groupApi;
        this.imService = imService;
        this.userInfoApi = userInfoApi;
    }

    /**
     * Gives BasePresenter the injected EventBus.
     */
    @NonNull @Override protected EventBus getBus() {
        return bus;
    }

    /**
     * The request runs on the io thread and the result is delivered on the main thread.
     */
    @Override public void createPayOrder(int payChannel, long groupId) {
        // The api takes the group id first, while this method receives the pay channel first.
        addSubscribe(groupApi.createPayOrder(groupId, payChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayOrderSuccessAction.create(this), PayOrderErrorAction.create(this)));
    }

    void showPayOrder(PayOrder payOrder) {
        if (isViewAttached()) {
            getView().showPayOrder(payOrder);
        }
    }

    /**
     * Any other code returned by RetrofitUtils.getErrorCode only hides the loading indicator; with
     * no view attached the error is dropped.
     */
    void handlePayOrderError(Throwable throwable) {
        if (isViewAttached()) {
            //error 20923 时直接显示支付成功
            if (20923 == RetrofitUtils.getErrorCode(throwable))
            {
                getView().showPaySuccess();
            }
            else {
                getView().hideLoading();
            }
        }
    }

    @Override
    public void sendInvitation(Group group, long invitationSendUserId, long paymentId, String body) {
        // Order of steps: the pay order is patched with PatchPayOrder.create(1), flatMap then
        // starts the paid join, and doOnNext sends the chat-group invitation before success is
        // shown. An error at any step skips the rest and goes to handleJoinError.
        addSubscribe(groupApi.updatePayOrder(group.id(), paymentId, PatchPayOrder.create(1))
                .flatMap(JoinPaidGroupFunc.create(this, group, body, paymentId))
                .doOnNext(JoinGroupAction.create(this, group, invitationSendUserId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(JoinSuccessAction.create(this), JoinErrorAction.create(this)));
    }

    /**
     * 请求加入需付费群组
     */
    rx.Observable requestJoinPaidGroup(Group group, String joinContent, long paymentId, Object x) {
            // The value emitted by updatePayOrder arrives as x and is not used.
            return groupApi.joinPaidGroup(group.id(), joinContent, paymentId);
    }

    /**
     * 删除对应的单聊消息
     */
    void joinImGroup(Group group, long invitationSenderId, Object o) {
        // The value emitted by the join is ignored; the group is told that this user joined on
        // the invitation sender's invitation.
        imService.sendGroupInvitation(group.im_group_id(), ValleVoApp.selfUid(), invitationSenderId);
    }

    /**
     * 显示成功提交界面
     */
    void showJoinSuccess(Object b) {
        if (isViewAttached()) {
            getView().showInvitationSent();
        }
    }

    /**
     * Code 20903 shows loading, 20918 finishes the view, and every other code shows the empty
     * state; the code is read again for the second comparison.
     */
    void handleJoinError(Throwable throwable) {
        if (isViewAttached()) {
            if (20903 == RetrofitUtils.getErrorCode(throwable))
            {
                getView().showLoading();
            }
            else if (20918 == RetrofitUtils.getErrorCode(throwable))
            {
                getView().finishView();
            }
            else {
                getView().showEmpty();
            }
        }
    }

    @Override public void loadGroup(long invitationSendUserId) {
        // Failures go to ThrowableLogAction and leave the view unchanged.
        addSubscribe(userInfoApi.userInfo(invitationSendUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoSuccessAction.create(this), ThrowableLogAction.getInstance()));
    }

    /**
     * Only the loaded user's username reaches the view.
     */
    void showUserInfo(ApiUser it) {
        if (isViewAttached()) {
            getView().showError(it.username());
        }
    }

    /**
     * Called by ThrowableLogAction for errors from loadGroup; it reads the message and returns
     * without passing it anywhere.
     */
    static void access$2200(Throwable e) {
        e.getMessage();
    }
}
