/*
 * Recycler adapter for a conversation's message list that hands each row to one of its message
 * delegates. The constructor registers the delegates with the inherited delegatesManager and also
 * keeps them in its own list, so setSelfUid and updatePayInvite can push state into them later.
 * setMessages, prependTextMessage and appendMessages change the item list in place, and each one
 * ends with a full notifyDataSetChanged. Voice playback state lives in the static
 * VoiceDelegate.VH.playingMessageId, which markPlayingVoiceMessage and clearVoicePlaying read and
 * write.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.DeletedMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.FileMessage;

import tv.evrovel.im.core.ChatRepository;

import java.util.ArrayList;
import java.util.List;

public class ImMessageAdapter extends com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter<List<BaseMessage>> {
  /**
   * The same delegates registered with delegatesManager, kept here so the adapter can reach them
   * after construction.
   */
  private final List<IMMessageDelegate> delegates = new ArrayList<>();

  public ImMessageAdapter(
      DelegateHost listener,
      Resources resources,
      boolean selecting,
      ChatRepository chatRepository,
      Gson gson,
      String conversationId) {

    // Each left/right pair splits one message kind by sender. For text and live messages, the left
    // delegate accepts other users' messages and the right one accepts the current user's.
    this.delegates.add(new LeftTextDelegate(listener, selecting));
    this.delegates.add(new RightTextDelegate(listener, selecting));

    this.delegates.add(new LeftImageDelegate(listener, selecting));
    this.delegates.add(new RightImageDelegate(listener, selecting));

    this.delegates.add(new LeftLiveDelegate(listener, selecting, conversationId));
    this.delegates.add(new RightLiveDelegate(listener, selecting, conversationId));

    this.delegates.add(new LeftShareLiveDelegate(listener, selecting, conversationId));
    this.delegates.add(new RightShareLiveDelegate(listener, selecting, conversationId));

    this.delegates.add(new LeftEmoticonDelegate(listener, selecting, chatRepository, gson));
    this.delegates.add(new RightEmoticonDelegate(listener, selecting, chatRepository, gson));

    this.delegates.add(new LeftVoiceDelegate(listener, resources, selecting));
    this.delegates.add(new RightVoiceDelegate(listener, resources, selecting));

    this.delegates.add(new NoticeDelegate(listener));
    this.delegates.add(new CreateGroupDelegate(listener));

    this.delegates.add(new PayInviteLeftDelegate(listener));
    this.delegates.add(new PayInviteRightDelegate(listener));

    this.delegates.add(new JoinGroupDelegate(listener));

    for (int i = 0, size = delegates.size(); i < size; i++) {
      delegatesManager.addDelegate(delegates.get(i));
    }

    // Starts with an empty mutable list, so the in-place clear, add and set calls below have a
    // list to work on.
    setItems(new ArrayList<>());
  }

  /**
   * Only the right-side pay-invite delegate receives the inviter name, and a full rebind then
   * shows it.
   */
  public void updatePayInvite(String name) {
    for (IMMessageDelegate delegate : delegates) {
      if (delegate instanceof PayInviteRightDelegate) {
        ((PayInviteRightDelegate) delegate).setInviterName(name);
      }
    }
    notifyDataSetChanged();
  }

  public void setSelfUid(long uid) {
    for (int i = 0, size = delegates.size(); i < size; i++) {
      delegates.get(i).setOwnerUid(uid);
    }
    notifyDataSetChanged();
  }

  /**
   * Replaces the contents of the existing items list instead of keeping the caller's list, so
   * later edits to messages_ do not reach the adapter.
   */
  public void setMessages(List<BaseMessage> messages_) {
    items.clear();
    items.addAll(messages_);
    notifyDataSetChanged();
  }

  /**
   * Inserts a DeletedMessage carrying content at the top, which shifts every existing row down by
   * one.
   */
  public void prependTextMessage(String conversationId, String content) {
    items.add(0, DeletedMessage.create(content).setConversationId(conversationId).build());
    notifyDataSetChanged();
  }

  public void appendMessages(List<BaseMessage> newMessages) {
    items.addAll(newMessages);
    notifyDataSetChanged();
  }

  /**
   * Only clears the shared playing id and does not rebind. Any holder still animating stops itself
   * on its next tick in VH.run.
   */
  public void clearVoicePlaying() {
    VoiceDelegate.resetPlayingState();
  }

  /**
   * Moves playback to the nearest earlier voice message from another user, if that one is still unread,
   * and marks it as read.
   *
   * @return the FileMessage to play next, or null if there is none
   */
  public FileMessage markPlayingVoiceMessage() {
    // Finds the index of the row whose id matches the shared playing id. With no match, position
    // stays -1 and findPreviousVoice returns null. Example: with [voice A from another user,
    // unread; text B; voice C playing], position is 2, the scan skips B and returns A.
    int position = -1;
    for (BaseMessage message : items) {
      position = message.getMessageId().equals(VoiceDelegate.VH.playingMessageId) ? items.indexOf(message)
          : position;
    }

    FileMessage message = findPreviousVoice(position);

    if (message != null) {
      VoiceDelegate.VH.playingMessageId = message.getMessageId();
      // The list receives a read copy, while the object returned is the original message.
      items.set(items.indexOf(message), FileMessage.markFileRead(message));
    }

    return message;
  }

  private FileMessage findPreviousVoice(int position) {
    FileMessage message = null;
    // Stops at the first earlier FileMessage from another user. If that message is already read,
    // the result is null even when older unread ones exist.
    for (int i = position - 1; i >= 0; i--) {
      BaseMessage item = items.get(i);
      if (item instanceof FileMessage && !ValleVoApp.isMyself(item.getSender().uid())) {
        message = item.isUnread() ? (FileMessage) item : null;
        break;
      }
    }
    return message;
  }

  /**
   * A single listener type that implements every delegate's callback interface, so one object can
   * be passed to all the delegate constructors.
   */
  public interface DelegateHost
      extends VoiceDelegate.VoiceActions, EmoticonDelegate.EmoticonListener,
      TextDelegate.TextActions, ImageDelegate.ImageListener, LiveDelegate.LiveActions, NoticeDelegate.NoticeActions,
      PayInviteDelegate.PayInviteActions, CreateGroupDelegate.CreateGroupListener, JoinGroupDelegate.JoinGroupListener {
  }
}
