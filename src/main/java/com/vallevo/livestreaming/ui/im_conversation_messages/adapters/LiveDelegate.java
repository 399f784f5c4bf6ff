/*
 * Renders broadcast chat messages as RecyclerView rows in two states chosen by the message
 * sequence. isForViewType claims a row only when the item is a BroadcastMessage that passes both
 * the subclass hook acceptsLiveMessage and the shared acceptsMessage check. onBindViewHolder runs
 * the base binding, then fills either the share card (ShareVH) or a shaped cover image (plain VH).
 * Each branch also wires click and long-click handlers that forward the message to the LiveActions
 * listener. Which holder type exists depends on what onCreateViewHolder builds; here it is always
 * a plain VH.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.vallevo.common.utils.time.TimeUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;
import com.vallevo.livestreaming.utils.ImageLoader;

import java.util.List;

abstract class LiveDelegate extends IMMessageDelegate {

	/**
	 * Held with its LiveActions type, since the base constructor takes it only as a listener; the
	 * playback callbacks below need this narrower type.
	 */
	private final LiveActions actions;

	/**
	 * Compared with the broadcast's group im_group_id to decide whether the source label reads as
	 * the current group or names the group.
	 */
	private final String currentGroupId;

	LiveDelegate(LiveActions actions, boolean showCheckbox, String currentGroupId) {
		super(showCheckbox, actions);
		this.actions = actions;
		this.currentGroupId = currentGroupId;
	}

	@Override
	public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
		BaseMessage item = items.get(position);

		// Both filters must pass; for example, a BroadcastMessage that acceptsMessage allows but
		// acceptsLiveMessage rejects is left for another delegate.
		return item instanceof BroadcastMessage && acceptsLiveMessage((BroadcastMessage) item) && acceptsMessage(items.get(position));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// Always a plain VH, so the ShareVH branches in onBindViewHolder run only for a subclass
		// that creates ShareVH holders itself.
		return new VH(inflateItemView(parent));
	}

	@Override
	public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
		// Base binding runs first; everything after it sets only broadcast-specific views and
		// listeners.
		super.onBindViewHolder(items, position, holder);

		VH vh = (VH) holder;
		Context context = vh.itemView.getContext();

		BroadcastMessage message = (BroadcastMessage) items.get(position);
		int sequence = message.getSequence();
		BcRecord broadcast = message.getBroadcastRecord();

		// Sequence 0 takes the playable path with the real cover; any other value, such as 1,
		// takes the destroyed path with a placeholder cover and a destroyed-click handler.
		if (sequence == 0) {

			// Rows are recycled, so views hidden by an earlier destroyed-state bind must be shown
			// again here.
			vh.mTvDuration.setVisibility(View.VISIBLE);
			vh.mBcTitle.setVisibility(View.VISIBLE);
			vh.mBcPlay.setVisibility(View.VISIBLE);
			// The duration is passed to TimeUtils.formatSeconds as seconds.
			vh.mTvDuration.setText(TimeUtils.formatSeconds(broadcast.duration()));

			vh.mAvatar.setOnClickListener(view -> onAvatarClick(message, view));
			// A null or empty title hides the title view instead of showing a blank line.
			if (!TextUtils.isEmpty(broadcast.title())) {
				vh.mBcTitle.setVisibility(View.VISIBLE);
				vh.mBcTitle.setText(broadcast.title());
			} else {
				vh.mBcTitle.setVisibility(View.GONE);
			}

			if (vh instanceof ShareVH) {

				((ShareVH) holder).mShareInfoContainer.setOnClickListener(view -> onShareInfoClick(message, view));
				((ShareVH) holder).mShareInfoContainer.setOnLongClickListener(view -> onShareInfoLongClick(message, view));
				((ShareVH) holder).mBcCover.setImageURI(Uri.parse(broadcast.cover_img_url()));

				// The user name is written only when the record carries a user.
				if (broadcast.user() != null) {
					((ShareVH) holder).mBcUserName.setText(broadcast.user().name());
				}

				// Without a group the source label is hidden; with one, the label chooses between
				// the current-group text and the group-name formatter.
				if (broadcast.group() != null) {
					((ShareVH) holder).mBcSource.setVisibility(View.VISIBLE);
					// The current-group wording needs both a selectable list and a matching
					// im_group_id; otherwise the group's name is inserted into the formatter
					// string.
					if (isSelectable() && broadcast.group().im_group_id().equals(currentGroupId)) {
						((ShareVH) holder).mBcSource.setText(context.getString(R.string.share_bc_source_current));

					} else {
						((ShareVH) holder).mBcSource.setText(String.format(context.getString(R.string.share_bc_source_group_formatter), broadcast.group().name()));
					}
				} else {
					((ShareVH) holder).mBcSource.setVisibility(View.GONE);
				}

			} else {
				// Width and height come from dimension resources, read through the avatar view's
				// Resources, and size the shaped cover load.
				int width = vh.mAvatar.getResources().getDimensionPixelSize(R.dimen.live_cover_width_im_chat);
				int height = vh.mAvatar.getResources().getDimensionPixelSize(R.dimen.live_cover_height_im_chat);
				ImageLoader.loadShapedImage(vh.mIvLiveCover, Uri.parse(broadcast.cover_img_url()), width, height);
				vh.mIvLiveCover.setOnClickListener(view -> onCoverClick(message, view));
				vh.mIvLiveCover.setOnLongClickListener(view -> onCoverLongClick(message, view));
			}

		} else {

			// For a non-zero sequence, duration, title and play icon are all hidden whatever the
			// record holds.
			vh.mTvDuration.setVisibility(View.GONE);
			vh.mBcTitle.setVisibility(View.GONE);
			vh.mBcPlay.setVisibility(View.GONE);

			// Tapping the share card now reports a destroyed playback, and the long-click is
			// cleared so a recycled holder drops the playback long-press from a playable bind.
			if (vh instanceof ShareVH) {
				((ShareVH) holder).mShareInfoContainer.setOnClickListener(view -> onDestroyedShareClick(message, view));
				((ShareVH) holder).mShareInfoContainer.setOnLongClickListener(null);
				((ShareVH) holder).mBcCover.setImageURI(ImageLoader.buildResUri(R.drawable.bg_live_destroy, context.getPackageName()));

				// User and source labelling match the playable branch exactly.
				if (broadcast.user() != null) {
					((ShareVH) holder).mBcUserName.setText(broadcast.user().name());
				}

				if (broadcast.group() != null) {
					((ShareVH) holder).mBcSource.setVisibility(View.VISIBLE);
					if (isSelectable() && broadcast.group().im_group_id().equals(currentGroupId)) {
						((ShareVH) holder).mBcSource.setText(context.getString(R.string.share_bc_source_current));

					} else {
						((ShareVH) holder).mBcSource.setText(String.format(context.getString(R.string.share_bc_source_group_formatter), broadcast.group().name()));
					}
				} else {
					((ShareVH) holder).mBcSource.setVisibility(View.GONE);
				}

			} else {
				int width = vh.mAvatar.getResources().getDimensionPixelSize(R.dimen.live_cover_width_im_chat);
				int height = vh.mAvatar.getResources().getDimensionPixelSize(R.dimen.live_cover_height_im_chat);
				// The cover becomes the bg_live_destroy drawable, addressed as a resource URI
				// built from the app's package name.
				ImageLoader.loadShapedImage(vh.mIvLiveCover, ImageLoader.buildResUri(R.drawable.bg_live_destroy, context.getPackageName()), width, height);
				vh.mIvLiveCover.setOnClickListener(view -> onDestroyedCoverClick(message, view));
				// Clears any long-click left from an earlier playable bind of this holder.
				vh.mIvLiveCover.setOnLongClickListener(null);
			}
		}

	}

	void onAvatarClick(BroadcastMessage message, View clickedView) {
		// Only the sender is passed on; the clicked view is unused.
		actions.onUserClick(message.getSender());
	}

	void onShareInfoClick(BroadcastMessage message, View clickedView) {
		// A tap on the share card opens the playback options for this message.
		actions.showPlaybackOptions(message);
	}

	boolean onShareInfoLongClick(BroadcastMessage message, View clickedView) {
			// The listener's boolean goes back to the long-click listener, where true marks the
			// long press as consumed.
			return actions.onPlaybackClick(message);
	}

	void onCoverClick(BroadcastMessage message, View clickedView) {
		// Cover taps on a plain VH lead to the same playback options as share-card taps.
		actions.showPlaybackOptions(message);
	}

	boolean onCoverLongClick(BroadcastMessage message, View clickedView) {
		// Long-pressing the cover returns the listener's result, the same way the share card's
		// long press does.
		return actions.onPlaybackClick(message);
	}

	void onDestroyedShareClick(BroadcastMessage message, View clickedView) {
		// Used only on the destroyed path, so the listener can report that the playback is gone.
		actions.showPlaybackDestroyed(message);
	}

	// 大图点击事件
	void onDestroyedCoverClick(BroadcastMessage message, View clickedView) {
		// Counterpart of onDestroyedShareClick for plain VH rows; it forwards the message the same
		// way.
		actions.showPlaybackDestroyed(message);
	}

	/**
	 * Subclass filter applied in isForViewType after the BroadcastMessage type check.
	 */
	protected abstract boolean acceptsLiveMessage(BroadcastMessage message);

	/**
	 * Holds the views both states share: duration, title, play icon and an optional shaped cover.
	 */
	static class VH extends BaseImVH {
		@BindView(R.id.mTvDuration)
		TextView mTvDuration;

		@BindView(R.id.bc_title)
		TextView mBcTitle;

		@BindView(R.id.bc_play)
		ImageView mBcPlay;

		@Nullable
		@BindView(R.id.mIvLiveCover)
		ShapedDraweeView mIvLiveCover;


		public VH(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Adds the share card views: user name, source label, cover and the container that takes
	 * clicks.
	 */
	static class ShareVH extends VH {
		@BindView(R.id.bc_user_name)
		TextView mBcUserName;

		@BindView(R.id.bc_source)
		TextView mBcSource;

		@BindView(R.id.bc_cover)
		SimpleDraweeView mBcCover;

		@BindView(R.id.mShareInfoContainer)
		View mShareInfoContainer;

		ShareVH(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Callbacks the delegate needs beyond MessageListener: playback options on tap, playback on
	 * long press, and the destroyed notice.
	 */
	interface LiveActions extends MessageListener {
		void showPlaybackOptions(BroadcastMessage message);

		boolean onPlaybackClick(BroadcastMessage message);

		void showPlaybackDestroyed(BroadcastMessage message);
	}
}
