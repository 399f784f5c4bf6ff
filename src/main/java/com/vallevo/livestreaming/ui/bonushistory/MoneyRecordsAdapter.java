/*
 * Backs a RecyclerView with one header row followed by the money records, and position 0 is always
 * the header. The header shows the account balance. Depending on the type passed at construction,
 * it also shows either a withdraw button or the user's own avatar with an income or outcome
 * caption. Record rows show a name, an amount, a date text and a type icon. onCreateViewHolder and
 * onBindViewHolder delegate to createHolder and bindViewHolder, which pick the holder class from
 * getItemViewType. Records are only appended through addRecords, and setBalance refreshes just the
 * header.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.common.utils.time.TimeUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.legacy.user.money.MoneyRecord;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class MoneyRecordsAdapter extends RecyclerView.Adapter {

    /**
     * Rows after the header; the list index equals the adapter position minus headerCount.
     */
    private final List<MoneyRecord> records = new ArrayList<>();
    private Resources resources;
    private final long selfUid;
    private final String selfAvatar;
    private final String selfName;
    /**
     * Fixed at 1, and it offsets every record position: with 3 records getItemCount is 4 and
     * positions 1 to 3 show records 0 to 2.
     */
    private final int headerCount;

    /**
     * Chooses the header content in bindViewHolder: 0 shows the withdraw button, while 1 and 2
     * show the user's own avatar with a caption.
     */
    private final int type;
    /**
     * Integer balance that is shown divided by 100; only setBalance changes it after construction.
     */
    private int balance;
    private final WithdrawListener listener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds AdapterBaseViewHolder subclasses.
        bindViewHolder((AdapterBaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    public interface WithdrawListener {
        void onWithdrawClick();
    }



    /**
     * createHolder checks only TYPE_HEADER, so TYPE_ITEM and any other value get a
     * RecordViewHolder.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 3;

    /**
     * The user's own uid, avatar and name are read from ValleVoApp once here, so later changes
     * show only in a new adapter; ba is the initial balance.
     */
    public MoneyRecordsAdapter(Context context, WithdrawListener listener,int type,int ba) {
        this.listener  = listener;
        this.resources = context.getResources();
        this.selfUid = ValleVoApp.selfUid();
        this.selfAvatar = ValleVoApp.selfAvatar();
        this.selfName = ValleVoApp.selfName();
        this.type = type;
        this.balance =  ba;
        headerCount = 1;
    }

    public void addRecords(List<MoneyRecord> records) {
        // New records go after the existing ones; notifyDataSetChanged rebinds every row,
        // including the header.
        this.records.addAll(records);

        notifyDataSetChanged();
    }

    public void setBalance(int balance) {
        this.balance = balance;
        // Only position 0, the header, shows the balance, so only that row is rebound.
        notifyItemChanged(0);
    }

    public AdapterBaseViewHolder createHolder(ViewGroup parent, int viewType) {


        RecordBaseViewHolder viewHolder;
        switch (viewType) {
            case TYPE_HEADER:
                viewHolder = new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ui_money_records_header, parent, false),listener);
                break;
            default:
                viewHolder = new RecordViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ui_money_records_list_item, parent, false));
                break;
        }

        return viewHolder;
    }

    public void bindViewHolder(AdapterBaseViewHolder holder, int position) {

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            switch (type){
                case 0:
                    // Type 0 loads a bundled drawable through a resource URI instead of the user's
                    // avatar.
                    headerViewHolder.avatar
                            .setImageURI(new Uri.Builder()
                                    .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                                    .path(String.valueOf(R.drawable.round_monet))
                                    .build());
                    headerViewHolder.tip.setText(R.string.account_balance);
                    headerViewHolder.withdrawButton.setVisibility(View.VISIBLE);
                    headerViewHolder.divider.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    headerViewHolder.avatar.setImageURI(Uri.parse(selfAvatar));
                    headerViewHolder.tip.setText(R.string.account_balance);
                    headerViewHolder.tip.setText(String.format(resources.getString(R.string.account_income_formatter), selfName));
                    headerViewHolder.withdrawButton.setVisibility(View.INVISIBLE);
                    headerViewHolder.divider.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    headerViewHolder.avatar.setImageURI(Uri.parse(selfAvatar));
                    headerViewHolder.tip.setText(String.format(resources.getString(R.string.account_outcome_formatter), selfName));
                    headerViewHolder.withdrawButton.setVisibility(View.INVISIBLE);
                    headerViewHolder.divider.setVisibility(View.VISIBLE);
                    break;
                // Other types set only the avatar; the tip, withdraw button and divider keep their
                // inflated state.
                default:
                    headerViewHolder.avatar.setImageURI(Uri.parse(selfAvatar));
                    break;
            }

            // Shown for every type. The integer balance is passed as a float divided by 100, so
            // 1234 becomes 12.34 for the formatter.
            headerViewHolder.balanceText.setText(String.format(resources
                    .getString(R.string.bonus_comment_amount_formatter),balance /100f));
        } else if (holder instanceof RecordViewHolder) {

            // Skips positions outside the record range, so such a holder keeps the content it
            // already has.
            if (headerCount <= position && position < records.size() + headerCount) {
                RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
                MoneyRecord record = records.get(position - headerCount);

                recordViewHolder.username.setText(record.user().username());
                // The amount uses the same divide-by-100 rule (250 is passed as 2.5) with the
                // money-out formatter for every record.
                recordViewHolder.amount.setText(String.format(resources.
                                getString(R.string.bonus_history_list_item_money_out_formatter),
                        record.amount() / 100f));

                // The current time is taken at bind time and passed with created_at, so the text
                // reflects the moment the row was bound.
                recordViewHolder.time.setText(
                        TimeUtils.getDateText(ZonedDateTime.now(), record.created_at()));


                // Several type codes share an icon (11/31, 12/32, and 14, 15, 33, 34); codes not
                // listed keep whatever icon the ImageView already has.
                switch (record.type()) {
                    case 11:
                    case 31:
                        recordViewHolder.typeIcon.setImageResource(R.drawable.iv_money_type_bonus);
                        break;
                    case 12:
                    case 32:
                        recordViewHolder.typeIcon.setImageResource(R.drawable.iv_money_type_lucky_money);
                        break;
                    case 13:
                        recordViewHolder.typeIcon.setImageResource(R.drawable.iv_money_type_remain_lucky_money);
                        break;
                    case 14:
                    case 15:
                    case 33:
                    case 34:
                        recordViewHolder.typeIcon.setImageResource(R.drawable.iv_money_type_pay_group_fee);
                        break;
                    case 16:
                        recordViewHolder.typeIcon.setImageResource(R.drawable.ic_income_game);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;

        switch (position) {
            case 0:
                type = TYPE_HEADER;
                break;
            default:
                type = TYPE_ITEM;
        }

        return type;
    }

    @Override
    public int getItemCount() {
        // Never zero: the header row counts even when there are no records.
        return records.size() + headerCount;
    }


    /**
     * Common base type, so createHolder and bindViewHolder can handle both row kinds through one
     * type.
     */
    static abstract class AdapterBaseViewHolder extends RecyclerView.ViewHolder {
        public AdapterBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static abstract class RecordBaseViewHolder extends AdapterBaseViewHolder {

        public RecordBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class HeaderViewHolder extends RecordBaseViewHolder implements View.OnClickListener{

        private final SimpleDraweeView avatar;
        private final TextView tip;
        private final TextView balanceText;
        private final TextView withdrawButton;
        private final View divider;
        private final WithdrawListener listener;
        public HeaderViewHolder(View itemView,@NonNull WithdrawListener listener) {
            super(itemView);
            this.listener = listener;
            avatar = ButterKnife.findById(itemView, R.id.mIvAvatar);
            tip = ButterKnife.findById(itemView, R.id.tv_money_tip);
            balanceText = ButterKnife.findById(itemView, R.id.mTvBalance);
            withdrawButton = ButterKnife.findById(itemView, R.id.mBtnWithdraw);
            divider = ButterKnife.findById(itemView,R.id.mDivider);
            withdrawButton.setOnClickListener(this);
        }

        /**
         * VdsAgent.onClick runs first for every click; only clicks on the withdraw button reach
         * the listener.
         */
        @Override @Instrumented public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if(v == withdrawButton){
                listener.onWithdrawClick();
            }
        }
    }

    static class RecordViewHolder extends RecordBaseViewHolder {
        private final TextView username;
        private final TextView time;
        private final TextView amount;
        private final ImageView typeIcon;

        public RecordViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds.
            username = ButterKnife.findById(itemView, R.id.mTvUsername);

            time = ButterKnife.findById(itemView, R.id.mTvTime);
            amount = ButterKnife.findById(itemView, R.id.mTvAmount);
            typeIcon = ButterKnife.findById(itemView, R.id.mIvType);
        }
    }
}
