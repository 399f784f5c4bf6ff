/*
 * Lists users under sticky letter headers with a fast-scroll index. setItems replaces the list and
 * refreshes it, while StickyHeaderAdapter and SectionedAdapter turn adapter positions into indices
 * in items before the hooks here run. Starred friends are grouped under a star header and section
 * 0. Other users are grouped under the first letter of their name as given by UserRepo, and
 * anything outside A to Z goes to the '#' section. Row clicks reach the constructor's listener
 * through onItemClick.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.user_list_adapter.SectionIndexLetters;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyCallbacks;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

/**
 * This Adapter backed by a RecyclerView.Adapter<> which display sticky header and an index bar.
 */
public class FriendListAdapter
    extends StickyHeaderAdapter<StickyHeaderViewHolder> {

  /**
   * Content in display order; its indices are the content positions that SectionedAdapter passes
   * to the hooks below.
   */
  protected final List<UserInfoModel> items = new ArrayList<>();
  protected final Action1<UserInfoModel> clickListener;

  public FriendListAdapter(StickyCallbacks stickyCallbacks,
                           Action1<UserInfoModel> clickListener) {
    super(stickyCallbacks);
    this.clickListener = clickListener;
  }

  /**
   * Set items to be displayed. Previous items will be discarded.
   */
  public void setItems(Collection<? extends UserInfoModel> items) {
    // Copies the items into the adapter's own list, so later changes to the passed collection do
    // not show until setItems is called again.
    this.items.clear();
    this.items.addAll(items);

    notifyDataSetChanged();
  }

  @Override
  public Object[] getSections() {
    return SectionIndexLetters.SECTIONS;
  }

  @Override
  public int getPositionForSection(int sectionIndex) {

    return 0;
  }

  @Override
  public int getSectionForPosition(int position) {
    // Positions outside the content fall back to the '#' section, index 27, instead of throwing.
    if (position < 0 || position >= getContentCount()) return SectionIndexLetters.HASH_INDEX;

    UserInfoModel model = items.get(position);

    // Starred friends are checked first, so they map to the star section whatever their name.
    if (model instanceof Friend && ((Friend) model).starred()) {
      return SectionIndexLetters.FIRST_INDEX;
    }

    // Maps the first letter to its slot in SECTIONS: 'C' gives 67 - 65 + 1 = 3. Any result outside
    // 1 to 26, such as -11 for the digit '5', falls through to the hash index.
    int pos = UserRepo.firstLetterOfName(model) - 'A' + 1;
    if (pos > SectionIndexLetters.FIRST_INDEX && pos < SectionIndexLetters.LAST_INDEX) {
      return pos;
    }
    return SectionIndexLetters.HASH_INDEX;
  }

  @Override
  protected int getContentCount() {
    return items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
    return AvatarNameViewHolder.create(parent);
  }

  /**
   * Subclasses that override this must call super, so the avatar, name and click listener are
   * still bound.
   */
  @android.support.annotation.CallSuper
  @Override
  protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Only holders of type AvatarNameViewHolder are filled, which includes subclass holders that
    // extend it.
    if (holder instanceof AvatarNameViewHolder) {
      final AvatarNameViewHolder vh = (AvatarNameViewHolder) holder;
      final UserInfoModel model = items.get(position);
      vh.bindData(model.avatar_url(), UserRepo.usernameOrRemark(model));
      vh.itemView.setOnClickListener(UserItemClickListener.create(this, model));
    }
  }

  /**
   * INTERNAL USED ONLY. Occurred when a user item {@code model} is clicked.
   */
  void onItemClick(UserInfoModel model, View view) {
    clickListener.call(model);
  }


  @Override
  protected long computeHeaderId(int position) {
    UserInfoModel model = items.get(position);
    // Starred friends share header id 0, and other rows use their first letter's char code, such
    // as 67 for 'C', so adjacent rows with the same letter share one header.
    if (model instanceof Friend && ((Friend) model).starred()) return 0L;
    return UserRepo.firstLetterOfName(model);
  }

  @Override
  protected StickyHeaderViewHolder newHeaderViewHolder(ViewGroup parent) {
    return inflateStickyHeader(parent);
  }

  @Override
  protected void fillHeader(StickyHeaderViewHolder viewHolder, int position) {
    fillHeaderView(viewHolder, position);
  }

  /**
   * Overridable hook behind newHeaderViewHolder; by default it inflates the standard sticky header
   * row.
   */
  protected StickyHeaderViewHolder inflateStickyHeader(ViewGroup parent) {
    return StickyHeaderViewHolder.create(parent);
  }

  protected void fillHeaderView(StickyHeaderViewHolder viewHolder, int position) {
    UserInfoModel model = items.get(position);
    // Mirrors computeHeaderId: starred rows show the star-friends string, and other rows show
    // their letter.
    if (model instanceof Friend && ((Friend) model).starred()) {
      viewHolder.bindTitleRes(R.string.star_friend_header);
    } else {
      viewHolder.bindTitle(String.valueOf(UserRepo.firstLetterOfName(model)));
    }
  }

  @Nullable
  protected UserInfoModel findByUid(long uid) {
    int size = items.size();
    for (int i = 0; i < size; i++) {
      if (items.get(i).uid() == uid) return items.get(i);
    }
    return null;
  }
}
