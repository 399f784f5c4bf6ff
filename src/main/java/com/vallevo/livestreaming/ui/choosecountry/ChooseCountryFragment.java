/*
 * Shows a scrollable country list grouped under sticky headers, with a search bar that narrows it,
 * and returns the tapped country to the hosting activity as its result. The component comes from
 * the host and supplies both the injected bus and the presenter. setupViews wires the adapter, the
 * header decoration and the search watcher, then asks the presenter to load, and the presenter
 * answers through showCountries. Typed queries go through the adapter's filter, which swaps the
 * visible rows while the adapter keeps the full list. View fields are assigned in bindViews and
 * cleared in unbindViews.
 */
package com.vallevo.livestreaming.ui.choosecountry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.choosecountry.di.ChooseCountryComponent;
import com.vallevo.livestreaming.ui.choosecountry.mvp.ChooseCountryPresenter;
import com.vallevo.livestreaming.ui.choosecountry.mvp.ChooseCountryView;
import com.vallevo.livestreaming.ui.login.Country;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

public class ChooseCountryFragment extends BaseFragment implements ChooseCountryView {

    ChooseCountryComponent component;
    @Inject
    EventBus eventBus;

    LinearLayout searchBar;
    EditText searchEditText;
    RelativeLayout titleBar;
    LinearLayout searchLayout;
    RecyclerView countryList;
    TextView noResultHint;
    View closeSearchView;
    View clearSearchView;
    View goBackView;
    CountryAdapter adapter;

    /**
     * Text most recently sent to the filter; the text watcher compares against it so that a
     * callback with unchanged text does not filter again.
     */
    private String lastQuery = "";

    @Override
    protected void injectDependencies() {
        // The cast assumes the host provides a ChooseCountryComponent, as ChooseCountryActivity
        // does through HasComponent.
        this.component = (ChooseCountryComponent) getComponent(ChooseCountryComponent.class);
        this.component.inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choose_country;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setupViews();
    }

    @Override
    protected void bindViews(View parentView) {

        searchBar = ButterKnife.findById(parentView, R.id.ll_search_bar);
        searchEditText = ButterKnife.findById(parentView, R.id.et_search_friends);
        titleBar = ButterKnife.findById(parentView, R.id.rl_title_bar);
        searchLayout = ButterKnife.findById(parentView, R.id.ll_search);
        countryList = ButterKnife.findById(parentView, R.id.mRvCountries);
        noResultHint = ButterKnife.findById(parentView, R.id.tv_no_search_result_hint);
        closeSearchView = ButterKnife.findById(parentView, R.id.tv_close_search);
        clearSearchView = ButterKnife.findById(parentView, R.id.iv_search_clear);
        goBackView = ButterKnife.findById(parentView, R.id.btn_go_back);

        // Each click listener reports the click to VdsAgent before doing its own work.
        goBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finishActivity();
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showSearchBar();
            }
        });
        closeSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideSearchBar();
            }
        });
        clearSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                clearSearchText();
            }
        });
    }

    @Override
    protected void unbindViews() {
        // Listeners are removed before the references are dropped, so the anonymous classes, which
        // hold this fragment, no longer hang off the views.
        goBackView.setOnClickListener(null);
        searchLayout.setOnClickListener(null);
        closeSearchView.setOnClickListener(null);
        clearSearchView.setOnClickListener(null);

        goBackView = null;
        searchLayout = null;
        closeSearchView = null;
        clearSearchView = null;

        searchBar = null;
        searchEditText = null;
        titleBar = null;
        searchLayout = null;
        countryList = null;
        noResultHint = null;
    }

    private void setupViews() {

        // Selecting a row ends the screen: the country goes into the result intent under
        // INTENT_KEY_COUNTRY with RESULT_OK, then the activity finishes; putExtra here needs
        // Country to be Parcelable or Serializable.
        adapter = new CountryAdapter(new CountrySelectListener() {
            @Override
            public void onCountrySelected(Country country) {

                Intent data = new Intent();
                data.putExtra(ChooseCountryActivity.INTENT_KEY_COUNTRY, country);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();

            }
        }, getActivity());
        countryList.setAdapter(adapter);

        countryList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The decoration draws and caches headers using the adapter's getHeaderId and
        // onBindHeaderViewHolder, which is why the data observer below is needed.
        final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        countryList.addItemDecoration(decoration);

        final StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(countryList, decoration);
        // Header taps are caught by the touch listener but do nothing.
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {

            }
        });
        countryList.addOnItemTouchListener(touchListener);

        // When the adapter reports a full change, the cached headers are invalidated; otherwise
        // stale initials would stay on screen.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });

        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Callbacks whose text equals the last query are skipped, for example setText("")
                // while the field is already empty, so the filter does not run again for the same
                // input.
                if (!TextUtils.equals(s.toString(), lastQuery)) {
                    lastQuery = s.toString();
                    filterCountries(lastQuery);
                }
            }
        });

        ((ChooseCountryPresenter) presenter).loadCountries();
    }

    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Swaps the title bar for the search bar and focuses the field before showing the keyboard, so
     * that typed input goes to it.
     */
    public void showSearchBar() {
        titleBar.setVisibility(View.GONE);
        searchBar.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        searchEditText.requestFocus();
        KeyboardUtils.showSoftInput2(searchEditText);
    }

    public void hideSearchBar() {
        titleBar.setVisibility(View.VISIBLE);
        searchBar.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        // Clearing the text fires the watcher; if the last query was not empty, it filters by ""
        // and the full list comes back.
        searchEditText.setText("");
        KeyboardUtils.hideSoftInput(searchEditText);
    }

    public void clearSearchText() {
        // The full list comes back through the text watcher, not through this method.
        searchEditText.setText("");
    }

    private void filterCountries(String query) {
        // Each call builds a new filter from the adapter's full list; Android's Filter runs
        // performFiltering off the main thread and publishResults on it.
        adapter.getFilter().filter(query);
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public ChooseCountryPresenter createPresenter() {
        // The component must already be set by injectDependencies; otherwise this call throws a
        // NullPointerException.
        return component.getPresenter();
    }

    @Override
    public void showCountries(List<Country> countries) {
        // addAll resets both the adapter's full copy and its visible rows, so a reload replaces
        // the list instead of appending to it.
        adapter.addAll(countries);
        // An empty load hides the list and shows the no-result hint in its place.
        if (countries.isEmpty()) {
            countryList.setVisibility(View.GONE);
            noResultHint.setVisibility(View.VISIBLE);
        } else {
            countryList.setVisibility(View.VISIBLE);
            noResultHint.setVisibility(View.GONE);
        }
    }
}
