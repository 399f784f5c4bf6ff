package com.vallevo.livestreaming.ui.new_friend;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewFriendAdapter extends RecyclerView.Adapter {

    /**
     * indexOf relies on NewFriendRecord.equals, and that is how addRecords and updateRecord find
     * the row to replace.
     */
    private final List<NewFriendRecord> records = new ArrayList<>();
    /**
     * Rows at positions below this value count as unread; 0 means no row is highlighted.
     */
    private int unreadCount = 0;
    private ItemActionListener listener;
    private Resources resources;
    /**
     * Maps phone numbers to contact names, looked up by user().phone() for records of type 1 and
     * 3. It is loaded once in the constructor and the same map is passed to every view holder.
     */
    private final Map<String, String> contactNames;

    public NewFriendAdapter(ItemActionListener listener, Resources resources, int unreadCount, ContactRepository contactRepo) {
        this.listener = listener;
        this.resources = resources;
        this.unreadCount = unreadCount;
        contactNames = contactRepo.loadContactsCache();
    }

    /**
     * An incoming record equal to an existing row replaces it in place; a new one is appended. For
     * example, rows [A, B] with input [B2, C], where B2 equals B, become [A, B2, C]. A full
     * notifyDataSetChanged follows because rows may have been both changed and inserted.
     */
    public void addRecords(List<NewFriendRecord> records) {
        for (int i = 0; i < records.size(); i++) {
            int index = this.records.indexOf(records.get(i));
            if (index == -1) {
                this.records.add(records.get(i));
            } else {
                this.records.set(index, records.get(i));
            }
        }
        NewFriendAdapter.this.notifyDataSetChanged();
    }

    /**
     * Only replaces a record that is already present; a record not in the list is ignored, not
     * added.
     */
    public void updateRecord(NewFriendRecord record) {
        int index = records.indexOf(record);
        if (index != -1) {
            records.set(index, record);
            notifyItemChanged(index);
        }
    }

    public void refreshRecord(NewFriendRecord record) {
        updateRecord(record);
    }

    /**
     * Matches by id() rather than equals and removes only the first matching row.
     */
    public void removeRecord(long recordId) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id() == recordId) {
                records.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public void clearRecords() {
        records.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the first row whose friend_uid matches with the record returned by becomeFriend();
     * if nothing matches, nothing changes.
     */
    public void markAsFriend(long uid) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).friend_uid() == uid) {
                records.set(i, records.get(i).becomeFriend());
                notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewFriendViewHolder holder = new NewFriendViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_new_friends_list_item, parent, false), listener, resources, contactNames);
        return holder;
    }

    /**
     * -1 keeps the current count, while any other value, including 0, replaces it. Only position 0
     * is notified, so other rows pick up the new count when they are next bound.
     */
    public void setUnreadCount(int count) {
        if (count != -1) {
            this.unreadCount = count;
        }
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Unread is positional: with unreadCount 3, rows 0, 1 and 2 get the highlighted background and
     * row 3 onward gets the normal selector.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NewFriendViewHolder) holder).bind(records.get(position), position < unreadCount);
    }

    /**
     * Holds one row; it listens for taps on the whole row and on the status button, and for long
     * presses on the row.
     */
    public static class NewFriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ItemActionListener listener;
        /**
         * Set by bind; it is null until the first bind, and until then clicks are ignored.
         */
        private NewFriendRecord record;
        private final TextView tvUsername;
        private final SimpleDraweeView ivAvatar;
        private final TextView tvVerifyMessage;
        private final TextView tvStatus;
        private final RelativeLayout rlContainer;
        private final Resources resources;
        private final Map<String, String> contactNames;

        public NewFriendViewHolder(View itemView, ItemActionListener listener, Resources resources, Map<String, String> contactNames) {
            super(itemView);
            this.listener = listener;
            this.resources = resources;
            this.contactNames = contactNames;
            tvUsername = ButterKnife.findById(itemView, R.id.mTvUsername);
            ivAvatar = ButterKnife.findById(itemView, R.id.iv_header_avatar);
            tvVerifyMessage = ButterKnife.findById(itemView, R.id.tv_verify_message);
            tvStatus = ButterKnife.findById(itemView, R.id.tv_friendship_status);
            rlContainer = ButterKnife.findById(itemView, R.id.rl_container);
            rlContainer.setOnClickListener(this);
            rlContainer.setLongClickable(true);
            rlContainer.setOnLongClickListener(this);
            tvStatus.setOnClickListener(this);
        }

        void bind(@NonNull NewFriendRecord record, boolean isUnread) {
            this.record = record;
            // Avatar and name are set only when user() is present; otherwise those views are left
            // as they were. The avatar URL is requested at the avatar_width_friend_list pixel
            // size.
            if (this.record.user() != null) {
                ivAvatar.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(this.record.user().avatar_url(), ivAvatar.getResources().getDimensionPixelSize(R.dimen.avatar_width_friend_list))));
                tvUsername.setText(UserRepo.usernameOrRemark(this.record.user()));
            }

            // Holders are recycled and only status 2 widens the button to 65dp, so the width is
            // reset to 52dp on every bind. Without the reset, a row reused after a status-2 row
            // would keep the wider button.
            RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
            statusParams.width = DeviceUtils.dpToPx(52);
            // Statuses 1 and 3 give an enabled action button (add, accept), while 2 and 4 give
            // disabled text on a transparent background. Any other status leaves the text and
            // style from the holder's previous bind.
            switch (this.record.status()) {
                case 1:
                    tvStatus.setText(R.string.text_add);
                    tvStatus.setEnabled(true);
                    tvStatus.setBackgroundResource(R.drawable.button_yellow_black_selector);
                    tvStatus.setTextColor(resources.getColor(R.color.light_black));
                    break;
                case 2:
                    statusParams.width = DeviceUtils.dpToPx(65);
                    tvStatus.setText(R.string.friendship_request_unprocessed);
                    tvStatus.setEnabled(false);
                    tvStatus.setBackgroundResource(android.R.color.transparent);
                    tvStatus.setTextColor(resources.getColor(R.color.white_transparent_36));
                    break;
                case 3:
                    tvStatus.setText(R.string.text_accept);
                    tvStatus.setEnabled(true);
                    tvStatus.setBackgroundResource(R.drawable.button_yellow_black_selector);
                    tvStatus.setTextColor(resources.getColor(R.color.light_black));
                    break;
                case 4:
                    tvStatus.setText(R.string.friendship_request_has_accepted);
                    tvStatus.setEnabled(false);
                    tvStatus.setBackgroundResource(android.R.color.transparent);
                    tvStatus.setTextColor(resources.getColor(R.color.white_transparent_36));
                    break;
            }
            tvStatus.setLayoutParams(statusParams);

            // The message line depends on type: the contact name for 1 and 3, fixed text for 2,
            // the record's own message for 4. For 5 it is the accepted text when status is 4, and
            // otherwise the default request prefix followed by the user's display name.
            switch (this.record.type()) {
                case 1: // 手机通讯录
                case 3:
                    if (this.record.user() != null) {
                        String name = contactNames.get(this.record.user().phone());
                        // A phone number missing from the contacts cache is formatted with an
                        // empty name instead of the text null.
                        tvVerifyMessage.setText(String.format(resources.getString(R.string.contacts_formatter), name == null ? "" : name));
                    }
                    break;
                case 2: // 被动添加
                    tvVerifyMessage.setText(R.string.you_are_in_his_contact);
                    break;
                case 4: // 主动申请,已经发送验证消息
                    tvVerifyMessage.setText(this.record.message());
                    break;
                case 5:
                    if (this.record.status() == 4) {
                        tvVerifyMessage.setText(R.string.friendship_request_accepted);
                    } else {
                        if (this.record.user() != null) {
                            tvVerifyMessage.setText(resources.getString(R.string.friend_request_default_message_prefix) + UserRepo.usernameOrRemark(this.record.user()));
                        } else {
                            tvVerifyMessage.setText("");
                        }
                    }
                    break;
            }

            // The background is set on every bind so a recycled holder does not keep the unread
            // highlight of an earlier row.
            if (isUnread) {
                rlContainer.setBackgroundResource(R.drawable.list_item_selected_black_bg);
            } else {
                rlContainer.setBackgroundResource(R.drawable.list_item_state_black_selector);
            }
        }

        /**
         * Taps on the status button act only for status 1 (add) and 3 (accept); taps elsewhere on
         * the row open the profile for friend_uid.
         */
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (null != this.record) {
                if (v == tvStatus) {
                    switch (this.record.status()) {
                        case 1:
                            listener.onAddClick(this.record);
                            break;
                        case 3:
                            listener.onAcceptClick(this.record);
                            break;
                        case 2:
                        case 4:
                            // do nothing
                            break;
                    }
                } else if (v == rlContainer) {
                    listener.onProfileClick(this.record.friend_uid());
                }
            }
        }

        /**
         * A long press on a bound row asks the listener to delete it and consumes the event;
         * before the first bind it returns false.
         */
        @Override
        public boolean onLongClick(View v) {
            if (null != this.record) {
                listener.onDeleteClick(this.record);
                return true;
            }
            return false;
        }
    }

    /**
     * Implemented by the screen that hosts the list; holders call it with the bound record or its
     * friend_uid.
     */
    interface ItemActionListener {
        void onProfileClick(long uid);

        void onAcceptClick(NewFriendRecord record);

        void onDeleteClick(NewFriendRecord record);

        void onAddClick(NewFriendRecord record);
    }
}
