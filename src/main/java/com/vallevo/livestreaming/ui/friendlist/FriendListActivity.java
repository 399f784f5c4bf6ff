/*
 * Full-screen host for FriendListFragment that builds its own injection component and exposes it
 * through HasComponent. initializeInjector builds the component from the application component,
 * the activity module and a ConfigModule carrying the app's user agent. It then injects the event
 * bus that getBus hands back. onCreate adds the fragment only on a first creation.
 */
package com.vallevo.livestreaming.ui.friendlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.app.di.ConfigModule;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.friendlist.di.DaggerFriendListComponent;
import com.vallevo.livestreaming.ui.friendlist.di.FriendListComponent;
import com.vallevo.livestreaming.ui.home.friendlist.FriendListFragment;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class FriendListActivity extends BaseYoloActivity implements HasComponent {

  /**
   * The fragment is added under this tag, so it can be found again by tag.
   */
  public static final String FRAGMENT_TAG = "FriendListFragment";

  @Inject
  EventBus bus;

  FriendListComponent friendListComponent;

  FragmentManager fragmentManager;

  @Override public Object getComponent() {
    return getFriendListComponent();
  }

  @Nullable
  @Override protected EventBus getBus() {
    return this.bus;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fragmentManager = getSupportFragmentManager();
    // On recreation the fragment manager restores the fragment by itself, so adding it again here
    // would stack a second copy.
    if (savedInstanceState == null) {
      safeCommit(fragmentManager.beginTransaction()
          .add(android.R.id.content, new FriendListFragment(), FRAGMENT_TAG));
    }
  }

  @Override
  protected void initializeInjector() {
    this.friendListComponent = DaggerFriendListComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .configModule(new ConfigModule(ValleVoApp.getInstance().getUserAgent()))
        .build();
    this.friendListComponent.inject(this);
  }

  public FriendListComponent getFriendListComponent() {
    return this.friendListComponent;
  }
}
