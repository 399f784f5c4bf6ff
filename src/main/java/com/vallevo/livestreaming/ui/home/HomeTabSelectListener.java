/*
 * Passes bottom-navigation tab selections to HomeFragment.selectTab and returns its answer, so the
 * fragment decides whether the navigation accepts the selection.
 */
package com.vallevo.livestreaming.ui.home;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

final class HomeTabSelectListener implements AHBottomNavigation.OnTabSelectedListener {
  private final HomeFragment fragment;

  private HomeTabSelectListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static AHBottomNavigation.OnTabSelectedListener create(HomeFragment fragment) {
    return new HomeTabSelectListener(fragment);
  }

  @Override
  public boolean onTabSelected(int position, boolean wasSelected) {
    return fragment.selectTab(position, wasSelected);
  }
}
