package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyCallbacks;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import rx.functions.Func2;

/**
 * This adapter provides selective support for friend items.
 */
public class UserListSelectableAdapter extends FriendListAdapter {

  private final Set<Long> selectedUids = new HashSet<>();
  private final Set<Long> disabledUids = new HashSet<>();

  private final Func2<UserInfoModel, Boolean, Boolean> selectionCallback;

  /**
   * Construct a selectable adapter.
   *
   * @param selectionCallback a callback on selection changed, it should be executed on UI thread,
   *                          returning true if the model can be picked.
   */
  public UserListSelectableAdapter(StickyCallbacks stickyCallback,
                                   Func2<UserInfoModel, Boolean, Boolean> selectionCallback) {
    super(stickyCallback, UserInfoCallback.getInstance());
    this.selectionCallback = selectionCallback;
  }


  /**
   * Replaces the disabled set before the items, so the rebind started by setItems already sees the
   * new disabled state.
   */
  public void setItemsAndDisabled(Collection<? extends UserInfoModel> items,
                                  Collection<Long> disabledUids) {
    this.disabledUids.clear();
    this.disabledUids.addAll(disabledUids);
    setItems(items);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View child = inflater.inflate(R.layout.ui_selectable_user_list_item, parent, false);
    return new GroupMemberVH(child);
  }

  @Override
  protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The superclass binds the avatar and name and sets a click listener, which is replaced just
    // below.
    super.onBindItemViewHolder(holder, position);
    if (holder instanceof GroupMemberVH) {
      final UserInfoModel model = items.get(position);
      final GroupMemberVH vh = (GroupMemberVH) holder;
      // Disabled rows get a disabled box showing their selection state and no click listener, so
      // they cannot be toggled.
      if (disabledUids.contains(model.uid())) {
        vh.mSelected.setEnabled(false);
        vh.mSelected.setChecked(selectedUids.contains(model.uid()));
        vh.itemView.setOnClickListener(null);
      } else {
        vh.mSelected.setEnabled(true);
        vh.mSelected.setChecked(selectedUids.contains(model.uid()));

        vh.itemView.setOnClickListener(GroupMemberClickListener.create(this, model, vh));
      }
    }
  }

  /**
   * The base adapter's item click. Rows replace that listener in onBindItemViewHolder, so it has
   * nothing to do here.
   */
  static void handleUserInfo(UserInfoModel userInfoModel) {
  }

  /**
   * INTERNAL USAGE. Occurred when user item view is clicked.
   */
  void onSelectClick(UserInfoModel model, GroupMemberVH vh, View view) {
    boolean result = selectionCallback.call(model, !vh.mSelected.isChecked());
    if (!result) return;

    // The set is updated from the box's state before the toggle, and the box is flipped last so
    // the two stay in step.
    if (vh.mSelected.isChecked()) {
      selectedUids.remove(model.uid());
    } else {
      selectedUids.add(model.uid());
    }

    vh.mSelected.setChecked(!vh.mSelected.isChecked());
  }

  /**
   * Calls no selection callback and rebinds every row.
   */
  public void deselect(UserInfoModel model) {
    selectedUids.remove(model.uid());

    notifyDataSetChanged();
  }

  public void clearSelection() {
    selectedUids.clear();
    notifyDataSetChanged();
  }

  /**
   * Unknown uids are ignored, and so are disabled uids that are not selected. The callback can
   * veto either direction.
   */
  public void toggleSelection(long uid) {
    UserInfoModel model = findByUid(uid);
    if (model != null) {
      if (selectedUids.contains(uid)) {
        boolean result = selectionCallback.call(model, false);
        if (!result) return;

        deselect(model);
      } else if (!disabledUids.contains(uid)) {
        boolean result = selectionCallback.call(model, true);
        if (!result) return;

        selectedUids.add(uid);

        notifyDataSetChanged();
      }
    }
  }


  static class GroupMemberVH extends AvatarNameViewHolder {

    @BindView(R.id.mSelected)
    CheckBox mSelected;

    GroupMemberVH(View itemView) {
      super(itemView);
    }
  }

}
