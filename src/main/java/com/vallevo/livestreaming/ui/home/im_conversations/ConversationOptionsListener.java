/*
 * Dialog list callback for a single conversation. create binds the fragment and the item the
 * options dialog was shown for. Any selected entry forwards the dialog, the clicked view, the
 * index and the text, together with that item, to onDeleteConversationConfirmed.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

final class ConversationOptionsListener implements MaterialDialog.ListCallback {
  private final IMConversationsFragment fragment;
  private final ConversationItem item;

  private ConversationOptionsListener(IMConversationsFragment fragment, ConversationItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  public static MaterialDialog.ListCallback create(IMConversationsFragment fragment, ConversationItem item) {
    return new ConversationOptionsListener(fragment, item);
  }

  @Override
  public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
    fragment.onDeleteConversationConfirmed(item, dialog, view, i, text);
  }
}
