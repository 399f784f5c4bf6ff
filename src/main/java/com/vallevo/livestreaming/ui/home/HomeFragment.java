/*
 * Hosts the home screen: a three-page ViewPager with a matching bottom navigation bar, plus a
 * header whose title and icons change with the page. Tab taps move the pager through
 * HomeTabSelectListener, and the pager's page listener syncs the bar, rewrites the header and
 * posts a HomeTabEvent on the injected bus. The presenter feeds badge counts back through the
 * HomeView methods, while bus subscriptions update the first tab's badge or jump to the profile
 * tab. Arguments carry the starting tab and an optional invitation code, which is checked once the
 * view exists.
 */
package com.vallevo.livestreaming.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.xiaomi.market.sdk.UpdateResponse;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.AppForegroundHelper;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.ui.create_group.CreateGroupActivity;
import com.vallevo.livestreaming.ui.group_join.QrScanHelper;
import com.vallevo.livestreaming.ui.home.di.HomeComponent;
import com.vallevo.livestreaming.ui.home.event.HomeTabEvent;
import com.vallevo.livestreaming.ui.home.event.UnreadCountEvent;
import com.vallevo.livestreaming.ui.home.presenter.HomePresenter;
import com.vallevo.livestreaming.ui.home.presenter.HomeView;
import com.vallevo.livestreaming.ui.new_friend.NewFriendActivity;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivity;
import com.vallevo.livestreaming.utils.NotificationHelper;
import com.vallevo.livestreaming.utils.UpdateHelper;

import jonathanfinerty.once.Once;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.evrovel.im.core.ChatRepository;

/**
 * Acts as the presenter's view and as the bubble dialog's listener, so the dialog's create-group
 * and add-friend actions land here.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter> implements BubbleDialog.BubbleListener, HomeView {

    /**
     * These indices match both the pager's page order and the order in which items are added to
     * the bottom navigation.
     */
    static final int TAB_YOLO = 0;
    static final int TAB_FRIEND = 1;
    static final int TAB_ME = 2;
    private static final int TAB_COUNT = 3;

    @Inject
    EventBus eventBus;
    @Inject
    GroupApi groupApi;
    @Inject
    ChatRepository chatRepository;


    @BindView(R.id.mIvScan)
    View mIvScan;
    @BindView(R.id.mIvAdd)
    View mIvAdd;
    @BindView(R.id.mHintToAdd)
    View mHintToAdd;
    @BindView(R.id.mIvAddFriend)
    View mIvAddFriend;
    @BindView(R.id.mTvYolo)
    TextView mTvYolo;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mBottomNavigation)
    AHBottomNavigation mBottomNavigation;


    @AutoBundleField
    int mInitPosition; // 初始tab的位置.

    @AutoBundleField
    String mPendingCheckInvitationCode; // 首页检查邀请码.

    /**
     * Loaded in onCreate from a string array resource; initBottomNavigation reads indices 0 to 2,
     * so the array needs at least three entries.
     */
    private String[] navTitles;

    private QrScanHelper invitationHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navTitles = getResources().getStringArray(R.array.home_bottom_navigation);

        // Built in onCreate so an invitation code passed in arguments can be handled once the view
        // exists; it needs the injected eventBus, groupApi and chatRepository, so injection must
        // already have run.
        invitationHandler = new QrScanHelper(this, (AppCompatActivity) getActivity(), savedInstanceState, eventBus, groupApi,
                chatRepository, false, ValleVoApp.selfUid());
    }

    @Override
    protected void injectDependencies() {
        // Injection fills eventBus, groupApi and chatRepository, which onCreate hands to the
        // QrScanHelper; the presenter comes from the same component.
        HomeComponent component = getComponent(HomeComponent.class);
        component.injectHomeFragment(this);
        presenter = component.getHomePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager gets its adapter before the navigation is built, so it is ready by the time
        // initBottomNavigation selects mInitPosition.
        initViewPager();
        initBottomNavigation();

        presenter.refreshData();

        // Posts for index 1, which postTabEvent turns into HomeTabEvent(2).
        postTabEvent(TAB_FRIEND);
        // The create-group hint keeps showing until onAddClicked marks this Once key done.
        if (!Once.beenDone("PREF_KEY_GUIDE_TO_CREATE_GROUP")) {
            mHintToAdd.setVisibility(View.VISIBLE);
        }

        // A null or empty code skips the check; any other code goes to the helper each time the
        // view is created.
        if (!TextUtils.isEmpty(mPendingCheckInvitationCode)) {
            invitationHandler.handleInvitationCode(mPendingCheckInvitationCode, 2, false);
        }
    }

    private void initBottomNavigation() {
        // The order items are added fixes each tab's index, and it must match HomePagerAdapter's
        // page order.
        AHBottomNavigationItem yololive = new AHBottomNavigationItem(navTitles[0], R.drawable.ic_bottom_yolo);
        AHBottomNavigationItem friend = new AHBottomNavigationItem(navTitles[1], R.drawable.ic_bottom_friend);
        AHBottomNavigationItem self = new AHBottomNavigationItem(navTitles[2], R.drawable.ic_bottom_me);

        mBottomNavigation.addItem(yololive);
        mBottomNavigation.addItem(friend);
        mBottomNavigation.addItem(self);
        mBottomNavigation.setDefaultBackgroundColor(Color.parseColor("#151518"));
        mBottomNavigation.setBehaviorTranslationEnabled(false);
        mBottomNavigation.setForceTitlesDisplay(false);
        mBottomNavigation.setInactiveColor(Color.parseColor("#66FFFFFF"));
        mBottomNavigation.setAccentColor(getResources().getColor(R.color.yolo_yellow));
        mBottomNavigation.setNotificationBackgroundColorResource(R.color.yolo_red);
        // Tab taps reach selectTab through this listener.
        mBottomNavigation.setOnTabSelectedListener(HomeTabSelectListener.create(this));
        mBottomNavigation.setCurrentItem(mInitPosition);
    }

    // Called by the bottom navigation's tab listener
    boolean selectTab(int position, boolean wasSelected) {
        mViewPager.setCurrentItem(position);
        return true;
    }

    private void initViewPager() {
        mViewPager.setAdapter(new HomePagerAdapter(getActivity().getSupportFragmentManager(), this));
        // Keeps pages within three of the current one, which with three pages covers all of them,
        // so no page is destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 位置共用一样
                mBottomNavigation.setCurrentItem(position);
                // Header and event follow every page change, whether it came from a swipe or from
                // a tab tap.
                updateHeaderForTab(position);
                postTabEvent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Example: position 1 shows the friend title and only the add-friend icon; position 0 shows
     * scan and add, plus the hint if the guide is not done; any other position leaves the header
     * unchanged.
     */
    private void updateHeaderForTab(int position) {
        switch (position) {
            case 0:
                mTvYolo.setText(getString(R.string.home_bottom_yolo));
                mIvScan.setVisibility(View.VISIBLE);
                mIvAdd.setVisibility(View.VISIBLE);
                if (!Once.beenDone("PREF_KEY_GUIDE_TO_CREATE_GROUP")) {
                    mHintToAdd.setVisibility(View.VISIBLE);
                }
                // INVISIBLE rather than GONE keeps the icon's space, so the header layout does not
                // shift between tabs.
                mIvAddFriend.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mTvYolo.setText(getString(R.string.home_bottom_friend));
                mIvScan.setVisibility(View.INVISIBLE);
                mIvAdd.setVisibility(View.INVISIBLE);
                mHintToAdd.setVisibility(View.INVISIBLE);
                mIvAddFriend.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvYolo.setText(getString(R.string.home_bottom_me));
                mIvScan.setVisibility(View.INVISIBLE);
                mIvAdd.setVisibility(View.INVISIBLE);
                mHintToAdd.setVisibility(View.INVISIBLE);
                mIvAddFriend.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @OnClick(R.id.mIvAdd)
    public void onAddClicked() {
        // The anchor view and the trailing 0 go straight to BubbleDialog.show; this fragment is
        // the listener that receives the dialog's callbacks.
        BubbleDialog.show(
                getActivity().getSupportFragmentManager(), this, mIvAdd, 0);
        mHintToAdd.setVisibility(View.GONE);
        // Once the key is marked done, neither onViewCreated nor updateHeaderForTab shows the hint
        // again.
        Once.markDone("PREF_KEY_GUIDE_TO_CREATE_GROUP");
    }

    @OnClick(R.id.mIvScan)
    public void onScanClicked() {
        startActivity(ScannerActivity.scan(getActivity()));
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the unread badges and reposts the current tab's event, so
        // subscribers learn which tab is visible after returning from another screen.
        presenter.refreshUnreadCount();

        postTabEvent(mViewPager.getCurrentItem());

        // Notifications are cleared only when the hosting activity's class is the one on top.
        if (AppForegroundHelper.get(getContext()).isActivityOnTop(getActivity().getClass())) {
            NotificationHelper.cancelAllNotifications(getContext());
        }
    }

    /**
     * Posts the tab index plus one: index 0 posts HomeTabEvent(1) and index 2 posts
     * HomeTabEvent(3); indices outside 0 to 2 post nothing.
     */
    private void postTabEvent(int index) {
        switch (index) {
            case 0:
                eventBus.post(new HomeTabEvent(1));
                break;
            case 1:
                eventBus.post(new HomeTabEvent(2));
                break;
            case 2:
                eventBus.post(new HomeTabEvent(3));
                break;
        }
    }

    // Home view interface
    @Override
    public void showTabBadge(int messageCount, int friendCount) {
        showMessageCount(messageCount);
        showFriendCount(friendCount);
    }

    @Override
    public void showMessageCount(int messageCount) {
        // Counts above 99 show as "99+", 1 to 99 as the number, and zero or negative as an empty
        // string; for example 150 gives "99+" and 7 gives "7".
        String msgCount = "";
        if (messageCount > 99) {
            msgCount = "99+";
        } else if (messageCount > 0) {
            msgCount = String.valueOf(messageCount);
        }
        // This badge goes on the TAB_ME slot, index 2.
        mBottomNavigation.setNotification(msgCount, TAB_ME);
    }

    @Override
    public void showFriendCount(int friendCount) {
        // Uses the same capping rule as showMessageCount, applied to the friend tab's badge.
        String count = "";
        if (friendCount > 99) {
            count = "99+";
        } else if (friendCount > 0) {
            count = String.valueOf(friendCount);
        }
        mBottomNavigation.setNotification(count, TAB_FRIEND);
    }

    @Override
    public void showUpdateInfo(UpdateResponse response) {
        UpdateHelper.showUpdateDialog(getContext(), response);
    }

    // BubbleListener implementation
    @Override
    public void onCreateGroup() {
        // Invoked through BubbleListener by the dialog that onAddClicked opens.
        startActivity(CreateGroupActivity.newInstance(getActivity()));
    }

    /**
     * Serves both as the bubble dialog's add-friend callback and as the click handler bound to
     * mIvAddFriend.
     */
    @Override
    @OnClick(R.id.mIvAddFriend)
    public void addFriend() {
        startActivity(NewFriendActivity.addFriend(getActivity()));
    }

    /**
     * Runs on the main thread because it touches the navigation view; the same 99+ capping
     * applies, with the badge on the first tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeConversationUnread(UnreadCountEvent event) {
        String count = "";
        if (event.getCount() > 99) {
            count = "99+";
        } else if (event.getCount() > 0) {
            count = String.valueOf(event.getCount());
        }
        mBottomNavigation.setNotification(count, TAB_YOLO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpSelfProfile(HomeActivity.SelfProfileEvent event) {
        // Index 2 is the self-profile page in HomePagerAdapter.
        mBottomNavigation.setCurrentItem(2);
    }
}
