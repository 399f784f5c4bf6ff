/*
 * Drives the chat screen for one conversation, either one-to-one or group, as the view side of
 * ConversationMessagesPresenter. User actions and lifecycle steps call the presenter, which
 * answers through the ConversationMessagesView callbacks that fill the message adapter, open
 * activities and show dialogs. onViewCreated wires the views, the reverse-ordered list, pagination
 * and the mention watcher before it starts the presenter subscriptions. onResume reloads history
 * and binds the title stream until pause, and onPause drops sync and reloads local messages.
 * Activity results reach onImagePicked and onAddMention through the generated result router, and
 * bus events arrive through the @Subscribe methods until onDetach unregisters.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.trello.rxlifecycle.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.zalnevex.autobundle.AutoBundleField;
import com.yongchun.library.view.ImageSelectorActivity;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ActivityTracker;
import com.vallevo.common.utils.ActivityNavigator;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.NoNetworkEvent;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.time.TimeUtils;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.announcement.AnnouncementActivity;
import com.vallevo.livestreaming.ui.announcement.EditAnnouncementActivity;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.emoticon.EmotionDialog;
import com.vallevo.livestreaming.ui.emoticon.EmotionPanelController;
import com.vallevo.livestreaming.ui.group_introduction.IntroductionActivityAutoBundle;
import com.vallevo.livestreaming.ui.group_join.QrScanHelper;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutActivity;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageActivity;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterActivityAutoBundle;
import com.vallevo.livestreaming.ui.group_setting.BooleanHolder;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingActivity;
import com.vallevo.livestreaming.ui.im_conversation_messages.adapters.ImMessageAdapter;
import com.vallevo.livestreaming.ui.im_conversation_messages.di.ConversationComponent;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.DeletedMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.FileMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.LocalImageMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mvp.ConversationMessagesPresenter;
import com.vallevo.livestreaming.ui.im_conversation_messages.mvp.ConversationMessagesView;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingActivity;
import com.vallevo.livestreaming.ui.mention_user.MentionUserActivityAutoBundle;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.ui.notify.TopDownDialogFragment;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.room.interaction.VoiceInputView;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateBase;
import com.vallevo.livestreaming.ui.share_url.BottomShareDialog;
import com.vallevo.livestreaming.ui.start_live.StartLiveActivity;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageActivityAutoBundle;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackActivityAutoBundle;
import com.vallevo.livestreaming.utils.NotificationHelper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import onactivityresult.ActivityResult;
import onactivityresult.ExtraLong;
import onactivityresult.ExtraString;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.chat.api.MentionPrefs;

/**
 * Besides the view contract, it takes callbacks from the emotion panel, the message adapter and
 * the voice input, and mostly forwards them to the presenter.
 */
public class IMConversationMessagesFragment extends BaseFragment<ConversationMessagesView, ConversationMessagesPresenter>
        implements EmotionPanelController,ImMessageAdapter.DelegateHost, ConversationMessagesView, VoiceInputView.PressListener {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    ChatRepository chatRepository;

    @Inject GroupApi groupApi;
    @Inject
    Gson gson;

    /**
     * Identifies the conversation shown. It is passed to the adapter, the mention picker and the
     * announcement screen, filters announcement events, and keys the mention prefs cleared on
     * pause.
     */
    @Inject
    @Named("conversationId")
    String conversationId;

    @BindView(R.id.announcement)
    View annoucement;

    @BindView(R.id.mEtText)
    EditText mEtText;

    @BindView(R.id.mRvMessages)
    RecyclerView mRvMessages;

    @BindView(R.id.mOpsContainer)
    View mOpsContainer;

    @BindView(R.id.mOpSendTextContainer)
    View mOpSendTextContainer;

    @BindView(R.id.mContainer)
    FrameLayout mContainer;

    @BindView(R.id.rightButton)
    View setting;

    @BindView(R.id.title_back)
    View leftButton;

    @BindView(R.id.title)
    TextView mTitle;

    @Inject
    NetUtils netUtils;

    @Inject
    GroupRepo groupRepo;

    /**
     * Switches on group behaviour: the mention picker on '@', the announcement button and the
     * leave-group handling. False means a one-to-one chat, which also runs a friendship check on
     * each resume.
     */
    @AutoBundleField
    boolean mIsGroupChat;

    /**
     * Lower bound for the member count shown in the title; a larger count from
     * observeTitleAndCount wins.
     */
    @AutoBundleField
    int mMemberCount;
    @AutoBundleField(required = false)
    String introduction;

    /**
     * Optional and true unless set. When false, the first onResume skips the live-status check and
     * passes false to loadHistoryMessages; later resumes always pass true.
     */
    @AutoBundleField(required = false) boolean mNeedCheckLiveWhenBoot = true;

    /**
     * Starts true so the first resume reloads history. Entering a live room sets it true again so
     * that coming back refreshes, and every resume clears it.
     */
    private boolean needRefreshOnResume = true;
    private boolean firstResume = true;

    private QrScanHelper groupActionHelper;

    private ImMessageAdapter messagesAdapter;
    private LinearLayoutManager layoutManager;
    private com.paginate.recycler.RecyclerPaginate.Builder loadMoreScroller;
    private VoiceInputView inputPanel;

    /**
     * loadingMore is set when a page is requested and cleared when any message list arrives.
     * noMoreData, once set by showNoMoreData, stops further page requests. initialLoaded gates the
     * introduction prepend in showGroup.
     */
    private boolean loadingMore, initialLoaded, noMoreData;

    /**
     * Last group delivered by showGroup. It stays null until then, so the announcement button does
     * nothing before a group arrives.
     */
    private Group group;

    /**
     * Fields are injected before the presenter is taken from the same component instance.
     */
    @Override protected void injectDependencies() {
        ConversationComponent conversationComponent =
                getComponent(ConversationComponent.class);

        conversationComponent.injectFragment(this);

        this.presenter = conversationComponent.getPresenter();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        leftButton.setOnClickListener(this::onBackClicked);
        setting.setOnClickListener(this::onSettingClicked);
        // One listener serves both the container and the list, so a tap anywhere in the chat area
        // hides the keyboard.
        View.OnTouchListener touchListener = this::onContainerTouch;
        mContainer.setOnTouchListener(touchListener);
        mRvMessages.setOnTouchListener(touchListener);
        // The cast requires the host activity to be an AppCompatActivity.
        groupActionHelper = new QrScanHelper(this, (AppCompatActivity) getActivity(), savedInstanceState,
                eventBus, groupApi, chatRepository, false, ValleVoApp.selfUid());
        inputPanel = VoiceInputView.createForMessage(view, getContext(), true, presenter, this);

        // Reverse layout puts adapter position 0 at the bottom edge, which is why
        // scrollToBottomDelayed scrolls to position 0. stackFromEnd keeps a short list pinned to
        // the bottom.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        mRvMessages.setLayoutManager(layoutManager);

        messagesAdapter = new ImMessageAdapter(this, resources, mIsGroupChat, chatRepository, gson, conversationId);
        mRvMessages.setAdapter(messagesAdapter);
        setupKeyboardListener();

        initLoadMoreScroller();

        mEtText.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only in group chats and only on insertions (count > 0), and checks just the
                // last inserted character. Typing '@' at index 5 gives start 5, count 1 and
                // position 5, which opens the picker. Pasting 'ab@' at 0 also opens it (position
                // 2), but pasting '@ab' does not.
                if (mIsGroupChat && count > 0) {
                    int newCharacterPosition = start + count - 1;
                    if (newCharacterPosition >= 0 && newCharacterPosition < s.length()) {
                        if (s.charAt(newCharacterPosition) == '@') {
                            startActivityForResult(MentionUserActivityAutoBundle.createIntentBuilder(conversationId)
                                    .createIntent(getActivity()), REQUEST_MENTION_USER);
                        }
                    }
                }
            }
        });

        // Presenter work starts last, after the adapter, layout manager and pagination exist,
        // because view callbacks such as showMessages use messagesAdapter and layoutManager.
        presenter.subscribeEvents();
        presenter.updateBlockState();
        presenter.loadGroupIfNeeded();
        // INVISIBLE keeps the button's space. showGroup makes it visible again when a group
        // arrives.
        if (!mIsGroupChat) {
            annoucement.setVisibility(View.INVISIBLE);
        }
    }

    void onBackClicked(View view) {
        ActivityNavigator.navigateToParentOrHome(getActivity());
    }

    void onSettingClicked(View view) {
        presenter.showConversationInfo();
    }

    /**
     * Returns false so the touch is not consumed: the list still scrolls and its children still
     * get clicks.
     */
    boolean onContainerTouch(View v, MotionEvent event) {
        if (mEtText.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideSoftInput(mEtText);
        }
        return false;
    }

    @Override public void onResume() {
        super.onResume();
        presenter.subscribeGroupChange();
        presenter.checkGroupLiveStatus(mNeedCheckLiveWhenBoot || !firstResume);
        // needRefreshOnResume decides whether history is reloaded from scratch. It is consumed two
        // lines below.
        presenter.loadHistoryMessages(needRefreshOnResume, mNeedCheckLiveWhenBoot || !firstResume);
        firstResume = false;
        needRefreshOnResume = false;
        // The title stream is bound until PAUSE, so each resume creates a fresh subscription. It
        // is read on the io scheduler and delivered on the main thread, and errors are ignored, so
        // the title simply stops updating.
        presenter.observeTitleAndCount().compose(bindUntilEvent(FragmentEvent.PAUSE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGroupTitle, RxUtils.IgnoreErrorProcessor);
        if (!mIsGroupChat) {
            presenter.checkFriendship();
        }

        // The chat notification is cleared only when the tracker reports this activity's class as
        // being in the foreground.
        if (ActivityTracker.getInstance(getContext()).isForeground
                (getActivity().getClass())) {
            NotificationHelper.cancelChatNotification(getContext());
        }
    }

    /**
     * The formatted title is used only for a positive count, and it shows the larger of the
     * reported count and mMemberCount. ('Team', 3) with mMemberCount 5 shows 5, ('Team', 8) shows
     * 8, and ('Team', 0) shows just 'Team'.
     */
    void showGroupTitle(Pair<String, Integer> pair) {
        if (pair.second > 0) {
            String str = String.format(getString(R.string.group_conversation_title), pair.first,
                    (pair.second >= mMemberCount ? pair.second : mMemberCount));
            mTitle.setText(str);
        } else {
            mTitle.setText(pair.first);
        }
        // The adapter receives the title in both branches.
        messagesAdapter.updatePayInvite(pair.first);
    }

    @Override public void onPause() {
        super.onPause();
        presenter.unsubscribeSync();
        loadLocalMessages();
        clearVoiceSelection();
        // Stored mention state for this conversation is cleared every time the screen pauses.
        MentionPrefs.clearMentionPref(conversationId);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the voice input panel created in onViewCreated together with the view.
        inputPanel.onDestroy();
    }

    private void initLoadMoreScroller() {
        // Paginate calls onLoadMore as the user scrolls toward the end of the list, unless
        // isLoading or hasLoadedAllItems returns true.
        loadMoreScroller = com.paginate.Paginate.with(mRvMessages, new com.paginate.Paginate.Callbacks() {
            @Override public void onLoadMore() {
                ((ConversationMessagesPresenter) presenter).loadMoreMessages();
                // Stays true until showMessages or showMoreMessages clears it, so Paginate does
                // not request another page meanwhile.
                loadingMore = true;
            }

            @Override public boolean isLoading() {
                return loadingMore;
            }

            @Override public boolean hasLoadedAllItems() {
                return noMoreData;
            }
        });
    }

    /**
     * Keyboard visibility callback. When the keyboard closes and both rows are bound, the action
     * row returns and the text row hides; when it opens, the list scrolls to position 0. The null
     * checks cover the listener firing while the views are unbound.
     */
    void setOpsVisible(boolean showOps) {
        if (!showOps && mOpsContainer != null && mOpSendTextContainer != null) {
            mOpsContainer.setVisibility(View.VISIBLE);
            mOpSendTextContainer.setVisibility(View.GONE);
        } else if (showOps) {
            scrollToBottomDelayed();
        }
    }

    private void scrollToBottomDelayed() {
        // Posting on the list defers the scroll by SCROLL_DELAY_MS rather than running it within
        // the current call.
        mRvMessages.postDelayed(this::scrollToTop, SCROLL_DELAY_MS);
    }

    void scrollToTop() {
        // Skips an empty list, where position 0 does not exist.
        if (messagesAdapter.getItemCount() > 0) {
            mRvMessages.scrollToPosition(0);
        }
    }

    @Override protected
    @NonNull
    EventBus getBus() {
        return eventBus;
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_im_conversation_messages;
    }

    /**
     * Swaps the action row for the text input row and opens the keyboard. onAddMention also
     * reaches it, after a short delay.
     */
    @OnClick(R.id.opText)
    public void opText() {
        mOpsContainer.setVisibility(View.GONE);
        mOpSendTextContainer.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput2(mEtText);
    }

    @OnClick(R.id.opImage)
    public void opImage() {
        // Without a network the picker stays closed and a NoNetworkEvent is posted on the bus
        // instead.
        if (netUtils.isNetworkOn()) {
            openImagePicker();
        } else {
            eventBus.post(new NoNetworkEvent());
        }
    }

    @OnClick(R.id.opEmotion)
    public void opEmotion() {
        scrollToBottomDelayed();
        EmotionDialog emotionDialog = new EmotionDialog();
        // The dialog gets this fragment as its target, and sendEmotion below is the
        // EmotionPanelController entry for chosen emoticons.
        emotionDialog.setTargetFragment(this, 0);
        emotionDialog.show(getFragmentManager());
    }

    @OnClick(R.id.opPublish)
    public void opPublish() {
        presenter.refreshGroupInfo();
    }

    @OnClick(R.id.opSendText)
    public void opSendText() {
        // The uid spans placed by insertMention are sent along with the raw text. Clearing the
        // field afterwards also drops those spans.
        presenter.sendMessageWithMentions(mEtText.getText().toString(), getMentionSpans());
        mEtText.setText("");
    }

    @OnClick(R.id.announcement)
    public void startAnnouncement() {
        // Does nothing until showGroup has delivered a group.
        if (group == null) {
            return;
        }
        Intent intent = new Intent(getContext(), AnnouncementActivity.class);
        intent.putExtra("id", group.id());
        intent.putExtra("cid", conversationId);
        // isOwner is true when the group owner is the signed-in user.
        intent.putExtra("isOwner", ValleVoApp.isMyself(group.owner_uid()));
        startActivity(intent);
    }

    private void setupKeyboardListener() {
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(getActivity(), this::setOpsVisible);
    }

    private void openImagePicker() {
        Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
        intent.putExtra("SelectMode", 2);
        intent.putExtra("ShowCamera", true);
        // The result comes back through onActivityResult and reaches onImagePicked.
        startActivityForResult(intent, REQUEST_IMAGE_PICKER);
    }

    /**
     * A press on the voice panel scrolls to position 0 and asks the presenter to refresh the
     * conversation.
     */
    @Override public void onPress() {
        scrollToBottomDelayed();
        presenter.refreshConversation();
    }

    private static final int SCROLL_DELAY_MS = 25;
    private static final int REQUEST_UNUSED = 100;
    /**
     * The two request codes must match the literals checked in the generated result router, 101
     * and 103.
     */
    private static final int REQUEST_IMAGE_PICKER = 101;
    private static final int REQUEST_MENTION_USER = 103;

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first. The OnActivityResult library then dispatches to the annotated methods
        // below through the generated router, and unmatched codes are silently ignored.
        ActivityResult.onResult(requestCode, resultCode, data)
                .into(this);
    }

    /**
     * The mention picker returns a display name and uid. The mention is inserted at the cursor,
     * and the text row opens 100 ms later.
     */
    @OnActivityResult(requestCode = REQUEST_MENTION_USER, resultCodes = Activity.RESULT_OK)
    public void onAddMention(@ExtraString(name = "extra_name") String name, @ExtraLong(name = "extra_uid") long uid) {
        insertMention(name, uid, false);
        mEtText.postDelayed(this::opText, 100);
    }

    @OnActivityResult(requestCode = REQUEST_IMAGE_PICKER, resultCodes = Activity.RESULT_OK)
    public void onImagePicked(Intent data) {
        // A null intent, or a missing or empty outputList, sends nothing. Only the first selected
        // path is sent, even when several were chosen.
        if (data != null) {
            List<String> selectedImages = (List<String>) data.getSerializableExtra("outputList");
            if (selectedImages != null && !selectedImages.isEmpty()) {
                String path = selectedImages.get(0);
                presenter.sendImage(path);
            }
        }
    }

    /**
     * Any LiveStateBase event reloads the message list through the presenter.
     */
    @Subscribe
    public void onLiveFinished(LiveStateBase finishEvent) {
        presenter.loadMessages();
    }

    /**
     * Null groups are ignored. For a viewer who is not the owner, the introduction is prepended to
     * the adapter once the first list has been shown; before that, showMessages adds it itself.
     */
    @Override public void showGroup(Group group) {
        if (group != null) {
            this.group = group;
            messagesAdapter.setSelfUid(group.owner_uid());
            annoucement.setVisibility(View.VISIBLE);
            if (initialLoaded && !ValleVoApp.isMyself(group.owner_uid())) {
                messagesAdapter.prependTextMessage(group.introduction(), conversationId);
            }
        }
    }

    @Override public void showMessages(List<BaseMessage> baseMessages, boolean hasMore) {
        initialLoaded = true;
        loadingMore = false;
        // Measured before the list is replaced. A first visible position of 0 means position 0 was
        // on screen, so the view keeps following it.
        boolean shouldScrollBottom = (layoutManager.findFirstVisibleItemPosition() == 0);
        // For a viewer who is not the owner and a non-blank introduction, the introduction is
        // added in place to the caller's list as a DeletedMessage at the end. With the reversed
        // layout, the end of the list sits at the top.
        if (group != null && !ValleVoApp.isMyself(group.owner_uid()) && !TextUtils.isEmpty(group.introduction().trim())) {
            baseMessages.add(DeletedMessage.create(conversationId).setContent(group.introduction()).build());
        }
        messagesAdapter.setMessages(baseMessages);
        // Pagination is attached only once there are messages to scroll past.
        if (!baseMessages.isEmpty()) {
            loadMoreScroller.build();
        }
        // Scrolls to position 0 when the presenter reports more history or when position 0 was
        // already visible.
        if (hasMore || shouldScrollBottom) {
            scrollToBottomDelayed();
        }
    }

    @Override public void showMoreMessages(List<BaseMessage> moreMessages) {
        // Older pages are appended. With the reversed layout they appear above the current ones.
        loadingMore = false;
        messagesAdapter.appendMessages(moreMessages);
    }

    /**
     * Nothing in this class resets the flag, so pagination stays off for the rest of the
     * fragment's life.
     */
    @Override public void showNoMoreData() {
        noMoreData = true;
    }

    @Override public void enterPublishRoom(BcPublisherFeed feed, String bcTitle, boolean createPosition) {
        stopProgress(true);
        startActivity(RoomActivity.enterRoom4Publish(getContext(), feed, bcTitle, createPosition));
        // When the user returns from the room, this makes the next resume reload history.
        this.needRefreshOnResume = true;
    }

    @Override public void enterWatchRoom(BcWatcherFeed feed, String bcTitle) {
        stopProgress(true);
        startActivity(RoomActivity.enterRoom4Watch(getContext(), feed, bcTitle, false));
        // The watch-side socket connection is added to this fragment's subscriptions through
        // addSubscribe.
        addSubscribe(RoomActivity.connectWsDelayed(getContext(), feed));
        this.needRefreshOnResume = true;
    }

    @Override public void openGroupSetting(Group group) {
        startActivity(GroupSettingActivity.newInstance(getContext(), group, true));
    }

    @Override public void openUserSetting(String uid) {
        // uid must be a decimal number string, because Long.parseLong throws NumberFormatException
        // otherwise. The same string is also passed as a second argument.
        startActivity(ImUserSettingActivity.newInstance(getContext(), Long.parseLong(uid), uid, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveNotifyEvent(TopDownArgs event) {
        // The notification goes to the presenter only when the host's beforePause() returns true.
        // The cast requires a BaseYoloActivity host.
        BaseYoloActivity baseYoloAc = (BaseYoloActivity) getActivity();
        if (baseYoloAc.beforePause()) {
            presenter.onLiveNotify(event);
        }
    }

    @Override public void showTopDownDialog(TopDownArgs topDownArgs) {
        safeCommit(getFragmentManager()
                .beginTransaction()
                .add(TopDownDialogFragment.newInstance(topDownArgs), "TopDownDialogFragment"));
    }

    /**
     * Opens the kickout screen, then sends this activity to its parent or to home.
     */
    @Override public void showKickout(String groupId, String reason) {
        startActivity(GroupKickoutActivity.newIntent(getActivity(), 1, groupId, reason));
        ActivityNavigator.navigateToParentOrHome(getActivity());
    }

    @Override public void onUserClick(UserInfoModel user) {
        // Tapping your own avatar opens the edit-info screen; tapping anyone else opens their
        // profile.
        if (ValleVoApp.isMyself(user.uid())) {
            startActivity(EditInfoActivity.newIntent(getContext(), false));
        } else {
            startActivity(ProfileActivity.newInstance4Others(getContext(), user.uid(), true));
        }
    }

    @Override public boolean onUserLongClick(UserInfoModel user) {
        // Returns false so the long press is not consumed.
        return false;
    }

    @Override public void confirmResend(BaseMessage baseMessage) {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.resend_message)
                .positiveText(R.string.text_ok)
                .negativeText(R.string.text_cancel)
                .onPositive((MaterialDialog dialog, DialogAction dialogAction) -> resendMessage(baseMessage, dialog, dialogAction))
                .show();
    }

    void resendMessage(BaseMessage baseMessage, MaterialDialog dialog, DialogAction dialogAction) {
        // The dialog arguments are unused; the original message object is resent as it is.
        presenter.sendRawMessage(baseMessage);
    }

    public boolean isExpired(org.threeten.bp.ZonedDateTime messageTime) {
        // TimeUtils.isAtLeast compares now with the message time, in days, against a threshold of
        // 30.
        return TimeUtils.isAtLeast(org.threeten.bp.ZonedDateTime.now(), messageTime, TimeUnit.DAYS, 30);
    }

    @Override public void onImageSelected(LocalImageMessage message) {
        // Expired images show a toast instead of opening the large-image viewer.
        if (isExpired(message.getMessageTime())) {
            ToastUtils.showShortToast(R.string.message_expired);
        } else {
            startActivity(ViewBigImageActivityAutoBundle.createIntentBuilder(message.getThumbnailUri()).build(getContext()));
        }
    }

    @Override public boolean onPlaybackClick(BroadcastMessage broadcastMessage) {
        presenter.playRecord(broadcastMessage);
        // Always reports the click as handled.
        return true;
    }

    @Override public void showPlaybackOptions(BroadcastMessage broadcastMessage) {
        boolean myself = ValleVoApp.isMyself(broadcastMessage.getBroadcastRecord().uid());
        new MaterialDialog.Builder(getActivity())
                .items(myself ? R.array.playback_options_creator : R.array.playback_options_others)
                .itemsCallback((MaterialDialog materialDialog, View itemView, int position, CharSequence text) ->
                        onPlaybackOption(broadcastMessage, materialDialog, itemView, position, text))
                .show();
    }

    void onPlaybackOption(BroadcastMessage broadcastMessage, MaterialDialog materialDialog, View view, int position, CharSequence s) {
        // Items are matched by label text against text_share and text_delete, so both arrays must
        // use exactly those strings. Any other item does nothing.
        if (TextUtils.equals(s, resources.getString(R.string.text_share))) {
            presenter.shareRecord(broadcastMessage.getBroadcastRecord());
        } else if (TextUtils.equals(s, resources.getString(R.string.text_delete))) {
            showDeleteBcConfirm(broadcastMessage.getMessageId(), broadcastMessage.getBroadcastRecord().id());
        }
    }

    @Override public void showPlaybackDestroyed(BroadcastMessage broadcastMessage) {
        ToastUtils.showShortToast(R.string.playback_has_destroied);
    }

    @Override public void showRecordShare(BcRecord record, String title, String description, String shareText) {
        BottomShareDialog.showShareLinkWithRecord(getFragmentManager(), record, title, description, shareText);
    }

    @Override public void loadPlaybackInfo(BroadcastMessage broadcastMessage) {
        presenter.loadPlaybackInfo(broadcastMessage.getMessageId(), broadcastMessage.getBroadcastRecord().id());
    }

    @Override public void watchPlayback(BcRecord record) {
        startActivity(WatchPlaybackActivityAutoBundle.createIntentBuilder(record).build(getContext()));
    }

    @Override public void showBcExpired() {
        ToastUtils.showShortToast(R.string.bc_expired);
    }

    @Override public void showPlaybackShareDisabled() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.tip_playback_share_disabled)
                .positiveText(R.string.text_i_know)
                .show();
    }

    /**
     * Deletion runs only from the positive button; cancelling leaves the record alone.
     */
    private void showDeleteBcConfirm(String messageId, long bcId) {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.confirm_delete_bc)
                .negativeText(R.string.text_cancel)
                .positiveText(R.string.text_ok)
                .onPositive((MaterialDialog materialDialog, DialogAction dialogAction) ->
                        onDeleteBcConfirmed(messageId, bcId, materialDialog, dialogAction))
                .show();
    }

    void onDeleteBcConfirmed(String messageId, long bcId, MaterialDialog materialDialog, DialogAction dialogAction) {
        // Logs an analytics event before the presenter deletes the record.
        MobclickAgent.onEvent(getContext(), "delete_history_video");
        presenter.deletePlayback(messageId, bcId);
    }

    @Override public void sendEmotion(EmoticonInfo emot) {
        presenter.sendEmoticon(emot);
    }

    @Override public void onVoiceFileReady(String voiceId, File file) {
        presenter.sendFileMessage(voiceId, file);
    }

    /**
     * Marks the voice message that is playing in the adapter, if there is one, and sends its file.
     * runOnUiThread keeps the adapter refresh on the main thread whatever thread calls this.
     * Returns false when nothing was marked.
     */
    @Override public boolean sendPendingFile() {
        boolean fileSent = false;
        FileMessage markedFileMessage = messagesAdapter.markPlayingVoiceMessage();
        if (markedFileMessage != null) {
            getActivity().runOnUiThread(this::refreshMessages);
            presenter.sendFileMessage(markedFileMessage.getMessageId(), markedFileMessage.getFile());
            fileSent = true;
        }
        return fileSent;
    }

    @Override public void clearVoiceSelection() {
        messagesAdapter.clearVoicePlaying();
    }

    @Override public void loadLocalMessages() {
        presenter.loadMessagesFromLocal();
    }

    /**
     * Each of these three callbacks only dismisses its dialog.
     */
    static void onDialogOk(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    static void onDialogNeutral(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    static void onDialogCancel(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    void refreshMessages() {
        messagesAdapter.notifyDataSetChanged();
    }

    @Subscribe public void onLeaveGroup(BooleanHolder holder) {
        // Leaves the screen when the holder is false, and for any value in a one-to-one chat. Only
        // a true value in a group chat keeps it open.
        if (!holder.getValue() || !mIsGroupChat) {
            ActivityNavigator.navigateToParentOrHome(getActivity());
        }
    }

    @Override public void refreshGroupSettings() {
        presenter.loadGroupAndSettings();
    }

    /**
     * Returns the Long uid spans that insertMention attached to the text.
     */
    private Long[] getMentionSpans() {
        Editable editable = mEtText.getText();
        return editable.getSpans(0, editable.length() - 1, Long.class);
    }

    /**
     * Inserts the name plus a trailing space at the cursor and covers it with an exclusive span
     * holding the uid. 'Ann' at cursor 4 becomes 'Ann ' spanning 4 to 8. isAll adds a leading '@',
     * which makes the span one character longer.
     */
    private void insertMention(String text, long uid, boolean isAll) {
        text += " ";
        if (isAll) {
            text = "@" + text;
        }
        Editable editable = mEtText.getText();
        int selection = mEtText.getSelectionStart();
        editable.insert(selection, text);
        editable.setSpan(uid, selection, selection + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override public void onInviteMember(Group group, int inviteWay) {
        // When invites are disabled, a notice replaces the member-management screen.
        if (group.inviteDisabled()) {
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.invite_disable_owner)
                    .positiveText(R.string.text_i_know)
                    .onPositive((MaterialDialog dialog, DialogAction dialogAction) -> dialog.dismiss())
                    .show();
        } else {
            startActivity(GroupMemberManageActivity.addGroupMember(getContext(), group, inviteWay));
        }
    }

    @Override public void generateInvitationQrCode() {
        presenter.generateInvitationQrCode();
    }

    @Override public void openGroupPoster(Group group, Uri uri) {
        startActivity(GroupPosterActivityAutoBundle.createIntentBuilder(group, uri).createIntent(getContext()));
    }

    @Override public void showInviteDisabledOwner() {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.invite_disable_owner)
                .positiveText(R.string.text_i_know)
                .onPositive((MaterialDialog dialog, DialogAction dialogAction) -> dialog.dismiss())
                .show();
    }

    @Override public void setSelfUid(long selfUid) {
        messagesAdapter.setSelfUid(selfUid);
    }

    @Override public void onInvitationCode(String invitationCode) {
        // The invitation code is passed to QrScanHelper with fixed extra arguments.
        groupActionHelper.handleInvitationCode(invitationCode, 3, false);
    }

    @Override public void refreshGroup() {
        presenter.refreshGroup();
    }

    @Override public void showGroupQrCode(Group group) {
        // Disabled invites show the owner or the member wording depending on who is viewing;
        // otherwise the QR screen opens.
        if (group.inviteDisabled()) {
            int textId = ValleVoApp.isMyself(group.owner_uid()) ? R.string.invite_disable_owner : R.string.invite_disable_member;
            new MaterialDialog.Builder(getActivity())
                    .content(textId)
                    .positiveText(R.string.text_i_know)
                    .onPositive((MaterialDialog dialog, DialogAction dialogAction) -> dialog.dismiss())
                    .show();
        } else {
            startActivity(QrCodeActivity.showGroupQrCode(getContext(), group));
        }
    }

    @Subscribe public void onAnnouncementUpdated(EditAnnouncementActivity.AnnouncementEvent announcementEvent) {
        // Only announcements for this conversation with non-empty content are sent, as a
        // mention-all message.
        if (announcementEvent.groupCid.equals(conversationId) && !TextUtils.isEmpty(announcementEvent.content)) {
            presenter.sendMentionAllMessage(announcementEvent.content);
        }
    }

    @Override public void openIntroduction() {
        // Uses the group last delivered by showGroup.
        startActivity(IntroductionActivityAutoBundle.createIntentBuilder(Group.introduce(group.introduction())).createIntent(getContext()));
    }

    /**
     * remainingCents is divided by 100 before formatting, so 1250 shows as 12.5. Dismissing the
     * dialog leads on to showDeletePlaybackTip with the same id.
     */
    @Override public void showRemainingLuckyMoney(int remainingCents, long messageId) {
        new MaterialDialog.Builder(getContext())
                .content(String.format(resources.getString(R.string.remaining_lucky_money_hint_content_formatter),
                        ((float) remainingCents) / 100))
                .positiveText(R.string.text_i_know)
                .dismissListener((DialogInterface.OnDismissListener) di -> onRemainingDismissed(messageId, di))
                .show();
    }

    void onRemainingDismissed(long messageId, DialogInterface di) {
        showDeletePlaybackTip(messageId);
    }

    @Override public void showDeletePlaybackTip(long messageId) {
        // The tip is shown only when ValleVoApp.isMyself accepts the id, the Once key has not been
        // marked, and CREATE_LIVE_SAVE (default 1) is 0. Marking the key right after showing keeps
        // it from appearing again.
        if (ValleVoApp.isMyself(messageId) && !jonathanfinerty.once.Once.beenDone("PREF_KEY_SHOW_DELETE_PLAYBACK_TIP")
                && PreferenceUtils.getInt("CREATE_LIVE_SAVE", 1) == 0) {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.text_delete_playback_tip)
                    .positiveText(R.string.text_i_know)
                    .show();
            jonathanfinerty.once.Once.markDone("PREF_KEY_SHOW_DELETE_PLAYBACK_TIP");
        }
    }

    @Override public void startGroupLive(long gid) {
        startActivity(StartLiveActivity.startGroupLive(getContext(), gid));
    }

    @Override public void startSingleLive(long uid) {
        startActivity(StartLiveActivity.startSingleLive(getContext(), uid));
    }

    @Override public void showFriendshipEnded() {
        // Reuses the kickout screen with 2 and fixed strings, then leaves the conversation.
        startActivity(GroupKickoutActivity.newIntent(getActivity(), 2,
                "friendshipEnded", "a"));
        ActivityNavigator.navigateToParentOrHome(getActivity());
    }

    @Override public void refreshUserOrGroupInfo() {
        presenter.loadUserOrGroupInfo();
    }

    @Override public void showStartLiveDisabled() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.tip_start_live_disabled)
                .positiveText(R.string.text_i_know)
                .show();
    }

    @Override public void onDetach() {
        super.onDetach();
        // Unregisters from the bus on detach, so the @Subscribe handlers stop receiving events
        // once the fragment leaves its activity.
        eventBus.unregister(this);
    }

}
