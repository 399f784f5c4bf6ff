/*
 * Supplies the three home pages to the ViewPager: conversations at index 0, the friend list at 1
 * and the self profile at 2, the same order as HomeFragment's tabs. The self page gets the
 * HomeFragment as its target fragment.
 */
package com.vallevo.livestreaming.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.ui.home.friendlist.FriendListFragment;
import com.vallevo.livestreaming.ui.home.im_conversations.IMConversationsFragment;
import com.vallevo.livestreaming.ui.home.self.SelfProfileFragment;

class HomePagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 3;

    private static final int PAGE_CONVERSATIONS = 0;
    private static final int PAGE_FRIENDS = 1;
    private static final int PAGE_SELF = 2;

    private HomeFragment homeFragment;

    HomePagerAdapter(FragmentManager fm, HomeFragment fargment) {
        super(fm);
        homeFragment = fargment;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for the
        // position, so each case builds a new page; a position outside 0 to 2 returns null.
        BaseFragment fragment = null;

        switch (position) {
            case PAGE_CONVERSATIONS:
                fragment = new IMConversationsFragment();
                break;
            case PAGE_FRIENDS:
                fragment = new FriendListFragment();
                break;
            case PAGE_SELF:
                SelfProfileFragment self = new SelfProfileFragment();
                // The target gives the profile page a reference back to the home fragment.
                self.setTargetFragment(homeFragment, 0);
                fragment = self;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
