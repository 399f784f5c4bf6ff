/*
 * Screen for searching the user's friends locally: typing filters a sticky-header friend list, and
 * choosing a friend closes this screen and opens that friend's profile. bindViews finds the views,
 * wires the buttons and the text watcher, shows the hint state and then builds the adapter. Each
 * onStart asks the presenter to load friends, and showFriends hands the list to the adapter.
 * Filter results flow back through the adapter's listener, which switches between the list and the
 * empty/hint text. The presenter comes from SearchComponent during injectDependencies.
 */
package com.vallevo.livestreaming.ui.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.ui.home.friendlist.FriendListAdapter;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.search.di.SearchComponent;
import com.vallevo.livestreaming.ui.search.mvp.SearchFriendPresenter;
import com.vallevo.livestreaming.ui.search.mvp.SearchFriendView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * 本地搜索好友
 */

public class SearchFriendFragment extends BaseFragment<SearchFriendView, SearchFriendPresenter> implements SearchFriendView {

    @Inject
    EventBus eventBus;

    private EditText searchInput;
    private RecyclerView resultList;
    private TextView emptyView;
    private View closeButton;
    private View clearButton;
    private FriendListAdapter friendAdapter;
    /**
     * Latest input text, overwritten on every edit by the text watcher.
     */
    private String query;
    private StickyRecyclerHeadersDecoration adapterWrapper;


    /**
     * Delay in milliseconds before the soft keyboard is requested, giving the input view time to
     * be shown.
     */
    private static final int SEARCH_DELAY = 50;

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        SearchComponent searchComponent = getComponent(SearchComponent.class);
        searchComponent.inject(this);
        // Takes the presenter from the same component that injected the EventBus, so both share
        // the component's scope.
        presenter = searchComponent.presenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so friends are reloaded whenever the fragment
        // becomes visible again.
        presenter.loadFriends();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_friend;
    }

    @Override
    protected void bindViews(View view) {
        searchInput = ButterKnife.findById(view, R.id.mEtSearch);
        resultList = ButterKnife.findById(view, R.id.mRvContent);
        emptyView = ButterKnife.findById(view, R.id.mTvNoSearchResult);
        closeButton = ButterKnife.findById(view, R.id.mTvCloseSearch);
        clearButton = ButterKnife.findById(view, R.id.mIvEtClear);

        closeButton.setOnClickListener(this::onBackClick);
        clearButton.setOnClickListener(this::onCloseSearchClick);

        // The watcher uses friendAdapter, which setupAdapter creates only at the end of bindViews;
        // this works because the watcher fires only on later text changes.
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                query = s.toString();
                // An empty query skips filtering and restores the hint, e.g. deleting the last
                // character hides the list even if the previous filter matched.
                if (TextUtils.isEmpty(query)) {
                    resultList.setVisibility(View.GONE);
                    emptyView.setText(R.string.home_search_local_friends_hint);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // Non-empty text is passed to the adapter's Filter, and visibility is decided
                    // later in onFilterResult rather than here.
                    friendAdapter.getFilter().filter(query);
                }
            }
        });

        // Initial state matches the empty-query branch, so the screen opens showing the hint.
        resultList.setVisibility(View.GONE);
        emptyView.setText(R.string.home_search_local_friends_hint);
        emptyView.setVisibility(View.VISIBLE);

        setupAdapter();
    }

    void onBackClick(View view) {
        getActivity().finish();
    }

    /**
     * Clearing sets the text to "", which fires afterTextChanged and so returns the screen to the
     * hint state.
     */
    void onCloseSearchClick(View view) {
        clearQuery();
    }

    private void setupAdapter() {
        friendAdapter = new FriendListAdapter(getContext(), true, new FriendListAdapter.FriendListListener() {
            @Override
            public void onFilterResult(boolean hasResult) {
                // A hit shows the list; no hit shows the no-result text, which replaces the hint
                // text in the same view.
                if (hasResult) {
                    resultList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    resultList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(R.string.search_no_result_hint);
                }
            }

            @Override
            public void onFriendClick(Friend friend) {
                // finish() only requests the close, so the activity is still there to launch the
                // profile on the next line.
                getActivity().finish();
                getActivity().startActivity(ProfileActivity.createIntent(getContext(), friend.uid(), true));
            }


        });
        resultList.setAdapter(friendAdapter);
        resultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The decoration draws sticky section headers from the same adapter, so it must be built
        // after the adapter exists.
        adapterWrapper = new StickyRecyclerHeadersDecoration(friendAdapter);
        resultList.addItemDecoration(adapterWrapper);
        scheduleShowKeyboard();
    }

    private void scheduleShowKeyboard() {
        // Posted on the input view so showKeyboard runs on the UI thread after SEARCH_DELAY.
        searchInput.postDelayed(this::showKeyboard, SEARCH_DELAY);
    }

    void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInput, 0);
    }

    /**
     * Clears the button listeners and view references; friendAdapter is kept, so a later
     * showFriends still has an adapter to update.
     */
    @Override
    protected void unbindViews() {
        closeButton.setOnClickListener(null);
        clearButton.setOnClickListener(null);
        searchInput = null;
        resultList = null;
        emptyView = null;
        closeButton = null;
        clearButton = null;
    }

    public void clearQuery() {
        searchInput.setText("");
    }

    @Override
    public void showFriends(List<Friend> friends) {
        friendAdapter.setFriends(friends);
        friendAdapter.notifyFriendsChanged();
    }
}
