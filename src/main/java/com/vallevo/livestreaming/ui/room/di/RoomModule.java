/*
 * Binds the room screen's presenter interfaces to concrete classes. Each @Provides method receives
 * the concrete presenter from the graph and returns that same object typed as the interface, so
 * swapping an implementation means changing one parameter type. Three bindings carry
 * @ActivityScope and yield one instance per component; the rest are unscoped at this level. The
 * module holds no state.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter;
import com.vallevo.livestreaming.ui.room.chat.ChatPresenter;
import com.vallevo.livestreaming.ui.room.chat.ChatPresenterImpl;
import com.vallevo.livestreaming.ui.room.live.bonus.LuckyMoneyPresenter;
import com.vallevo.livestreaming.ui.room.live.bonus.contract.BonusPresenter;
import com.vallevo.livestreaming.ui.room.live.interact.contract.InteractPresenter;
import com.vallevo.livestreaming.ui.room.live.interact.RoomInteractPresenter;
import com.vallevo.livestreaming.ui.room.live.livestatus.LiveStatusPresenter;
import com.vallevo.livestreaming.ui.room.live.ops.mvp.OpsPresenter;
import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOpsPresenter;
import com.vallevo.livestreaming.ui.room.live.opspublisher.mvp.OpsPublisherView;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishPresenter;
import com.vallevo.livestreaming.ui.room.live.publish.feed.PublisherFeedPresenter;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferPresenter;
import com.vallevo.livestreaming.ui.room.live.transfer.invite.InvitePresenter;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchEmptyPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchInteractPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchPresenterImpl;
import com.vallevo.livestreaming.ui.room.live.watch.contract.LiveWatchPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatchOverlayPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatcherListPresenter;
import com.vallevo.livestreaming.ui.room.status.RoomStatusPresenterImpl;
import com.vallevo.livestreaming.ui.room.status.mvp.RoomStatusPresenter;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

@Module
public class RoomModule {

    @Provides
    @ActivityScope
    @Named("manipulate_msg")
    boolean provideManipulateMsg() {
        return false;
    }

    /**
     * Any class that asks for LiveWatchPresenter receives a LiveWatchPresenterImpl. Because this
     * binding is unscoped, whether requests share an instance depends on that class's own scope.
     */
    @Provides
    LiveWatchPresenter provideInteractPresenter(LiveWatchPresenterImpl m) {
        return m;
    }
    @Provides
    WatcherListPresenter provideWatchPresenter(LiveWatchInteractPresenter m) {
        return m;
    }
    @Provides
    WatchOverlayPresenter provideEmptyWatchPresenter(LiveWatchEmptyPresenter m) {
        return m;
    }
    @Provides
    PublisherFeedPresenter providePublishPresenter(LivePublishPresenter m){
        return m;
    }
    @Provides
    OpsPresenter provideLiveSession(LiveStatusPresenter m){
        return m;
    }
    @Provides
    InteractPresenter provideGamePresenter(RoomInteractPresenter g){
        return g;
    }
    @Provides
    BonusPresenter provideBonusPresenter(LuckyMoneyPresenter g){
        return g;
    }
    /**
     * OpsPublisherView is bound to a presenter class, so code injecting this view type receives
     * the PublisherOpsPresenter object.
     */
    @Provides
    OpsPublisherView providePublisherOps(PublisherOpsPresenter opsPublisherPresenter) {
        return opsPublisherPresenter;
    }
    @Provides
    InvitePresenter provideTransferPresenter(TransferPresenter or) {
        return or;
    }
    @Provides
    ChatPresenter provideChatViewManager(ChatPresenterImpl g){
        return g;
    }

    /**
     * The parameter is the concrete class in ui.group_member_manage, while the return type is the
     * interface of the same simple name in its mvp subpackage; the fully qualified name keeps them
     * apart. The binding is scoped, so all requests on one component share the instance.
     */
    @Provides
    @ActivityScope
    GroupMemberManagePresenter provideGroupMemberManage(com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter o) {
        return o;
    }

    @Provides
    @ActivityScope
    RoomStatusPresenter provideStatusPresenter(RoomStatusPresenterImpl o) {
        return o;
    }
}
