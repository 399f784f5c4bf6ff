/*
 * RecyclerView adapter for the share screen's recent conversations, with one fixed header row on
 * top. The header offers friend and group pickers, and every later row shows a conversation's
 * avatar and name. Every tap becomes a ShareNavigator call on the host given to the constructor.
 */
package com.vallevo.livestreaming.ui.share;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;
import com.vallevo.livestreaming.ui.home.im_conversations.item.GroupConversation;
import com.vallevo.livestreaming.user_list_adapter.adapters.AvatarNameViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecentConversationAdapter extends RecyclerView.Adapter {

  private final static int VIEW_TYPE_AVATAR = 1;

  private final static int VIEW_TYPE_HEADER = 2;

  private ShareNavigator host;

  private List<ConversationItem> conversations;

  public RecentConversationAdapter(ShareNavigator host) {
    this.host = host;
    conversations = new ArrayList<>();
  }

  /**
   * Appends without clearing or removing duplicates, so adding the same list twice shows each
   * conversation twice; the whole list is then redrawn.
   */
  public void addConversations(List<ConversationItem> conversationItems) {
    conversations.addAll(conversationItems);
    notifyDataSetChanged();
  }


  @Override
  public int getItemViewType(int position) {
    // Only the first row is the header. With three conversations getItemCount is 4: position 0 is
    // the header, and positions 1 to 3 show conversations 0 to 2.
    if (position == 0) {
      return VIEW_TYPE_HEADER;
    }
    return VIEW_TYPE_AVATAR;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any other view type falls through to the header layout.
    if (viewType == VIEW_TYPE_AVATAR) {
      return AvatarNameViewHolder.create(parent);
    }
    return new HeaderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout
        .layout_recent_header, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof HeaderVH) {
      ((HeaderVH) holder).mSelectFriend.setOnClickListener(this::onSelectFriendClick);
      ((HeaderVH) holder).mSelectGroup.setOnClickListener(this::onSelectGroupClick);
    } else if (holder instanceof AvatarNameViewHolder) {
      // position 0 is the header, so items start at index position - 1
      ConversationItem convItem = conversations.get(position - 1);
      ((AvatarNameViewHolder) holder).bindData(convItem.avatar(), convItem.name());
      // The listener captures this row's item, so a tap shares the conversation bound here.
      holder.itemView.setOnClickListener(v -> onConversationClick(convItem, v));
    }
  }

  void onSelectFriendClick(View v) {
    host.openFriendList();
  }

  void onSelectGroupClick(View v) {
    host.openGroupList();
  }

  void onConversationClick(ConversationItem item, View v) {
    // A conversation counts as a group target only when it is a GroupConversation.
    host.opShare(item.id(),item.name(),item.avatar(),item instanceof GroupConversation);
  }

  @Override
  public int getItemCount() {
    // The extra one is the header row, so an empty list still shows it.
    return conversations.size() + 1;
  }

  /**
   * Non-static inner holder whose two FrameLayouts are filled by ButterKnife.bind in the
   * constructor.
   */
  class HeaderVH extends RecyclerView.ViewHolder {
    @BindView(R.id.select_friend)
    FrameLayout mSelectFriend;
    @BindView(R.id.select_group)
    FrameLayout mSelectGroup;


    public HeaderVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
