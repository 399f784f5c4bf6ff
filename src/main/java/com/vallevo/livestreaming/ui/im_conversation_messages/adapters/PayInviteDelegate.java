/*
 * Base for paid-invitation rows that shows the group avatar and makes the whole row clickable.
 * isForViewType requires a PayInviteMessage that also passes acceptsMessage, which subclasses use
 * to split rows by sender. Binding resizes the avatar URL to the avatar dimension before loading
 * it. Taps hand the message's group id to PayInviteActions.onInvitationCode.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.PayInviteMessage;

import java.util.List;

abstract class PayInviteDelegate extends IMMessageDelegate {
	private final PayInviteActions actions;

	PayInviteDelegate(PayInviteActions actions) {
		// The checkbox is always off for invitation rows.
		super(false, actions);
		this.actions = actions;
	}

	@Override
	public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
		return items.get(position) instanceof PayInviteMessage && acceptsMessage(items.get(position));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new VH(inflateItemView(parent));
	}

	@Override
	public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
		super.onBindViewHolder(items, position, holder);

		VH vh = (VH) holder;

		PayInviteMessage message = (PayInviteMessage) items.get(position);

		// The pixel size of the feed group avatar dimension, read through the avatar view's
		// Resources, sets the width requested from BitmapUtils.toResizedUrl.
		int width = vh.mAvatar.getResources().getDimensionPixelSize(R.dimen.avatar_width_feed_group_avatar);
		vh.mGroupAvatar.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(message.getGroupAvatar(), width)));
		// The listener is on itemView, so a tap anywhere in the row opens the invitation.
		vh.itemView.setOnClickListener(view -> onInviteClick(message, view));
	}


	void onInviteClick(PayInviteMessage message, View clickedView) {
		// Only the group id goes to the listener.
		actions.onInvitationCode(message.getGroupId());
	}

	static class VH extends BaseImVH {
		@BindView(R.id.mGroupAvatar)
		SimpleDraweeView mGroupAvatar;

		public VH(View itemView) {
			super(itemView);
		}
	}

	interface PayInviteActions extends MessageListener {
		void onInvitationCode(String groupId);
	}
}
