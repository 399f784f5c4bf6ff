/*
 * Orders conversation rows so the adapter's binary-search inserts keep live broadcast rows on top.
 * Each side is placed in a class by its last message, and rows in the same class are ordered by
 * last active time, newest first.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.item;

import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;

import java.util.Comparator;

public class ConversationComparator implements Comparator {

  @Override public int compare(Object lhs, Object rhs) {
    // Both arguments are cast, so anything other than a ConversationItem throws
    // ClassCastException.
    return compareByPriority((ConversationItem) lhs, (ConversationItem) rhs);
  }

  /**
   * Conversations whose last message is a broadcast that is not in status 3 come first;
   * otherwise the most recently active conversation comes first.
   */
  public int compareByPriority(ConversationItem conversation1, ConversationItem conversation2) {
    boolean lived1 = conversation1.getLastMessage() != null && conversation1.getLastMessage() instanceof BroadcastMessage && ((BroadcastMessage) conversation1.getLastMessage()).getBroadcastRecord().status() != 3;
    boolean lived2 = conversation2.getLastMessage() != null && conversation2.getLastMessage() instanceof BroadcastMessage && ((BroadcastMessage) conversation2.getLastMessage()).getBroadcastRecord().status() != 3;

    if (lived1 && lived2) {
      // Negating reverses the time order. For 10:00 against 09:00, compareTo is positive and the
      // result negative, so the 10:00 row sorts first.
      return -conversation1.getLastActiveTime().compareTo(conversation2.getLastActiveTime());
    } else if (lived1) {

      // A live row comes before any row that is not live, whatever their times.
      return -1;
    } else if (lived2) {
      return 1;
    } else {
      return -conversation1.getLastActiveTime().compareTo(conversation2.getLastActiveTime());
    }
  }
}
