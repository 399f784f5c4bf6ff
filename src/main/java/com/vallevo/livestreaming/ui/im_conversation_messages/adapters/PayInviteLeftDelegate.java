/*
 * Left-side invitation rows for messages whose sender is not the current user. acceptsMessage
 * rejects the user's own messages, and PayInviteRightDelegate takes exactly that case. Binding
 * adds a detail line on top of the base avatar and click. The detail formats the sender's display
 * name, from UserRepo.usernameOrRemark, with the message content.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.PayInviteMessage;

import java.util.List;

class PayInviteLeftDelegate extends PayInviteDelegate {

	PayInviteLeftDelegate(PayInviteActions actions) {
		super(actions);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ui_im_message_invite_pay_left;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// Builds a LefttVH, not the base VH, because onBindViewHolder below casts to it.
		return new LefttVH(inflateItemView(parent));
	}

	@Override
	public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
		super.onBindViewHolder(items, position, holder);

		LefttVH vh = (LefttVH) holder;

		Context context = vh.itemView.getContext();

		PayInviteMessage message = (PayInviteMessage) items.get(position);

		// The detail resource is formatted with two arguments in order: sender name or remark,
		// then message content.
		vh.mTvDetail.setText(String.format(context.getString(R.string.im_message_invite_pay_detail), UserRepo.usernameOrRemark(message.getSender()), message.getContent()));

	}

	@Override
	protected boolean acceptsMessage(BaseMessage message) {
		// Needs a sender with a uid; a message sent by the current user goes to the right-side
		// delegate instead.
		return !ValleVoApp.isMyself(message.getSender().uid());
	}

	/**
	 * Adds title and detail views to the base holder; only the detail is written in this file.
	 */
	static class LefttVH extends PayInviteDelegate.VH {

		@BindView(R.id.mTvTitle)
		TextView mTvTitle;

		@BindView(R.id.mTvDetail)
		TextView mTvDetail;


		public LefttVH(View itemView) {
			super(itemView);
		}

	}
}
