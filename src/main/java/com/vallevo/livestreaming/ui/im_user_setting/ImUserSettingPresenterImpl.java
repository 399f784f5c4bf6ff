/*
 * Loads and saves the settings for a chat with one other user. The user's card and the server
 * block setting are fetched independently. The block and pin values are kept in fields and pushed
 * to the view. loadUserSetting zips the server setting with the locally stored pin flag, so the
 * switches are filled only once both are known. setNotifyEnabled writes the block state to the
 * server and then tells the IM layer. setTop writes only to local preferences. Results arrive
 * asynchronously on the main thread, so every view call is guarded by isViewAttached.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApi;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.ImUserSetting;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.im_user_setting.mvp.ImUserSettingPresenter;
import com.vallevo.livestreaming.ui.im_user_setting.mvp.ImUserSettingView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;

/**
 * Settings of a one-to-one chat: the other user's card, the "block messages" switch (server
 * blacklist), the "pin to top" switch (local conversation) and clearing the local history.
 */
@ActivityScope
public class ImUserSettingPresenterImpl extends BasePresenter<ImUserSettingView> implements ImUserSettingPresenter {

    /**
     * Conversation type passed to the IM repository for one-to-one chats.
     */
    private static final int CHAT_TYPE_SINGLE = 1;

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final BlacklistsApi blacklistsApi;
    private final SelfInfoApi selfInfoApi;
    /**
     * Used to announce a changed one-to-one chat setting and to clear local messages.
     */
    private final ChatRepository imProvider;

    /**
     * Last block state confirmed by the server, stored inverted: true means messages are not
     * blocked. It starts true and changes only when a setting loads or a save succeeds, so a
     * failed save can restore the switch from it.
     */
    private boolean notifyEnabled = true;
    /**
     * The pin flag, filled from preferences during loading and written by setTop.
     */
    private boolean top;

    @Inject
    ImUserSettingPresenterImpl(EventBus eventBus, UserRepo userRepo, BlacklistsApi blacklistsApi,
            SelfInfoApi selfInfoApi, ChatRepository imProvider) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.blacklistsApi = blacklistsApi;
        this.selfInfoApi = selfInfoApi;
        this.imProvider = imProvider;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void loadUserSetting(String imUserId) {
        // A non-numeric id such as "abc" makes parseLong throw NumberFormatException before any
        // request starts.
        long uid = Long.parseLong(imUserId);
        // The card request runs apart from the settings request below, so either one may finish
        // first.
        addSubscribe(userRepo.otherUserInfo(uid, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoAction.create(this), RxUtils.NetErrorProcessor));
        // The switches stay disabled until the server setting and the pin state are both known.
        if (isViewAttached()) {
            getView().setSwitchesEnabled(false, false);
        }
        // zip emits once both sources have emitted. Observable.just takes a value that is already
        // computed, so the pin flag is read from preferences when loadUserSetting runs, not when
        // the zip is subscribed.
        addSubscribe(Observable.zip(selfInfoApi.imUserSetting(uid),
                Observable.just(PreferenceUtils.getBoolean(topKey(uid), false)),
                (ImUserSetting setting, Boolean pinned) -> {
                    // top is assigned inside the zip function, before the combined value is
                    // delivered on the main thread where onUserSettingLoaded reads it.
                    top = pinned;
                    return setting;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImUserSettingAction.create(this), RxUtils.NetErrorProcessor));
    }

    void onUserInfoLoaded(UserInfoModel userInfo) {
        if (isViewAttached()) {
            getView().showUserInfo(userInfo);
        }
    }

    void onUserSettingLoaded(ImUserSetting setting) {
        // A missing flag means the chat is not blocked.
        notifyEnabled = !Boolean.TRUE.equals(setting.has_block_single_chat());
        if (isViewAttached()) {
            getView().showUserSetting(setting);
            getView().setSwitches(notifyEnabled, top);
            getView().setSwitchesEnabled(true, true);
        }
    }

    @Override
    public void setNotifyEnabled(long userId, boolean enabled) {
        // For example, enabled = false with userId 42 calls blockUserMsgNotification(42), and
        // enabled = true removes that block.
        Observable<?> request = enabled
                ? blacklistsApi.deleteUserMsgNotificationBlock(userId)
                : blacklistsApi.blockUserMsgNotification(userId);
        if (isViewAttached()) {
            // While the request runs, setSwitchesEnabled receives false for its first flag and
            // true for its second.
            getView().setSwitchesEnabled(false, true);
        }
        // The IM layer hears of the change only after the server request emits a result. A failed
        // request skips that step and goes to the error action along with the requested value.
        addSubscribe(request
                .doOnNext(result -> imProvider.sendSingleChatSettingUpdated(String.valueOf(userId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanParamAction.create(this, enabled), ThrowableAction.create(this, enabled)));
    }

    void onBlockMsgNotificationSuccess(boolean enabled, Object result) {
        // Only a successful save updates notifyEnabled, the value that the error path restores.
        notifyEnabled = enabled;
        if (isViewAttached()) {
            getView().setSwitchesEnabled(true, true);
            getView().onSettingSaved();
        }
    }

    void onBlockMsgNotificationError(boolean enabled, Throwable throwable) {
        // The switch goes back to the value the server still has.
        if (isViewAttached()) {
            getView().setSwitches(notifyEnabled, top);
            getView().setSwitchesEnabled(true, true);
        }
        // The error still reaches the shared network error handler after the view has been
        // restored.
        RxUtils.NetErrorProcessor.call(throwable);
    }

    @Override
    public void setTop(long userId, boolean top) {
        // No server call is made. The field and the preference under topKey are written at once,
        // and the next loadUserSetting reads the preference back.
        this.top = top;
        PreferenceUtils.putBoolean(topKey(userId), top);
        if (isViewAttached()) {
            getView().onSettingSaved();
        }
    }

    private static String topKey(long userId) {
        // For example, userId 42 gives PREF_IM_CHAT_TOP_42, so each conversation keeps its own pin
        // flag.
        return "PREF_IM_CHAT_TOP_" + userId;
    }

    /**
     * Clears the local history of the conversation named by the second argument (the IM id).
     */
    @Override
    public void setAlias(long userId, String imUserId) {
        // The IM id is emitted on the IO scheduler to an action created with userId, so the
        // clearing starts off the main thread.
        addSubscribe(Observable.just(imUserId)
                .subscribeOn(Schedulers.io())
                .subscribe(LongParamAction.create(this, userId), RxUtils.IgnoreErrorProcessor));
    }

    void clearConversation(long userId, Object imUserId) {
        // The emitted value is cast to String and cleared as a one-to-one conversation. Only the
        // result is moved to the main thread.
        addSubscribe(imProvider.clearMessages((String) imUserId, CHAT_TYPE_SINGLE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanAction.create(this), RxUtils.IgnoreErrorProcessor));
    }

    void onConversationDeleted(Boolean deleted) {
        // The view is told only when the repository reports true.
        if (deleted && isViewAttached()) {
            getView().onSettingSaved();
        }
    }
}
