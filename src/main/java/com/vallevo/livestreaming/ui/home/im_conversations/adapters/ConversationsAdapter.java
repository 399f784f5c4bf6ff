/*
 * Holds the conversation rows and picks a delegate for each one: chat, live, or an empty-list
 * hint. setConversations replaces the whole list. upsertConversation re-inserts a single
 * conversation at its comparator position. The remove methods drop the first group or single
 * conversation that matches. updateGroupKickedTip swaps a group's last message for a kick-out
 * notice. A shared placeholder object stands for the hint row and is taken out before any sorted
 * insert. Every change ends with a full notifyDataSetChanged.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.adapters;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationComparator;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;
import com.vallevo.livestreaming.ui.home.im_conversations.item.GroupConversation;
import com.vallevo.livestreaming.ui.home.im_conversations.item.UserConversation;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.SystemMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class ConversationsAdapter extends ListDelegationAdapter<List<ConversationItem>> {

  /**
   * A single shared row that the hint delegate recognises by identity. All its getters return null
   * or 0, so it must never be handed to the comparator.
   */
  static final ConversationItem placeholder = new ConversationItem() {
    @Override public String getId() {
      return null;
    }

    @Override public String getName() {
      return null;
    }

    @Override public String getAvatarUrl() {
      return null;
    }

    @Override public int getUnread() {
      return 0;
    }

    @Override public ZonedDateTime getLastActiveTime() {
      return null;
    }

    @Nullable @Override
    public BaseMessage getLastMessage() {
      return null;
    }
  };

  interface ConversationListener {
    void onConversationClicked(ConversationItem conversation);

    void onConversationLongClicked(ConversationItem conversation);
  }

  public interface ConversationsAdapterListener extends ConversationListener {

  }

  Resources resources;

  private final ConversationComparator comparator;

  public ConversationsAdapter(FragmentActivity context, ConversationsAdapterListener listener) {
    this.resources = context.getResources();
    // NoConversationDelegate claims only the placeholder, so real conversations always go to the
    // chat or live delegate.
    this.delegatesManager.addDelegate(new ChatDelegate(listener));
    this.delegatesManager.addDelegate(new LiveDelegate(listener));
    this.delegatesManager.addDelegate(new NoConversationDelegate());
    setItems(new ArrayList<ConversationItem>());
    this.comparator = new ConversationComparator();
  }

  public void setConversations(List<ConversationItem> currentList) {
    // The list is copied as given. upsertConversation's binary search expects it to be in
    // ConversationComparator order already.
    this.items.clear();
    this.items.addAll(currentList);
    notifyDataSetChanged();
  }

  public void removeGroupConversation(String id) {
    int size = this.items.size();
    boolean notify = false;
    // The loop breaks right after the removal, so the size read before the loop is never used on
    // the shortened list.
    for (int i = 0; i < size; i++) {
      // The instanceof test keeps the cast in isGroupWithId from failing on chat or placeholder
      // rows.
      if (this.items.get(i) instanceof GroupConversation && isGroupWithId(i, id)) {
        this.items.remove(i);
        notify = true;
        break;
      }
    }

    if (notify) {
      notifyDataSetChanged();
    }
  }

  private boolean isGroupWithId(int i, String id) {
    return TextUtils.equals(((GroupConversation) this.items.get(i)).getGroup().im_group_id(), id);

  }

  /**
   * Replaces any conversation with the same id and inserts the given one at its sorted position.
   *
   * @param single to update
   */
  public void upsertConversation(ConversationItem single) {
    int size = this.items.size();
    int existIndex = -1;
    for (int i = 0; i < size; i++) {
      ConversationItem item = this.items.get(i);
      // Matching is by conversation id. TextUtils.equals lets the placeholder's null id be
      // compared without throwing.
      if (TextUtils.equals(item.getId(), single.getId())) {
        existIndex = i;
        break;
      }
    }
    if (existIndex >= 0) {
      this.items.remove(existIndex);
    }

    // The placeholder returns null for its last active time, which the comparator cannot order, so
    // it has to leave the list before the search.
    if (this.items.contains(placeholder)) {
      this.items.remove(placeholder);
    }
    // Rows run newest first. For times 10:05, 10:03 and 10:01 and a new 10:02 row, the search
    // returns -3 and the row lands at index 2. A non-negative result means a row that ranks equal
    // exists, and the new one goes in front of it.
    int indexOf = Collections.binarySearch(this.items, single, this.comparator);
    if (indexOf >= 0) {
      this.items.add(indexOf, single);
    } else {
      this.items.add(-indexOf - 1, single);
    }

    notifyDataSetChanged();
  }

  public void addNoConversationHint() {
    this.items.add(0, placeholder);
    notifyDataSetChanged();
  }

  public void removeSingleConversation(long id) {
    int size = this.items.size();
    boolean notify = false;
    for (int i = 0; i < size; i++) {
      // Single conversations match on the peer's numeric uid, not on the conversation id.
      if (this.items.get(i) instanceof UserConversation && isSingleWithUid(i, id)) {
        this.items.remove(i);
        notify = true;
        break;
      }
    }

    if (notify) {
      notifyDataSetChanged();
    }
  }

  private boolean isSingleWithUid(int i, long id) {
    return ((UserConversation) this.items.get(i)).getUser().uid() == id;
  }

  /**
   * Group kick out notice message change
   *
   * @param groupId to update
   */
  public void updateGroupKickedTip(String groupId, String reason, String operator) {
    for (int i = 0; i < this.items.size(); i++) {
      ConversationItem conversationItem = this.items.get(i);
      if (conversationItem instanceof GroupConversation) {
        GroupConversation conversation = (GroupConversation) conversationItem;
        if (TextUtils.equals(conversation.getGroup().im_group_id(), groupId)) {
          String tip;
          // The two known reasons get a message that names the operator. Any other reason gets the
          // generic tip.
          switch (reason) {
            case "removed":
              tip = String.format(this.resources.getString(R.string.group_kick_out_removed), operator);
              break;
            case "destroyed":
              tip = String.format(this.resources.getString(R.string.group_kick_out_destroyed), operator);
              break;
            default:
              tip = this.resources.getString(R.string.group_kick_out_tip);
              break;
          }

          BaseMessage lastMessage = conversation.getLastMessage();
          // The notice reuses the old last message's conversation id, message id and time, so it
          // takes that message's place in the row.
          BaseMessage noticeTipMessage = SystemMessage.create(lastMessage.getConversationId(), lastMessage.getMessageId(), lastMessage.getMessageTime(), ValleVoApp.selfInfo(),
            1001)
            .setContent(tip)
            .build();

          ConversationItem updated = GroupConversation.builder()
            .setAvatarUrl(conversation.getAvatarUrl())
            .setGroup(conversation.getGroup())
            .setUpdatedAt(conversation.getLastActiveTime())
            .setLastMessage(noticeTipMessage)
            .setConversationId(conversation.getId())
            .setUnreadCount(0)
            .setTitle(conversation.getName())
            .build();
          // The item takes its sorted place (the list stays in comparator order for later
          // upserts), and only the first matching group is updated.
          upsertConversation(updated);
          // Breaking here also stops the loop from carrying on over a list that upsertConversation
          // has just reordered.
          break;
        }
      }
    }
  }
}
