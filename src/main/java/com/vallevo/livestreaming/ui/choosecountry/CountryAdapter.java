/*
 * Backs the country list. It keeps a full copy of every loaded country alongside the rows
 * currently shown, groups the rows under sticky headers keyed by each country's initial, and
 * filters them by search text. addAll sets both copies; a filter run, built fresh from the full
 * copy, calls replaceItems, which changes only the shown rows. Row taps go to the
 * CountrySelectListener given at construction.
 */
package com.vallevo.livestreaming.ui.choosecountry;

import android.content.Context;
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
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.adapter.BaseListAdapter;
import com.vallevo.livestreaming.ui.login.Country;
import com.vallevo.livestreaming.utils.ContactFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class CountryAdapter extends BaseListAdapter<Country, CountryAdapter.BaseViewHolder> implements Filterable, StickyRecyclerHeadersAdapter<CountryAdapter.HeaderViewHolder> {

    CountrySelectListener listener;
    /**
     * Full unfiltered list; filters start from it, so clearing a query brings every country back.
     */
    private final List<Country> countries;

    public CountryAdapter(CountrySelectListener listener, Context context) {
        this.listener = listener;
        countries = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void addAll(Collection<? extends Country> collection) {
        // Both the full copy and the shown rows are reset, so two calls in a row keep only the
        // second collection.
        countries.clear();
        countries.addAll(collection);
        super.clear();
        super.addAll(collection);
    }

    /**
     * Changes only what is shown; the full copy in countries stays as it was loaded.
     */
    void replaceItems(Collection<? extends Country> collection) {
        super.clear();
        super.addAll(collection);
    }

    final LayoutInflater inflater;

    @Override
    public int getItemViewType(int position) {
        // Every row is a country row; headers are drawn by the sticky decoration, not as a
        // separate view type.
        return ItemType.TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.ui_country_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {

        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;

            final Country country = getItem(position);

            // A new listener is set on each bind and captures this row's country, so a recycled
            // holder reports the item it currently shows.
            itemHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onCountrySelected(country);
                }
            });

            itemHolder.nameView.setText(country.getName());
            itemHolder.codeView.setText(country.getDialCode());
        }
    }


    // Sticky header id: countries sharing an initial share a header
    @Override
    public long getHeaderId(int position) {
        // Out-of-range positions return -1. Otherwise rows with the same initial share an id, so
        // adjacent countries with one initial fall under a single header.
        if (position < 0 || position < 0 || position >= super.getItemCount()) {
            return -1;
        }
        Country item = getItem(position);
        return item.getInitial();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    // Creates the sticky header view holder
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_sticky_header_list_header_choose_country, parent, false);
        return new HeaderViewHolder(view);
    }

    // Binds the sticky header to the initial of the country at the position
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        // For positions outside the shown rows, the header text is left unchanged.
        if (position >= 0 && position < super.getItemCount()) {
            Country item = getItem(position);
            viewholder.titleView.setText(String.valueOf(item.getInitial()));
        }
    }

    @Override
    public Filter getFilter() {
        // Each call gets a snapshot of the full list, so a filter already created does not see
        // later addAll changes.
        return new CountryFilter(this, countries);
    }

    /**
     * 过滤器
     */
    public static class CountryFilter extends Filter {

        private CountryAdapter adapter;

        private final List<Country> allCountries;


        public CountryFilter(CountryAdapter adapter, List<Country> friends) {
            this.adapter = adapter;
            // The list is copied, so filtering never edits the adapter's full list.
            this.allCountries = new LinkedList<>(friends);
        }

        @Override
        protected FilterResults performFiltering(CharSequence query) {
            final List<Country> filteredCountries = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // Starts from all countries; an empty query returns them unchanged, and any other
            // query first passes the copy to ContactFilter.filterContacts.
            filteredCountries.addAll(allCountries);
            if (query.length() != 0) {
                ContactFilter.filterContacts(filteredCountries, query);
            }
            results.values = filteredCountries;
            results.count = filteredCountries.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; the cast matches the ArrayList built in performFiltering.
            adapter.replaceItems((ArrayList<Country>) results.values);
        }
    }

    abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemViewHolder extends BaseViewHolder {

        RelativeLayout container;
        TextView nameView;
        TextView codeView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.container = ButterKnife.findById(itemView, R.id.mRlContainer);
            this.nameView = ButterKnife.findById(itemView, R.id.tv_country_name);
            this.codeView = ButterKnife.findById(itemView, R.id.tv_country_code);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = ButterKnife.findById(itemView, R.id.tv_header_content);
        }
    }

    /**
     * The only view type; getItemViewType returns it for every position.
     */
    public interface ItemType {
        int TYPE_ITEM = 0;
    }
}
