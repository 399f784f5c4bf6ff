/*
 * Renders the empty-list hint row. It claims an item only when that item is the adapter's shared
 * placeholder object. It inflates a fixed layout for the row and binds no data, because the
 * placeholder carries none.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

import java.util.List;

class NoConversationDelegate extends AbsListItemAdapterDelegate {

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    return createNoConversationViewHolder(parent);
  }

  @Override
  protected void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder) {
    bindNoConversation((ConversationItem) item, (NoConversationViewHolder) holder);
  }

  @Override
  protected boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
    return isPlaceholder((ConversationItem) item, items, position);
  }


  public boolean isPlaceholder(@NonNull ConversationItem item, @NonNull List<ConversationItem> items, int position) {
    // Identity is tested rather than equals, so only the one placeholder instance gets this row.
    // The items and position arguments are ignored.
    return item == ConversationsAdapter.placeholder;
  }

  @NonNull
  public NoConversationViewHolder createNoConversationViewHolder(@NonNull ViewGroup parent) {
    // Inflated with attachToRoot set to false so the RecyclerView can attach the row itself.
    return new NoConversationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_im_no_conversation_hint, parent, false));
  }

  /**
   * Nothing is set here, as the placeholder holds no data to show.
   */
  public void bindNoConversation(@NonNull ConversationItem item, @NonNull NoConversationViewHolder holder) {

  }

  static class NoConversationViewHolder extends RecyclerView.ViewHolder {

    public NoConversationViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
