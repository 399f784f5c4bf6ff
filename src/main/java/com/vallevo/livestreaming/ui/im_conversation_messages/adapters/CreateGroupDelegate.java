/*
 * Renders a GroupInviteMessage as a tip line with two buttons, and forwards button taps to a
 * CreateGroupListener supplied by the owner. The adapter picks this delegate through
 * isForViewType, which matches on message type alone. It then calls onCreateViewHolder to inflate
 * the layout into a VH and onBindViewHolder to fill it. Binding runs the shared base step first,
 * then formats the group name into the tip string and wires both buttons to the listener.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.GroupInviteMessage;

import java.util.List;

public class CreateGroupDelegate extends IMMessageDelegate {

    /**
     * Callbacks for the two buttons: the invite button triggers refreshGroupSettings and the share
     * button triggers refreshGroup.
     */
    interface CreateGroupListener {
        void refreshGroupSettings();

        void refreshGroup();
    }

    private final CreateGroupListener listener;

    /**
     * Passes selectable true and a null MessageListener to the base; button events go through the
     * CreateGroupListener kept here.
     */
    CreateGroupDelegate(CreateGroupListener listener) {
        super(true, null);
        this.listener = listener;
    }

    @Override
    protected
    @LayoutRes
    int getLayoutId() {
        return R.layout.ui_im_create_group_item;
    }

    @Override
    protected boolean acceptsMessage(BaseMessage message) {
        // Not consulted, since isForViewType below checks only the message type.
        return false;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof GroupInviteMessage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateItemView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        GroupInviteMessage message = (GroupInviteMessage) items.get(position);
        VH vh = (VH) holder;
        vh.mTip.setText(String.format(holder.itemView.getContext().getString(R.string.im_create_group_item_tip), message.getGroupName()));
        vh.mOpInvite.setOnClickListener(this::onInviteClick);
        vh.mOpShare.setOnClickListener(this::onShareClick);
    }

    void onInviteClick(View view) {
        listener.refreshGroupSettings();
    }

    void onShareClick(View view) {
        listener.refreshGroup();
    }

    static class VH extends BaseImVH {
        @BindView(R.id.mTextTip)
        TextView mTip;
        @BindView(R.id.ops_invite)
        Button mOpInvite;
        @BindView(R.id.ops_share)
        Button mOpShare;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
