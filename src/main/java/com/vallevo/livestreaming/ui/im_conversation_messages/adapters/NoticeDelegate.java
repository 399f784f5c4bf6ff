/*
 * Renders NoticeMessage items as text rows. isForViewType decides by type alone, since
 * acceptsMessage always returns true. When the content exactly matches the group-poster-updated
 * string, one resource substring inside it becomes a yellow, non-underlined link. Tapping that
 * link asks NoticeActions to generate an invitation QR code.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.NoticeMessage;

import java.util.List;

class NoticeDelegate extends IMMessageDelegate {

	private final NoticeActions actions;

	NoticeDelegate(NoticeActions actions) {
		// No checkbox and no listener go to the base; the NoticeActions reference is kept only in
		// this class.
		super(false, null);
		this.actions = actions;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ui_im_notice_message;
	}

	@Override
	protected boolean acceptsMessage(BaseMessage message) {
		// Accepts everything, so any NoticeMessage is claimed whatever its sender.
		return true;
	}

	@Override
	public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
		return items.get(position) instanceof NoticeMessage;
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

		NoticeMessage message = (NoticeMessage) items.get(position);

		vh.mTvContent.setText(message.getContent());
		// TextUtils.equals tolerates a null content; only an exact match with the resource string
		// gets the link, so altered wording shows as plain text.
		if (TextUtils.equals(message.getContent(), vh.mTvContent.getResources().getString(R.string.group_poster_updated_message))) {
			LinkBuilder.on(vh.mTvContent)
					.addLink(
							new Link(vh.mTvContent.getResources()
									.getString(R.string.group_poster_updated_message_part2))
									.setTextColor(vh.mTvContent.getResources().getColor(R.color.yolo_yellow))
									.setUnderlined(false)
									.setOnClickListener(this::onLinkClick)
					).build();
		}
	}

	/**
	 * The tapped link text is ignored; every tap triggers the same QR-code request.
	 */
	void onLinkClick(String link) {
		actions.generateInvitationQrCode();
	}

	static class VH extends BaseImVH {
		@BindView(R.id.mTvContent)
		TextView mTvContent;

		public VH(View itemView) {
			super(itemView);
			// This holder calls ButterKnife.bind itself in its constructor.
			ButterKnife.bind(this, itemView);
		}
	}

	interface NoticeActions extends MessageListener {
		void generateInvitationQrCode();
	}
}
