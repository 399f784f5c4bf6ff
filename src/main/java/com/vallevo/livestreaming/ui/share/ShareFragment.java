/*
 * First page of the share screen; it lists recent conversations in a RecyclerView and lets the
 * user open search. Its dependencies and presenter come from the activity's ShareComponent.
 * bindViews sets up the list with a RecentConversationAdapter built around the host
 * ShareNavigator, then asks the presenter to load conversations. The loaded conversations arrive
 * through showConversations.
 */
package com.vallevo.livestreaming.ui.share;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.view.DividerItemDecoration;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;
import com.vallevo.livestreaming.ui.share.mvp.ImShareContract;
import com.vallevo.livestreaming.ui.share.injection.ShareComponent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ShareFragment extends BaseFragment<ImShareContract.View, ImShareContract.Presenter> implements ImShareContract.View {
    @Inject
    EventBus bus;
    /**
     * The host activity, when it implements ShareNavigator, set in onAttach. Otherwise it stays
     * null, and the adapter is built with null.
     */
    private ShareNavigator listener;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private RecentConversationAdapter adapter;

    @BindView(R.id.mSearchAreaContainer)
    LinearLayout mSearchAreaContainer;

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void injectDependencies() {
        ShareComponent component = getComponent(ShareComponent.class);
        component.injectShareFragment(this);
        // The presenter is taken directly from the component rather than injected into a field.
        presenter = component.getSharePresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ShareNavigator) {
            listener = (ShareNavigator) activity;
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_share;
    }

    @Override
    protected void bindViews(android.view.View viewRoot) {
        super.bindViews(viewRoot);

        // The search area container opens search through ShareClickListener.
        mSearchAreaContainer.setOnClickListener(ShareClickListener.create(this));

        adapter = new RecentConversationAdapter(listener);
        // Vertical and not reversed, so the conversations run top to bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        int color = getResources().getColor(R.color.divider_color_on_black);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(color, 1));
        // Loading starts only after the adapter is set, because showConversations hands its
        // results to that adapter.
        presenter.loadConversations();
    }

    void onSearchClick(View view) {
        // Always passes true as forGroup.
        listener.opSearch(true);
    }

    @Override
    public void showConversations(List<ConversationItem> historyMessages) {
        adapter.addConversations(historyMessages);
    }
}
