/*
 * Declares the room screen's dependency graph. It combines RoomModule with six other modules and
 * with the bindings ApplicationComponent exposes, hands out the listed presenters on request, and
 * fills the @Inject members of the activity, fragments, dialogs and view managers passed to
 * inject(). Bindings scoped @ActivityScope are created once per component instance and shared by
 * every object that instance injects. Objects meant to share that state must therefore be injected
 * from the same instance; unscoped bindings follow their own binding on each request.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.emoticon.EmotionDialog;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageFragment;
import com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter;
import com.vallevo.livestreaming.ui.notify.TopDownDialogFragment;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.room.chat.ChatViewManager;
import com.vallevo.livestreaming.ui.room.chat.TextInputDialogFragment;
import com.vallevo.livestreaming.ui.room.game.AcceptChallengeDialog;
import com.vallevo.livestreaming.ui.room.game.AcceptGameDialog;
import com.vallevo.livestreaming.ui.room.game.CreateChallengeDialog;
import com.vallevo.livestreaming.ui.room.game.CreateGameDialog;
import com.vallevo.livestreaming.ui.room.game.GameWinnerDialog;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogMulti;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogSingle;
import com.vallevo.livestreaming.ui.room.image.UploadImageDialog;
import com.vallevo.livestreaming.ui.room.invite.InviteFriendsFragment;
import com.vallevo.livestreaming.ui.room.live.interact.RoomInteractFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.BonusListWebDialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep1DialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveBonusStep2DialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.GiveLuckyMoneyStep1DialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.OpenPackDialogFragment;
import com.vallevo.livestreaming.ui.room.live.bonus.contract.BonusPresenter;
import com.vallevo.livestreaming.ui.room.live.livestatus.LiveStatusViewManager;
import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOtherOpsDialogFragment;
import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOpsFragment;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment2;
import com.vallevo.livestreaming.ui.room.live.publish.feed.PublisherFeedPresenter;
import com.vallevo.livestreaming.ui.room.live.transfer.InvitedDialogFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.RequestSwitchDialogFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferringFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.invite.InvitePresenter;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchEmptyFragment;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchFragment;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchInteractFragment;
import com.vallevo.livestreaming.ui.room.live.watch.contract.LiveWatchPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatchOverlayPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatcherListPresenter;
import com.vallevo.livestreaming.ui.room.status.RoomStatusViewManager;
import com.vallevo.livestreaming.ui.room.userinfo.MemberSettingDialogFragment;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogFragment;
import com.vallevo.livestreaming.ui.room.userinfo.di.UserInfoDialogModule;
import com.vallevo.livestreaming.ui.room.userinfo.mvp.UserInfoPresenter;

import dagger.Component;

@ActivityScope
@Component(
        modules = {
                RoomModule.class,
                UserInfoDialogModule.class,
                UserInfoModule.class,
                CommonApiModule.class,
                BcInfoModule.class,
                GroupInfoModule.class,
                MultiMediaApiModule.class
        },
        dependencies = {ApplicationComponent.class}
)
public interface RoomComponent {

    //presenters
    LiveWatchPresenter interactPresenter();
    // Served by provideEmptyWatchPresenter, so the object is a LiveWatchEmptyPresenter.
    WatchOverlayPresenter emptyWatchPresenter();

    // Served by provideWatchPresenter with a LiveWatchInteractPresenter.
    WatcherListPresenter watchPresenter();
    // No binding for UserInfoPresenter appears in RoomModule, so it must come from another listed
    // module or from ApplicationComponent, or the graph fails to compile.
    UserInfoPresenter userInfoPresenter();
    // The object is a LivePublishPresenter; its RoomModule binding is unscoped, so repeated calls
    // share one instance only if that class has a scope of its own.
    PublisherFeedPresenter publishPresenter();
    // Backed by LuckyMoneyPresenter through provideBonusPresenter.
    BonusPresenter bonusPresenter();
    // Served by provideTransferPresenter, so callers receive a TransferPresenter.
    InvitePresenter transferPresenter();
    // Its RoomModule binding is @ActivityScope, so every call on one component instance returns
    // the same concrete group_member_manage presenter.
    GroupMemberManagePresenter presenter();


    // Each inject overload fills the @Inject members of its argument. The overload is chosen by
    // the argument's static type, so a subclass passed under a parent type gets only the parent's
    // members injected.
    void inject(InvitedDialogFragment transferFragment);

    void inject(EmotionDialog emotionDialog);

    void inject(GroupMemberManageFragment groupMemberManageFragment);

    void inject(TopDownDialogFragment topDownDialogFragment);

    // Objects injected from the same component as RoomActivity share its scoped instances when
    // they request them, such as the RoomStatusPresenter and the manipulate_msg flag.
    void inject(RoomActivity roomActivity);
    // ChatPresenter is bound in RoomModule but has no provision method on this interface, so it
    // reaches code only through injection, such as this call, or through other bindings.
    void inject(ChatViewManager chatViewManager);

    void inject(TextInputDialogFragment textInputDialogFragment);

    void inject(AcceptChallengeDialog acceptChallengeDialog);

    void inject(AcceptGameDialog acceptGameDialog);

    void inject(CreateChallengeDialog createChallengeDialog);

    void inject(CreateGameDialog createGameDialog);

    void inject(GameWinnerDialog gameWinnerDialog);

    void inject(WaitingDialogMulti waitingDialogMulti);

    void inject(WaitingDialogSingle waitingDialogSingle);

    // InteractPresenter, which RoomModule maps to RoomInteractPresenter, likewise has no provision
    // method here.
    void inject(RoomInteractFragment roomInteractFragment);

    void inject(BonusListWebDialogFragment bonusListWebDialogFragment);

    void inject(GiveBonusStep1DialogFragment giveBonusStep1DialogFragment);

    void inject(GiveBonusStep2DialogFragment giveBonusStep2DialogFragment);

    void inject(GiveLuckyMoneyStep1DialogFragment giveLuckyMoneyStep1DialogFragment);

    void inject(OpenPackDialogFragment openPackDialogFragment);

    // OpsPresenter, bound to LiveStatusPresenter, also has no provision method and comes only
    // through injection or other bindings.
    void inject(LiveStatusViewManager liveStatusViewManager);

    void inject(PublisherOtherOpsDialogFragment publisherOtherOpsDialogFragment);

    // OpsPublisherView resolves to a PublisherOpsPresenter for any class injected here that asks
    // for it.
    void inject(PublisherOpsFragment publisherOpsFragment);

    void inject(LivePublishFragment2 livePublishFragment);

    void inject(LivePublishFragment livePublishFragment);

    void inject(RequestSwitchDialogFragment transferApplyFragment);

    void inject(TransferringFragment transferringFragment);
    void inject(LiveWatchEmptyFragment emptyFragment);
    void inject(LiveWatchFragment liveWatchFragment);
    void inject(LiveWatchInteractFragment liveWatchInteractFragment);
    // RoomStatusPresenter is @ActivityScope in RoomModule, so the view managers and fragments
    // injected from one component share it.
    void inject(RoomStatusViewManager roomStatusViewManager);
    void inject(UserInfoDialogFragment emptyFragment);

    void inject(UploadImageDialog uploadImageDialog);

    void inject(MemberSettingDialogFragment memberSettingDialogFragment);

    void inject(InviteFriendsFragment inviteFriendsFragment);

}
