/*
 * Abstract base for SystemMessage rows that shows the message content in a single TextView.
 * isForViewType requires the SystemMessage type and a passing acceptsMessage, so subclasses choose
 * which system messages they take. The checkbox flag and the listener go straight to the base
 * delegate.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.SystemMessage;

import java.util.List;

abstract class TextDelegate extends IMMessageDelegate {

	TextDelegate(TextActions actions, boolean showCheckbox) {
		super(showCheckbox, actions);
	}


	@Override
	public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
		// The type check runs before acceptsMessage, so subclasses only ever see SystemMessage
		// items.
		return items.get(position) instanceof SystemMessage && acceptsMessage(items.get(position));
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

		SystemMessage message = (SystemMessage) items.get(position);

		// After the base binding, the content is the only field written.
		vh.mTvContent.setText(message.getContent());

	}

	static class VH extends BaseImVH {
		@BindView(R.id.mTvContent)
		TextView mTvContent;

		public VH(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Adds no callbacks of its own; a TextActions listener offers only what MessageListener
	 * declares.
	 */
	interface TextActions extends MessageListener {
	}
}
