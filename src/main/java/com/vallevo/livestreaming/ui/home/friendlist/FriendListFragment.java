/*
 * Shows the user's friends as a list with sticky section headers, a fast scroller, a search entry
 * and a top row for friend requests. The home component supplies the injected fields and the
 * presenter. bindViews then builds the wrapped adapter stack and asks the presenter to load and
 * refresh. The presenter reports back through showFriends and showFriendCount, which feed the
 * inner and wrapping adapters. An update event with action 2 repeats the load and refresh.
 */
package com.vallevo.livestreaming.ui.home.friendlist;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.ui.adapters.FriendListSectionIndicator;
import com.vallevo.livestreaming.ui.home.di.HomeComponent;
import com.vallevo.livestreaming.ui.home.event.UpdateEvent;
import com.vallevo.livestreaming.ui.home.friend_list.contract.FriendListPresenter;
import com.vallevo.livestreaming.ui.home.friend_list.contract.FriendListView;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.search.SearchActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public class FriendListFragment extends BaseFragment<FriendListView, FriendListPresenter> implements FriendListView {

    @Inject
    Resources resources;

    private FriendListAdapter friendAdapter;
    private FriendHeaderAdapter headerAdapter;

    private View searchArea;

    private RecyclerView recyclerView;

    private VerticalRecyclerViewFastScroller fastScroller;

    private FriendListSectionIndicator sectionIndicator;

    @Inject
    EventBus eventBus;

    @Override
    protected void injectDependencies() {
        // The same component injects the fields and supplies the presenter that bindViews and the
        // event handler use.
        HomeComponent component = getComponent(HomeComponent.class);
        component.inject(this);
        this.presenter = component.friendListPresenter();
    }


    private void updateScrollerVisibility() {
        // Counts the inner adapter's items, not the added request row; with a count of 19 both are
        // hidden, and with 20 both show.
        if (friendAdapter.getItemCount() < 20) {
            fastScroller.setVisibility(View.GONE);
            sectionIndicator.setVisibility(View.GONE);
        } else {
            fastScroller.setVisibility(View.VISIBLE);
            sectionIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindViews(View view) {
        searchArea = ButterKnife.findById(view, R.id.mLlSearchArea);
        recyclerView = ButterKnife.findById(view, R.id.mRvFriendList);
        fastScroller = ButterKnife.findById(view, R.id.mFriendListFastScroller);

        sectionIndicator = ButterKnife.findById(view,R.id.mFastScrollerIndicator);

        // The scroller is tied to the list here, and the scroll listener added below keeps its
        // handle in step as the list scrolls.
        fastScroller.setRecyclerView(recyclerView);
        searchArea.setOnClickListener(this::onSearchClick);
        recyclerView.addOnScrollListener(fastScroller.getOnScrollListener());
        fastScroller.setSectionIndicator(sectionIndicator);

        // The inner adapter knows only friend rows; tapping a friend opens that friend's profile.
        friendAdapter = new FriendListAdapter(getContext(), true, new FriendListAdapter.FriendListListener() {
            @Override
            public void onStateChanged(boolean show) {

            }

            @Override
            public void onFriendClick(Friend friend) {
                FriendListFragment.this.getActivity().startActivity(ProfileActivity.newInstance4Others(getContext(), friend.uid(), true));
            }
        });

        // The request count starts at zero, so the badge stays hidden until showFriendCount
        // reports a count.
        headerAdapter = new FriendHeaderAdapter(friendAdapter, getActivity().getSupportFragmentManager(), 0);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The decoration reads header ids from the wrapping adapter, so position 0 gets no section
        // header.
        com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration headerDecoration = new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration(headerAdapter);
        recyclerView.addItemDecoration(headerDecoration);


        // Cached sticky headers are dropped when the inner adapter reports a full change;
        // notifications sent only on the wrapping adapter do not reach this observer.
        friendAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headerDecoration.invalidateHeaders();
            }
        });

        // The first load starts once the views exist; UpdateEvent reloads later.
        presenter.loadFriends();
        presenter.refreshFriends();
    }

    void onSearchClick(View v) {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @Override
    protected void unbindViews() {
        // Drops view references when the views go away; the adapters stay in their fields until
        // bindViews runs again and replaces them.
        searchArea.setOnClickListener(null);
        searchArea = null;
        searchArea = null;
        recyclerView = null;
        fastScroller = null;
        sectionIndicator = null;
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        // Supplies the injected bus to the base class.
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_friend_list;
    }

    @Override
    public void showFriends(List<Friend> friends) {
        recyclerView.setVisibility(View.VISIBLE);
        // Gives the list to the inner adapter, then notifies the wrapper, which is the adapter
        // attached to the list.
        friendAdapter.setFriends(friends);
        headerAdapter.notifyDataSetChanged();
        updateScrollerVisibility();
    }

    @Override
    public void showFriendCount(int count) {
        // The count becomes the header row badge.
        headerAdapter.setRequestCount(count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeUpdateEvent(UpdateEvent event) {
        // Only action 2 reloads; any other action is ignored. Delivery is on the main thread.
        if (event.action() == 2) {
            presenter.loadFriends();
            presenter.refreshFriends();
        }
    }
}
