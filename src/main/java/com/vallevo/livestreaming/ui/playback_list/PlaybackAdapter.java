/*
 * Shows a group's playback records as cards in a RecyclerView, each with a cover, title, duration,
 * author and publish time. The record list is held by reference, not copied, so the owning screen
 * changes it and then asks for a refresh. A record whose deleted flag is non-zero is drawn as a
 * placeholder with its actions hidden. Delete and share taps are reported to an ActionListener:
 * delete only on the user's own records, and share subject to the group's setting.
 */
package com.vallevo.livestreaming.ui.playback_list;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.utils.time.TimeUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.PageBcRecord;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.utils.ImageLoader;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class PlaybackAdapter extends RecyclerView.Adapter {

    private List<PageBcRecord> records;
    private Group group;
    private int itemWidth;
    private int itemHeight;
    private ActionListener listener;

    public PlaybackAdapter(Context context, Group group, List<PageBcRecord> records, ActionListener listener) {
        this.records = records;
        this.group = group;
        this.listener = listener;
        initDimensions(context);
    }

    /**
     * The width is the full display width minus a border dimension; for example, a 1080 px wide
     * display with a 48 px border gives 1032 px. The height comes straight from a dimension.
     */
    private void initDimensions(Context context) {
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.playback_item_height);

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Point displaySize = new Point();
        windowManager.getDefaultDisplay().getSize(displaySize);
        itemWidth = displaySize.x - context.getResources().getDimensionPixelSize(R.dimen.playback_item_width_border);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBroadcastVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BroadcastVH holders.
        bindBroadcastVH((BroadcastVH) holder, position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public BroadcastVH createBroadcastVH(ViewGroup parent, int viewType) {
        return new BroadcastVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broadcast, parent, false));
    }

    public void bindBroadcastVH(BroadcastVH holder, int position) {
        final PageBcRecord record = records.get(position);

        // Zero marks a live record; any other value takes the placeholder branch.
        if (record.deleted() == 0) {
            // Holders are reused, and the deleted branch sets these views to GONE, so a live
            // record must turn them back on before the finer checks below.
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnShare.setVisibility(View.VISIBLE);
            holder.btnPlay.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.duration.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(record.title())) {
                // INVISIBLE keeps the title's space in the layout, unlike the GONE used for
                // deleted records.
                holder.title.setVisibility(View.INVISIBLE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(record.title());

            }
            holder.duration.setText(TimeUtils.formatSeconds(record.duration()));

            // Delete is offered only on records whose uid is the current user.
            if (ValleVoApp.isMyself(record.uid())) {
                holder.btnDelete.setVisibility(View.VISIBLE);
                // The lambda keeps the position from this bind, which the listener uses to update
                // that same slot.
                holder.btnDelete.setOnClickListener(v -> onDeleteClick(position, record, v));
            } else {
                holder.btnDelete.setVisibility(View.GONE);
            }
            // When playback sharing is disabled for the group, only the group owner still gets the
            // share button; otherwise everyone does.
            if (group.playbackShareDisabled()) {
                if (ValleVoApp.isMyself(group.owner_uid())) {
                    holder.btnShare.setVisibility(View.VISIBLE);
                    holder.btnShare.setOnClickListener(v -> onShareClick(record, v));
                } else {
                    holder.btnShare.setVisibility(View.GONE);
                }
            } else {
                holder.btnShare.setVisibility(View.VISIBLE);
                holder.btnShare.setOnClickListener(v -> onShareClick(record, v));
            }
            ImageLoader.loadImage(holder.img, Uri.parse(record.cover_img_url()), itemWidth, itemHeight);
        } else { // deleted record: only a placeholder cover is shown
            holder.btnDelete.setVisibility(View.GONE);
            holder.btnShare.setVisibility(View.GONE);
            holder.btnPlay.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
            // The placeholder is a drawable resource addressed as a URI in this app's package, so
            // it goes through the same image loader at the same size as real covers.
            ImageLoader.loadImage(holder.img, ImageLoader.buildResUri(R.drawable.bg_live_destroy, holder.itemView.getContext().getPackageName()), itemWidth, itemHeight);
        }

        // These lines run for both live and deleted records, so record.user() must be non-null
        // even for deleted ones.
        holder.name.setText(record.user().name());

        // Publish time is formatted relative to the current moment at bind time.
        holder.publishTime.setText(TimeUtils.getDateTimeText(ZonedDateTime.now(), record.created_at()));

        holder.avatar.setImageURI(Uri.parse(record.user().avatar()));
    }

    void onDeleteClick(final int position, final PageBcRecord record, View v) {
        // The click view is not used; the listener gets the adapter position and the record id.
        listener.opDelete(position, record.id());
    }

    void onShareClick(final PageBcRecord record, View v) {
        listener.opShare(BcRecord.buildForPage(record));
    }

    class BroadcastVH extends RecyclerView.ViewHolder {

        @BindView(R.id.broadcast_user_name)
        TextView name;
        @BindView(R.id.broadcast_img)
        SimpleDraweeView img;
        @BindView(R.id.broadcast_title)
        TextView title;

        @BindView(R.id.broadcast_user_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.broadcast_time)
        TextView duration;
        @BindView(R.id.broadcast_publish_time)
        TextView publishTime;
        @BindView(R.id.btn_share)
        ImageButton btnShare;
        @BindView(R.id.btn_delete)
        ImageButton btnDelete;
        @BindView(R.id.view_play)
        ImageView btnPlay;


        public BroadcastVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ActionListener {
        void opDelete(int position, long id);

        void opShare(BcRecord item);
    }

}
