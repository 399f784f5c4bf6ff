package com.vallevo.livestreaming.ui.home.im_conversations;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.io.StringUtils;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.NoNetworkEvent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutActivity;
import com.vallevo.livestreaming.ui.home.di.HomeComponent;
import com.vallevo.livestreaming.ui.home.event.HomeTabEvent;
import com.vallevo.livestreaming.ui.home.event.UnreadCountEvent;
import com.vallevo.livestreaming.ui.home.im_conversations.adapters.ConversationsAdapter;
import com.vallevo.livestreaming.ui.home.im_conversations.mvp.ConversationsPresenter;
import com.vallevo.livestreaming.ui.home.im_conversations.mvp.ConversationsView;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;
import com.vallevo.livestreaming.ui.home.im_conversations.item.GroupConversation;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.ui.room.RoomActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.evrovel.chat.api.MentionPrefs;

/**
 * 消息会话列表页面
 */
public class IMConversationsFragment extends BaseFragment<ConversationsView, ConversationsPresenter>
        implements ConversationsView, ConversationsAdapter.ConversationsAdapterListener {

    /**
     * Bound by the view binder in onViewCreated's super call and set to null on unbind, so it is
     * only usable between view creation and unbind.
     */
    @BindView(R.id.mRvConversations)
    RecyclerView mRvConversations;
    private ConversationsAdapter adapter;


    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    GroupRepo groupRepo;
    @Inject
    NetUtils netUtils;
    /**
     * Keyed by the group id passed to showGroupRemoved, holding (reason, owner name) as given
     * there; an entry makes the next click open the kick-out screen instead of the chat.
     */
    private Map<String, Pair<String, String>> removedGroups = new HashMap<String, Pair<String, String>>();
    /**
     * Set on every click, before the network check, so a removal notice for the conversation being
     * opened is not recorded.
     */
    String openingGroupId;

    @Override
    protected void injectDependencies() {
        HomeComponent component = getComponent(HomeComponent.class);
        component.injectIMConversationsFragment(this);
        this.presenter = component.getIMConversationsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter starts, because both calls below can deliver
        // results that go straight into it.
        this.adapter = new ConversationsAdapter(getActivity(), this);
        mRvConversations.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvConversations.setAdapter(adapter);

        // Runs before the first load so that updates are not missed.
        presenter.startListening();

        presenter.loadConversations();
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return this.eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_im_conversations;
    }

    @Override
    public void showConversations(List<ConversationItem> conversations) {
        adapter.setConversations(conversations);
        // The total is recomputed from the adapter after each change, so the number posted always
        // matches the rows shown.
        updateUnreadCount();

        // An empty list still gets set first, so stale rows are cleared before the empty view is
        // shown.
        if (conversations.isEmpty()) {
            adapter.addNoConversationHint();
        }
     }

    private void updateUnreadCount() {
        int unreadCount = 0;
        // The raw cast is needed because the adapter's list type is not ConversationItem; every
        // element is still treated as one.
        for (ConversationItem item : (List<ConversationItem>) (List) adapter.getItems()) {
            unreadCount += item.getUnreadCount();
        }
        eventBus.post(new UnreadCountEvent(unreadCount));
    }

    @Override
    public void showError(String groupId) {
        adapter.removeGroupConversation(groupId);
        updateUnreadCount();
    }

    @Override
    public void showGroupRemoved(String groupId, String reason, String ownerName) {
        Timber.d("groupRemoved: groupRemoved2");
        // A removal for the conversation that is being opened right now is ignored, so the user is
        // not sent to the kick-out screen from the chat they just entered.
        if (!StringUtils.equals(groupId, openingGroupId)) {
            removedGroups.put(groupId, Pair.create(reason, ownerName));
            adapter.updateGroupKickedTip(groupId, reason, ownerName);
        }
    }

    @Override
    public void showConversation(ConversationItem conversationItem) {
        adapter.upsertConversation(conversationItem);
        updateUnreadCount();
    }

    @Override
    public void removeConversation(long userId) {
        adapter.removeSingleConversation(userId);
        updateUnreadCount();
    }

    @Override
    public void showConversationWithInfo(ConversationItem item, BcBasicInfo info) {
        // Status 3 and a non-watcher info both fall back to the plain chat screen; only a live
        // watcher feed opens the room.
        if (info != null && info.status() != 3 && info instanceof BcWatcherFeed) {
            BcWatcherFeed feed = (BcWatcherFeed) info;

            Intent chat = IMConversationMessagesActivityAutoBundle
                    .createIntentBuilder(item.getId(), item instanceof GroupConversation)
                    .setNeedCheckLiveWhenBoot(false)
                    .createIntent(getContext());

            Intent room = RoomActivity.enterRoom4Watch(getContext(), feed, item.getId(), false);

            // Chat comes first in the array, so the room is on top and pressing back from it
            // returns to the chat.
            getActivity().startActivities(new Intent[]{chat, room});

            // The socket connection is tied to this fragment's subscriptions, so it is cancelled
            // along with them.
            addSubscribe(RoomActivity.connectWsDelayed(getContext(), feed));

        } else {
            Intent chat = IMConversationMessagesActivityAutoBundle
                    .createIntentBuilder(item.getId(), item instanceof GroupConversation)
                    .createIntent(getContext());

            startActivity(chat);
        }
    }

    @Override
    public void onConversationClicked(final ConversationItem item) {
        openingGroupId = item.getId();

        if (netUtils.isNetworkOn()) {
            // A stored removal record takes precedence: the kick-out screen is shown once, the
            // record is dropped, and the conversation is deleted and removed from the list.
            if (removedGroups.get(item.getId()) == null) {
                MentionPrefs.clearMentionPref(item.getId());
                presenter.openConversation(item);
            } else {
                startActivity(GroupKickoutActivity.newIntent(getActivity(), 1, removedGroups.get(item.getId()).first.toString(), removedGroups.get(item.getId()).second.toString()));
                removedGroups.remove(item.getId());
                presenter.deleteConversation(item.getId());
                showError(item.getId());
            }
        } else {
            // With no network nothing opens; the event lets another part of the app show the
            // offline notice.
            eventBus.post(new NoNetworkEvent());
        }
    }

    @Override
    public void onConversationLongClicked(final ConversationItem item) {
        new MaterialDialog.Builder(getActivity())
                .items(R.array.delete_single_conversation_options)
                .itemsCallback(ConversationOptionsListener.create(this, item))
                .show();
    }

    /**
     * Every option in the dialog leads here, so whichever item is picked, the conversation is
     * deleted.
     */
    void onDeleteConversationConfirmed(ConversationItem item, MaterialDialog dialog, View view, int i, CharSequence text) {
        presenter.deleteConversation(item.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeUpdateEvent(HomeTabEvent event){
        // While any removal record is pending, a full reload is skipped and only the opened
        // conversation is refreshed, which keeps the removed-group marks in place.
        if (event.getType()==1){
            if (removedGroups.size()==0){
                presenter.loadConversations();
            } else {
                presenter.setTyping(openingGroupId, false);
                updateUnreadCount();
            }
        }
    }
}
