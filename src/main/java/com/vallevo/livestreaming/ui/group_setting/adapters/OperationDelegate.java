/*
 * Adapter delegate for the operation tiles in MemberSettingAdapter: it claims only the add and
 * remove placeholder instances and shows an icon for each one. The add placeholder gets the add
 * icon and an AddClickListener, and any other item it binds gets the remove icon and a
 * RemoveClickListener. Those listeners call onAddClicked or onRemoveClicked, which forward to the
 * OperationListener given at construction.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

public class OperationDelegate extends com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate {
    private final OperationListener listener;

    OperationDelegate(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item, @NonNull List items, int position) {
        return isOperationItem((UserInfoModel) item, items, position);
    }

    /**
     * Reference identity decides the match, so a real member is never taken for an operation even
     * if it compares equal to a placeholder by value.
     */
    public boolean isOperationItem(@NonNull UserInfoModel item, @NonNull List<UserInfoModel> items, int position) {
        // 是 占位对象 即是 操作
        return item == MemberSettingAdapter.addPlaceholder || item == MemberSettingAdapter.removePlaceholder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(parent);
    }

    @NonNull
    public OperationViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_group_member_list_item_op_in_setting, parent, false);
        return new OperationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder holder) {
        bindOperation((UserInfoModel) item, (OperationViewHolder) holder);
    }

    public void bindOperation(@NonNull UserInfoModel user, @NonNull OperationViewHolder holder) {
        // Only the add placeholder is tested here; any other item is treated as remove, which
        // holds because isOperationItem lets only the two placeholders reach this delegate.
        if(user == MemberSettingAdapter.addPlaceholder) {
            holder.opIcon.setImageResource(R.drawable.iv_add_members_selector);
            holder.opIcon.setOnClickListener(AddClickListener.create(this));
        } else {
            holder.opIcon.setImageResource(R.drawable.iv_remove_members_selector);
            holder.opIcon.setOnClickListener(RemoveClickListener.create(this));
        }
    }

    void onAddClicked(View view) {
        listener.onAddClick();
    }

    void onRemoveClicked(View view) {
        listener.onRemoveClick();
    }

    public interface OperationListener {
        void onAddClick();
        void onRemoveClick();
    }

    static class OperationViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once by id when the holder is created, so binding only changes the image and
         * the listener.
         */
        private final ImageView opIcon;

        public OperationViewHolder(View view) {
            super(view);

            opIcon = (ImageView) ButterKnife.findById(view, R.id.mIvOp);
        }
    }
}
