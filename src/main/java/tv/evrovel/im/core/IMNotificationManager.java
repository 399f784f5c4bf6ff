/*
 * Turns incoming chat messages into Android system notifications while the app is in the
 * background, and keeps a set of blocked groups whose messages stay silent. start opens the Rx
 * subscriptions and registers on the EventBus; stop disposes the subscriptions but keeps the
 * EventBus registration, so the event handler checks for a live subscription set first. Blocked
 * ids are loaded from BlacklistsApi on first use, from the local database after that, and changed
 * by GroupToggleEvent. Every write to the set is delivered on the main thread, where notifyMessage
 * also reads it. Group messages that mention the user get their own mention notification instead
 * of the generic one.
 */
package tv.evrovel.im.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.vallevo.common.utils.AppForegroundHelper;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApi;
import com.vallevo.livestreaming.model.group_info.BlockGroupIdDbAccessor;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.group_setting.GroupToggleEvent;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.utils.NotificationHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import tv.evrovel.chat.api.MentionPrefs;
import timber.log.Timber;

@Singleton
public class IMNotificationManager {

  private final Context context;
  private final ChatRepository chatRepo;
  private final EventBus eventBus;
  private final BlockGroupIdDbAccessor blockGroupIdDbAccessor;
  private final BlacklistsApi blacklistsApi;
  /**
   * Holds IM group ids, the same form a group message carries as its recipient, so notifyMessage
   * can test getTo() against it.
   */
  private final Set<Long> blockedGroupIds;
  private final GroupRepo groupRepo;
  private final UserRepo userRepo;

  /**
   * Null before start and after stop; onGroupBlockListChanged and loadBlockGroupIds check it and
   * skip their work when it is null.
   */
  private CompositeSubscription subscriptions;

  @Inject
  IMNotificationManager(Context context, ChatRepository chatRepo, EventBus eventBus, BlockGroupIdDbAccessor blockGroupIdDbAccessor, BlacklistsApi blacklistsApi, GroupRepo groupRepo, UserRepo userRepo) {
    this.context = context;
    this.chatRepo = chatRepo;
    this.eventBus = eventBus;
    this.blockGroupIdDbAccessor = blockGroupIdDbAccessor;
    this.blacklistsApi = blacklistsApi;
    this.groupRepo = groupRepo;
    this.userRepo = userRepo;
    this.blockedGroupIds = new HashSet<>();
  }

  public void start() {
    subscriptions = new CompositeSubscription();

    // Messages are handled on the main thread, which is also where blockedGroupIds is written, so
    // the set needs no locking.
    subscriptions.add(
        chatRepo.observeChatMessages()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(eMMessage -> {
              notifyMessage(eMMessage);
            }, RxUtils.IgnoreErrorProcessor)
    );

    // The subscription with apply true is what matters here; the command messages it emits are
    // only logged.
    subscriptions.add(
        chatRepo.observeCmdMessages(true)
            .subscribeOn(Schedulers.io())
            .subscribe(eMMessage -> {
              Timber.d("IMNotificationManager::init->listenCmdMessage(true)");
            }, RxUtils.IgnoreErrorProcessor)
    );

    // Each self-info emission reloads the blocked ids, so the set is first filled once the user's
    // own info arrives.
    subscriptions.add(
        ValleVoApp.getInstance().observeSelfInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::refreshBlockGroups)
    );

    // The isRegistered check lets start run again after stop without registering a second time;
    // any EventBusException is swallowed.
    if (!eventBus.isRegistered(this)) {
      try {
        eventBus.register(this);
      } catch (EventBusException e) {
        // registration failure is ignored
      }
    }
  }

  void refreshBlockGroups(Self self) {
    loadBlockGroupIds();
  }

  public void stop() {
    if (subscriptions != null && !subscriptions.isUnsubscribed()) {
      subscriptions.unsubscribe();
      subscriptions = null;
    }
  }

  @Subscribe
  public void onGroupBlockListChanged(GroupToggleEvent event) {
    // The manager stays registered on the EventBus after stop, so events that arrive then are
    // dropped here.
    if (subscriptions == null || subscriptions.isUnsubscribed()) {
      return;
    }
    // The event carries an app group id, which is resolved to a Group so that its im_group_id is
    // what gets stored.
    subscriptions.add(
        groupRepo.getGroupById(event.getGroupId(), false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((group) -> updateBlockGroup(event, group), RxUtils.IgnoreErrorProcessor)
    );
  }

  void updateBlockGroup(GroupToggleEvent event, Group group) {
    // A true flag adds the IM id and a false flag removes it; a Group with im_group_id 1001
    // toggled on silences group messages sent to 1001.
    if (event.isFlag()) {
      blockedGroupIds.add(Long.valueOf(group.im_group_id()));
    } else {
      blockedGroupIds.remove(Long.valueOf(group.im_group_id()));
    }
  }

  private void loadBlockGroupIds() {
    if (subscriptions == null || subscriptions.isUnsubscribed()) {
      return;
    }
    // Until a server list has been saved and this flag set, each reload asks BlacklistsApi; after
    // that the database copy is used.
    if (!PreferenceUtils.getBoolean("PREF_KEY_HAS_LOADED_BLOCK_GROUP_ID_BEFORE", false)) {
      subscriptions.add(
          blacklistsApi.getBlockGroupIdList()
              .doOnNext(this::saveBlockGroupIds)
              .map(this::toImGroupIds)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(blockedGroupIds::addAll, RxUtils.IgnoreErrorProcessor)
      );
    } else {
      // The database read runs on the calling thread, before subscribeOn applies; only the mapping
      // runs on the io scheduler.
      List<Long> blockGroupIdList = blockGroupIdDbAccessor.getAll();
      subscriptions.add(Observable
          .just(blockGroupIdList)
          .map(this::toImGroupIds)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(blockedGroupIds::addAll, RxUtils.IgnoreErrorProcessor)
      );
    }
  }

  /**
   * Receives the unmapped list straight from BlacklistsApi; setting the preference here makes
   * later reloads read the database.
   */
  void saveBlockGroupIds(List<Long> imGroupIds) {
    blockGroupIdDbAccessor.putAll(imGroupIds);
    PreferenceUtils.putBoolean("PREF_KEY_HAS_LOADED_BLOCK_GROUP_ID_BEFORE", true);
  }

  /**
   * Looks up each id and blocks until its Group arrives, so it must run off the main thread, as
   * both callers arrange with subscribeOn(io). single() errors unless exactly one Group is
   * emitted, and that error drops the whole list into the ignore processor; an empty input gives
   * an empty list.
   */
  private List<Long> toImGroupIds(List<Long> groupIds) {
    List<Long> imGroupIds = new ArrayList<>();
    Group group;
    for (Long id : groupIds) {
      group = groupRepo.getGroupById(id, false).toBlocking().single();
      imGroupIds.add(Long.valueOf(group.im_group_id()));
    }
    return imGroupIds;
  }

  private void notifyMessage(EMMessage eMMessage) {
    // The mention check runs first and ends processing, so mention notifications appear even for
    // messages with the ignore flag or from blocked groups.
    if (isMentionedMe(eMMessage))
      return;

    // If message has ignore flag, ignore it.
    if (eMMessage.getBooleanAttribute("em_ignore_notification", false)) {
      return;
    }

    // For group messages getTo() is the group id, parsed to a Long and checked against the blocked
    // IM ids.
    if (eMMessage.getChatType() == EMMessage.ChatType.GroupChat
        && blockedGroupIds.contains(Long.valueOf(eMMessage.getTo()))) {
      return;
    }

    if (!AppForegroundHelper.getInstance().isForeground()) {
      try {
        boolean isGroupMsg = eMMessage.getChatType() == EMMessage.ChatType.GroupChat;

        // A HyphenateException from this read, or a JSONException from getString when
        // em_push_title is absent, ends in the catch below and no notification is shown.
        JSONObject feature = eMMessage.getJSONObjectAttribute("em_apns_ext");
        if (feature == null) {
          return;
        }

        // PN can not be null or blank.
        String pushTitle = feature.getString("em_push_title");
        if (TextUtils.isEmpty(pushTitle)) {
          return;
        }

        // Tapping opens the conversation under the group id for group messages and under the
        // sender id for one-to-one chats.
        Intent imApiIntent = IMConversationMessagesActivityAutoBundle.createIntentBuilder(
            isGroupMsg ? eMMessage.getTo() : eMMessage.getFrom(), isGroupMsg).createIntent(context);

        // 提交系统通知
        NotificationHelper.showChatNotification(context, imApiIntent, pushTitle);
      } catch (HyphenateException | JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Only group text messages qualify. A mention-all from someone else counts; otherwise yl_mention
   * is read as a JSON long array, so "[12,34]" counts when 34 is the current user. A true result
   * has already called notifyMention, and a HyphenateException means no mention.
   */
  private boolean isMentionedMe(EMMessage eMMessage) {
    if (eMMessage.getChatType() != EMMessage.ChatType.GroupChat) {
      return false;
    }
    if (eMMessage.getType() != EMMessage.Type.TXT) {
      return false;
    }
    try {
      if (eMMessage.getBooleanAttribute("yl_mention_all", false)
          && !ValleVoApp.isMyself(Long.valueOf(eMMessage.getFrom()))) {
        return notifyMention(eMMessage);
      }
      String json = eMMessage.getStringAttribute("yl_mention");
      if (!TextUtils.isEmpty(json)) {
        long[] ids = new Gson().fromJson(json, long[].class);
        if (containsMe(ids)) {
          return notifyMention(eMMessage);
        }
      }
    } catch (HyphenateException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Marks the conversation in MentionPrefs even in the foreground. In the background it also looks
   * up the sender's name and posts the notification, and it returns true at once without waiting
   * for that lookup.
   */
  private boolean notifyMention(EMMessage eMMessage) {
    String conversationId = eMMessage.getTo();
    MentionPrefs.setMentionEnabled(conversationId);
    if (!AppForegroundHelper.getInstance().isForeground()) {
      userRepo.usernameOrRemark(Long.parseLong(eMMessage.getFrom()))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(nickname -> {
                    showMentionNotification(conversationId, nickname);
                  }, RxUtils.NetErrorProcessor
          );
    }
    return true;
  }

  void showMentionNotification(String conversationId, String nickname) {
    // The nickname is passed as the format argument of notification_mention_formatter.
    String msg = String.format(context.getString(R.string.notification_mention_formatter), nickname);
    // Mention notifications always open the conversation as a group chat, which matches the
    // group-only rule in isMentionedMe.
    Intent notifyIntent = IMConversationMessagesActivityAutoBundle.createIntentBuilder(conversationId, true)
        .createIntent(context);
    NotificationHelper.showChatNotification(context, notifyIntent, msg);
  }

  /**
   * A linear scan that stops at the first id belonging to the current user; an empty array gives
   * false.
   */
  private boolean containsMe(long[] ids) {
    boolean contains = false;
    for (long id : ids) {
      if (ValleVoApp.isMyself(id)) {
        contains = true;
        break;
      }
    }
    return contains;
  }
}
