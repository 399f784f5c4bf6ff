/*
 * Shows a searchable list of local contacts and returns the one the user taps to the caller as an
 * activity result. Callers start it through the static helpers, which pack the search mode and
 * group-member options as extras; onCreate binds them, builds the injector from them and hands the
 * mode to the presenter. The presenter pushes filtered lists back through showContent, and a
 * tapped row reaches returnResult through ResultChosenAction. Closing follows the search bar: the
 * presenter watches searchViewVisibility and calls exitSearch, which finishes the activity.
 */
package com.vallevo.livestreaming.ui.local_search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.view.DividerItemDecoration;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseMvpActivity;
import com.vallevo.livestreaming.ui.local_search.di.LocalSearchComponent;
import com.vallevo.livestreaming.ui.local_search.di.LocalSearchComponentImpl;
import com.vallevo.livestreaming.ui.local_search.di.LocalSearchModule;
import com.vallevo.livestreaming.ui.local_search.mvp.SearchPresenter;
import com.vallevo.livestreaming.ui.local_search.mvp.SearchView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LocalSearchActivity
    extends BaseMvpActivity<SearchView, SearchPresenter>
    implements SearchView {

    /**
     * Request code that every launcher below passes to startActivityForResult, so callers can
     * match the result in onActivityResult.
     */
    public static final int REQ_LOCAL_SEARCH = 0xABD9;

    /**
     * Extra keys of the result intent written by returnResult.
     */
    public static final String CHOSEN_RESULT_TYPE = "CHOSEN_RESULT_TYPE";
    public static final String CHOSEN_RESULT_ID = "CHOSEN_RESULT_ID";
    public static final String CHOSEN_RESULT_NAME = "CHOSEN_RESULT_NAME";
    public static final String CHOSEN_RESULT_AVATAR = "CHOSEN_RESULT_AVATAR";

    public static final int CHOSEN_TYPE_USER = 1;
    public static final int CHOSEN_TYPE_GROUP = 2;

    /**
     * Search modes read by LocalSearchPresenterImpl.loadSources: 1 is friends only, 3 adds groups,
     * 4 searches one group's members; any other value gives an empty source list.
     */
    public static final int SEARCH_CONTENT_FRIEND = 1;

    public static final int SEARCH_CONTENT_FRIEND_AND_GROUP = 3;

    public static final int SEARCH_CONTENT_GROUP_MEMBER = 4;

    private static final int SEARCH_BAR_DELAY_MS = 50;

    /**
     * Filled from the launch extras; all three are required, so every launcher supplies them.
     */
    @AutoBundleField
    int mSearchContent;

    @AutoBundleField
    String mSearchTargetImGroupId;

    @AutoBundleField
    boolean mSearchGroupMemberExcludeSelf;

    @Inject
    EventBus eventBus;

    @Inject
    SearchPresenter searchPresenter;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    @BindView(R.id.mRvList)
    RecyclerView mRvList;

    @BindView(R.id.mTvNoResultHint)
    TextView mTvNoResultHint;
    private SearchResultAdapter resultAdapter;

    private LocalSearchComponent searchComponent;

    /**
     * Friend or friend-and-group search has no target group, so an empty group id and false fill
     * the two required extras.
     */
    public static void startSearch(Fragment fragment, int searchContent) {
        fragment.startActivityForResult(
            LocalSearchActivityAutoBundle
                .createIntentBuilder(searchContent, "", false)
                .buildIntent(fragment.getContext()),
            REQ_LOCAL_SEARCH
        );
    }

    public static void startSearch(Activity activity, int searchContent) {
        activity.startActivityForResult(
            LocalSearchActivityAutoBundle
                .createIntentBuilder(searchContent, "", false)
                .buildIntent(activity),
            REQ_LOCAL_SEARCH
        );
    }

    /**
     * Launches member search for one group; excludeSelf travels in mSearchGroupMemberExcludeSelf
     * to LocalSearchModule.
     */
    public static void searchGroupMember(Fragment fragment, String targetImGroupId, boolean
        excludeSelf) {
        fragment.startActivityForResult(
            LocalSearchActivityAutoBundle
                .createIntentBuilder(SEARCH_CONTENT_GROUP_MEMBER, targetImGroupId, excludeSelf)
                .buildIntent(fragment.getContext()),
            REQ_LOCAL_SEARCH
        );
    }

    public static void searchGroupMember(Activity activity, String targetImGroupId, boolean
        excludeSelf) {
        activity.startActivityForResult(
            LocalSearchActivityAutoBundle
                .createIntentBuilder(SEARCH_CONTENT_GROUP_MEMBER, targetImGroupId, excludeSelf)
                .buildIntent(activity),
            REQ_LOCAL_SEARCH
        );
    }

    @Override
    @Nullable
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are bound before super.onCreate so the fields hold the launch values before later
        // steps read them; initializeInjector passes two of them to LocalSearchModule.
        AutoBundle.bind(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_search);

        com.jaeger.library.StatusBarUtil.setColor(this, Color.BLACK);
        ButterKnife.bind(this);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(
            new DividerItemDecoration(
                getResources().getColor(R.color.divider_color_on_black),
                1
            )
        );
        // A tapped row calls returnResult through ResultChosenAction.
        resultAdapter = new SearchResultAdapter(ResultChosenAction.create(this));
        mRvList.setAdapter(resultAdapter);

        // Starts the presenter's subscriptions only after the list and adapter exist, since
        // results arrive through showContent, which uses both.
        presenter.onItemSelected(mSearchContent);

        // Opens the search bar after SEARCH_BAR_DELAY_MS (50 ms) by posting to the title bar
        // rather than calling it inline.
        mTitleBar.postDelayed(
            SearchBarRunnable.create(mTitleBar),
            SEARCH_BAR_DELAY_MS
        );
    }

    /**
     * Stores the chosen item as RESULT_OK extras and then hides the search view instead of calling
     * finish; if hiding makes searchViewVisibility emit false, the presenter calls exitSearch,
     * which finishes.
     */
    final void returnResult(SearchItem result) {
        Intent intent = new Intent();
        intent.putExtra(CHOSEN_RESULT_TYPE, result.getType());
        intent.putExtra(CHOSEN_RESULT_ID, result.getId());
        intent.putExtra(CHOSEN_RESULT_NAME, result.getName());
        intent.putExtra(CHOSEN_RESULT_AVATAR, result.getAvatarUrl());
        setResult(RESULT_OK, intent);
        mTitleBar.hideSearchView();
    }

    @NonNull
    @Override
    public SearchPresenter createPresenter() {
        return searchPresenter;
    }

    @Override
    protected void initializeInjector() {
        // The module receives the group id and exclude flag read from the extras, so extra binding
        // must come before this.
        searchComponent = LocalSearchComponentImpl.builder()
            .applicationComponent(getApplicationComponent())
            .localSearchModule(new LocalSearchModule(
                mSearchTargetImGroupId,
                mSearchGroupMemberExcludeSelf
            ))
            .build();

        searchComponent.inject(LocalSearchActivity.this);
    }

    @Override
    public Observable<Boolean> searchViewVisibility() {
        return mTitleBar.searchViewVisibility();
    }

    @Override
    public Observable<CharSequence> searchQuery() {
        return mTitleBar.searchQuery();
    }

    @Override
    public void exitSearch() {
        finish();
    }

    @Override
    public void showContent(List<SearchItem> contents, boolean searched) {
        if (contents.isEmpty()) {
            mRvList.setVisibility(View.GONE);
            mTvNoResultHint.setVisibility(View.VISIBLE);
            String hint;
            if (searched) {
                hint = getString(R.string.search_no_result_hint);
            } else {
                switch (mSearchContent) {
                    case SEARCH_CONTENT_FRIEND_AND_GROUP:
                        hint = getString(R.string.search_local_friends_and_groups_hint);
                        break;
                    default:
                        hint = "";
                        break;
                }
            }
            mTvNoResultHint.setText(hint);
        } else {
            mRvList.setVisibility(View.VISIBLE);
            mTvNoResultHint.setVisibility(View.GONE);
            resultAdapter.setItems(contents);
        }
    }
}
