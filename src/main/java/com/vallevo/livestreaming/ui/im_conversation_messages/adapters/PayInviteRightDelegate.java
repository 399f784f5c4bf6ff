/*
 * Right-side invitation rows for messages the current user sent. acceptsMessage keeps only
 * messages whose sender uid is the user's own. Title and detail are written from an inviter name
 * that callers set through setInviterName before binding. When that name is null or empty, only
 * the base avatar and click are bound.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.PayInviteMessage;

import java.util.List;

class PayInviteRightDelegate extends PayInviteDelegate {

	/**
	 * Null until setInviterName is called; one value applies to every row this delegate binds.
	 */
	private String inviterName;

	PayInviteRightDelegate(PayInviteActions actions) {
		super(actions);
	}

	/**
	 * Takes effect on the next bind; rows already on screen keep their text until they are
	 * rebound.
	 */
	public void setInviterName(String inviterName) {
		this.inviterName = inviterName;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ui_im_message_invite_pay_right;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// Builds a RightVH, since onBindViewHolder casts the holder to it.
		return new RightVH(inflateItemView(parent));
	}

	@Override
	public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
		super.onBindViewHolder(items, position, holder);

		RightVH vh = (RightVH) holder;

		Context context = vh.itemView.getContext();

		PayInviteMessage message = (PayInviteMessage) items.get(position);

		// For example, with inviterName set to a non-empty name, the title takes that name and the
		// detail takes the name and then the content; with an empty name, neither view is written.
		if (!TextUtils.isEmpty(inviterName)) {
			vh.mTvTitle.setText(String.format(vh.itemView.getResources().getString(R.string.im_message_invite_other), inviterName));
			vh.mTvDetail.setText(String.format(context.getString(R.string.im_message_invite_other_detail), inviterName, message.getContent()));
		}

	}

	@Override
	protected boolean acceptsMessage(BaseMessage message) {
		// The exact opposite of the left-side filter, so each PayInviteMessage goes to exactly one
		// of the two delegates.
		return ValleVoApp.isMyself(message.getSender().uid());
	}

	/**
	 * Title and detail views added to the base holder; both are written only when the inviter name
	 * is set.
	 */
	static class RightVH extends PayInviteDelegate.VH {

		@BindView(R.id.mTvTitle)
		TextView mTvTitle;

		@BindView(R.id.mTvDetail)
		TextView mTvDetail;

		public RightVH(View itemView) {
			super(itemView);
		}

	}

}
