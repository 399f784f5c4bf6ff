/*
 * Each action subscribes a repository Observable on the io scheduler and observes on the Android
 * main thread. It registers the subscription through addSubscribe and routes success and failure
 * to package-private callbacks. The callbacks check isViewAttached before doing any work. Returned
 * models are cast to Friend or NonFriend to match the view method they feed. Removing a friend
 * also clears chat state through ChatRepository.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.group_setting.BooleanHolder;
import com.vallevo.livestreaming.ui.profile.contract.FriendActionsPresenter;
import com.vallevo.livestreaming.ui.profile.contract.FriendActionsView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;

/**
 * Presenter for friend actions on another user's profile. It loads the user, stars or unstars
 * the friend and deletes the friendship, and it reports each result to the attached view.
 */
@ActivityScope
public class ImPresenter extends BasePresenter<FriendActionsView> implements FriendActionsPresenter {

    private final FriendRepo friendRepo;
    private final UserRepo userRepo;
    private final EventBus bus;
    private final ChatRepository chatRepository;

    @Inject
    ImPresenter(FriendRepo friendRepo, UserRepo userRepo, EventBus bus, ChatRepository chatRepository) {
        this.friendRepo = friendRepo;
        this.userRepo = userRepo;
        this.bus = bus;
        this.chatRepository = chatRepository;
    }


    @android.support.annotation.NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }


    @Override
    public void loadFriend(long friendId) {
        // Load errors go to RxUtils.NetErrorProcessor rather than to a view callback, so the view
        // hears nothing on failure.
        addSubscribe(userRepo.otherUserInfo(friendId,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        u -> onUserInfoLoaded((UserInfoModel) u),
                        RxUtils.NetErrorProcessor));
    }

    void onUserInfoLoaded(UserInfoModel userInfoModel) {
        if (isViewAttached()) {
            // The cast requires the loaded model to be a Friend.
            getView().showFriendActions((Friend) userInfoModel);
        }
    }

    @Override
    public void updateStarred(boolean starred, long friend_uid) {
        // The repository takes the uid first and then the starred flag, the reverse of this
        // method's parameters. The returned Friend is unused; the view gets only a success or
        // failure signal.
        addSubscribe(friendRepo.starFriend(friend_uid,starred)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        f -> onFriendStarred((Friend) f),
                        e -> onStarFriendError((Throwable) e))
        );
    }

    void onFriendStarred(Friend friend) {
        if (isViewAttached()) {
            getView().onStarUpdated();
        }
    }

    void onStarFriendError(Throwable throwable) {
        if (isViewAttached()) {
            getView().onStarUpdateFailed();

        }
    }

    @Override
    public void removeFriend(long friend_id) {
        addSubscribe(friendRepo.deleteFriend(friend_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        friend -> onFriendDeleted(friend_id, (UserInfoModel) friend),
                        e -> onDeleteFriendError((Throwable) e)));
    }

    /**
     * All steps here run only while a view is attached. It posts BooleanHolder(true), deletes the
     * conversation keyed by the uid as a string, and sends a friendship-end message for that uid.
     * Finally it shows the returned model, cast to NonFriend, through the non-friend actions.
     */
    void onFriendDeleted(long uid, UserInfoModel u) {
        if (isViewAttached()) {
            bus.post(new BooleanHolder(true));
            chatRepository.deleteConversation(String.valueOf(uid));
            chatRepository.sendFriendshipEnd(String.valueOf(uid));
            getView().showNonFriendActions((NonFriend) u);
        }
    }


    /**
     * A failed delete only hides progress and leaves the friend actions as they were.
     */
    void onDeleteFriendError(Throwable throwable) {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }


}
