/*
 * Keeps the cards of the room's priority strip in a list, newest at index 0, and renders each one
 * as an avatar plus a label chosen by its type. add filters by isSelf, remove and removeByUid take
 * cards out with per-position notifications, and clear empties the list. A tap sends the bound
 * card to one of the three Callback methods according to its type.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's priority strip: lucky money cards for everyone, switch requests and game challenges
 * for the anchor. The newest card is shown first; a tap hands the card to the callback.
 */
public final class PriorityMessageAdapter extends RecyclerView.Adapter<PriorityMessageAdapter.PriorityVH> {

    /**
     * Receives the tapped card; getType alone chooses the method, and any type other than lucky
     * money or switch request goes to onChallenge.
     */
    public interface Callback {
        void onSwitchRequest(PriorityMessage item);

        void onLuckyMoney(PriorityMessage item);

        void onChallenge(PriorityMessage item);
    }

    private final boolean isSelf;
    private final EventBus eventBus;
    private final Callback callback;
    /**
     * Ordered newest first because add inserts at position 0, so RecyclerView positions equal the
     * indexes here.
     */
    private final List<PriorityMessage> items = new ArrayList<>();

    public PriorityMessageAdapter(boolean isSelf, EventBus eventBus, Callback callback) {
        this.isSelf = isSelf;
        this.eventBus = eventBus;
        this.callback = callback;
    }

    /**
     * Switch requests and challenges are only for the anchor; other viewers never get them.
     */
    public void add(PriorityMessage item) {
        // A null item is ignored, and a dropped card sends no notification.
        if (item == null || (!isSelf && item.getType() != PriorityMessage.TYPE_LUCKY_MONEY)) {
            return;
        }
        items.add(0, item);
        notifyItemInserted(0);
    }

    public void remove(PriorityMessage item) {
        // indexOf compares with equals, which PriorityMessage does not override, so only the very
        // instance that was added is found.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeByUid(long uid) {
        // Walks backwards so that removing index i leaves the indexes still to visit unchanged,
        // and each notifyItemRemoved(i) matches the list at that moment: for uids [5, 7, 5] and
        // uid 5, i=2 goes, i=1 stays, i=0 goes, leaving [7].
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getUid() == uid) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void clear() {
        items.clear();
        // Every position changes, so a full refresh is sent instead of per-item removals.
        notifyDataSetChanged();
    }

    @Override
    public PriorityVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriorityVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_priority_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PriorityVH holder, int position) {
        final PriorityMessage item = items.get(position);
        // An empty or null avatar string is skipped rather than parsed.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            holder.mAvatar.setImageURI(Uri.parse(item.getAvatar()));
        }
        switch (item.getType()) {
            case PriorityMessage.TYPE_LUCKY_MONEY:
                holder.mTvLabel.setText(R.string.priority_message_lucky_money);
                break;
            case PriorityMessage.TYPE_SWITCH_REQUEST:
                holder.mTvLabel.setText(R.string.priority_message_switch_request);
                break;
            default:
                holder.mTvLabel.setText(R.string.priority_message_challenge);
                break;
        }
        // The listener captures this item, so a tap delivers the card bound at that time;
        // rebinding the holder replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getType()) {
                    case PriorityMessage.TYPE_LUCKY_MONEY:
                        callback.onLuckyMoney(item);
                        break;
                    case PriorityMessage.TYPE_SWITCH_REQUEST:
                        callback.onSwitchRequest(item);
                        break;
                    default:
                        callback.onChallenge(item);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PriorityVH extends RecyclerView.ViewHolder {

        final SimpleDraweeView mAvatar;
        final TextView mTvLabel;

        PriorityVH(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.mAvatar);
            mTvLabel = itemView.findViewById(R.id.mTvLabel);
        }
    }
}
