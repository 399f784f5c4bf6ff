/*
 * Drives the contact list of the new-friend screen: a RecyclerView adapter whose rows show each
 * User with a status button, and whose sticky headers group rows by the first letter of the name.
 * It keeps two lists: items, which BaseListAdapter displays, and contacts, the full set from the
 * last updateItems call. getFilter hands contacts to a ContactFilter, and showFiltered takes a
 * filtered list and replaces only items. Row and button taps leave through the SearchCallback
 * given to the constructor, either directly or, for phone-only contacts, via
 * FriendAddClickListener and onFriendAddClicked.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.legacy.user.User;
import com.vallevo.livestreaming.model.user_info.filter.FilterResultViewer;
import com.vallevo.livestreaming.ui.adapter.BaseListAdapter;
import com.vallevo.livestreaming.ui.search.SearchCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ContactNewFriendAdapter extends BaseListAdapter implements Filterable, com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter,
        FilterResultViewer<User> {


    private SearchCallback searchCallback;
    /**
     * Created lazily by getFilter and then reused for as long as the adapter lives.
     */
    private ContactFilter filter = null;
    /**
     * Unfiltered copy of the rows. Only updateItems writes it, so a filter built over it still
     * holds the full set after showFiltered has narrowed items.
     */
    private final List<User> contacts;
    final LayoutInflater inflater;
    final Resources resources;

    /**
     * The four RecyclerView and sticky-header callbacks hand off to the typed helpers below,
     * casting each holder to the type those helpers create.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder v, int position) {
        bindHeaderViewHolderItem((HeaderViewHolder) v, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        bindContactViewHolder((ContactViewHolder) v, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContactViewHolder(parent, viewType);
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView usernameView;
        TextView remarkView;
        RelativeLayout container;
        TextView statusView;

        ContactViewHolder(View itemView) {
            super(itemView);
            this.usernameView = (TextView) ButterKnife.findById(itemView, (int) R.id.mTvUsername);
            this.remarkView = (TextView) ButterKnife.findById(itemView, (int) R.id.tv_remark);
            this.container = (RelativeLayout) ButterKnife.findById(itemView, (int) R.id.rl_container);
            this.statusView = (TextView) ButterKnife.findById(itemView, (int) R.id.tv_friendship_status);
        }
    }


    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView) ButterKnife.findById(itemView, (int) R.id.tv_header_content);
        }
    }


    /**
     * The given list becomes items as it is, while contacts starts empty, so until updateItems
     * runs the filter has nothing to search.
     */
    public ContactNewFriendAdapter(Context context, SearchCallback searchCallback, ArrayList<User> users) {
        this.searchCallback = searchCallback;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();

        this.items = users;
        this.contacts = new ArrayList<>();
    }

    /**
     * Replaces both lists with the same data. Each list is cleared first so repeated calls don't
     * stack duplicates, and items goes through BaseListAdapter's clear and addAll.
     */
    public void updateItems(Collection<User> dataItems) {
        super.clear();
        super.addAll(dataItems);
        this.contacts.clear();
        this.contacts.addAll(dataItems);
    }

    public ContactViewHolder createContactViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(this.inflater.inflate(R.layout.ui_contact_new_friends_list_item, parent, false));
    }

    /**
     * Rows fall into three cases: the current user (status hidden, no row click), a phone contact
     * with uid -1 (shows the phone number and an add button), and any other account (status chosen
     * from the friendship state, row tap opens the profile).
     */
    public void bindContactViewHolder(ContactViewHolder holder, final int position) {
        final User user = (User) getItem(position);

        holder.remarkView.setText(user.getUsernameOrRemark());

        if (ValleVoApp.isMyself(user.getUid())) {
            holder.statusView.setVisibility(View.INVISIBLE);
            holder.usernameView.setText(String.format(resources.getString(R.string.username_formatter), user.getUsername()));
            // Clearing the listener matters because RecyclerView reuses holders, and a recycled
            // row could otherwise keep another user's profile click.
            holder.container.setOnClickListener(null);
        } else {
            holder.statusView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.statusView.getLayoutParams();
            // The width is reset to 52dp on every bind because a recycled holder may still carry
            // the 65dp width set for a pending request.
            params.width = DeviceUtils.dpToPx(52);
            holder.statusView.setLayoutParams(params);

            // A uid of -1 marks a phone contact that has no account yet
            if (-1 == user.getUid()) {
                holder.container.setOnClickListener(null);

                holder.usernameView.setText(user.getPhone());
                holder.statusView.setBackgroundResource(R.drawable.button_yellow_black_not_fill_selector);
                holder.statusView.setText(R.string.text_add);
                holder.statusView.setEnabled(true);
                holder.statusView.setTextColor(resources.getColor(R.color.yolo_yellow));
                // This button goes through FriendAddClickListener to onFriendAddClicked and then
                // searchCallback.onAddFriend, unlike account rows, whose buttons call
                // onUserSelected.
                holder.statusView.setOnClickListener(FriendAddClickListener.create(this, user));

            } else {

                holder.usernameView.setText(String.format(resources.getString(R.string.username_formatter), user.getUsername()));

                // A friend, or an outgoing request with status 4, shows the accepted label as
                // disabled grey text. The transparent background set a few lines later replaces
                // the green selector set just before it.
                if (user.is_friend() || (user.getFrom_me_friendship_request() != null && user.getFrom_me_friendship_request().status() == 4)) {
                    holder.statusView.setBackgroundResource(R.drawable.button_green_selector);
                    holder.statusView.setText(R.string.friendship_request_has_accepted);
                    holder.statusView.setEnabled(false);
                    holder.statusView.setBackgroundResource(android.R.color.transparent);
                    holder.statusView.setTextColor(resources.getColor(R.color.white_transparent_36));
                } else {
                    // An outgoing request with status 2 widens the button to 65dp for the
                    // unprocessed label. Any other state, including no request at all, falls to
                    // the yellow add button.
                    if (user.getFrom_me_friendship_request() != null && user.getFrom_me_friendship_request().status() == 2) {
                        params.width = DeviceUtils.dpToPx(65);
                        holder.statusView.setLayoutParams(params);
                        holder.statusView.setBackgroundResource(R.drawable.button_grey_black_selector);
                        holder.statusView.setText(R.string.friendship_request_unprocessed);
                        holder.statusView.setEnabled(false);
                        holder.statusView.setTextColor(resources.getColor(R.color.text_grey));
                        holder.statusView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                searchCallback.onUserSelected(user);
                            }
                        });
                    } else {
                        holder.statusView.setBackgroundResource(R.drawable.button_yellow_black_selector);
                        holder.statusView.setText(R.string.text_add);
                        holder.statusView.setEnabled(true);
                        holder.statusView.setTextColor(resources.getColor(R.color.black));
                        holder.statusView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                searchCallback.onUserSelected(user);
                            }
                        });
                    }
                }

                // Every account row except the current user's opens the profile on tap, whatever
                // the status button shows.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        searchCallback.onViewProfile(user);
                    }
                });

            }
        }


    }

    /**
     * Reached from FriendAddClickListener for phone-only rows, and forwards the user to
     * searchCallback.onAddFriend.
     */
    void onFriendAddClicked(User user, View view) {
        searchCallback.onAddFriend(user);
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same id share one sticky header, so the id is the first-letter value
        // widened to long; for a char 'A' that gives 65. Positions outside items give -1.
        return (position < 0 || position >= this.items.size()) ? -1 : ((User) this.getItem(position)).getFirstLetterOfName();
    }

    public HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_contact_friend_sticky_header_list_header, parent, false);
        return new HeaderViewHolder(view);
    }

    public void bindHeaderViewHolderItem(HeaderViewHolder holder, int position) {
        // Positions out of range leave the header text as it was instead of throwing.
        if (position >= 0 && position < getItemCount()) {
            holder.headerText.setText((String.valueOf(((User) getItem(position)).getFirstLetterOfName())));
        }
    }

    /**
     * A null result leaves the list unchanged. Anything but a non-empty result reports false to
     * onFiltered.
     */
    @Override
    public void showFiltered(List<User> filtered) {
        if (null != filtered) {
            super.clear();
            super.addAll(filtered);
        }

        if (null != filtered && !filtered.isEmpty()) {
            searchCallback.onFiltered(true);
        } else {
            searchCallback.onFiltered(false);
        }
    }

    @Override
    public void validConstraintTyped() {
    }

    @Override
    public void invalidConstraintTyped() {
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ContactFilter(this, contacts);
        }
        return filter;
    }

}
