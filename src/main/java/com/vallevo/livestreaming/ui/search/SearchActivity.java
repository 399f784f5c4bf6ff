/*
 * Hosts the people search screen: it builds a SearchComponent from the application component,
 * injects its own event bus and shows SearchPeopleFragment full-screen. getComponent() exposes the
 * component to that fragment, which calls getComponent(SearchComponent.class) to inject itself.
 */
package com.vallevo.livestreaming.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.search.di.SearchComponent;
import com.vallevo.livestreaming.ui.search.di.SearchComponentImpl;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class SearchActivity extends BaseYoloActivity implements HasComponent<SearchComponent> {

  private SearchComponent component;

  @Inject EventBus eventBus;

  private FragmentManager fragmentManager;


  @Override
  @Nullable
  protected EventBus getBus() {
    return eventBus;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    fragmentManager = getSupportFragmentManager();

    // After recreation the FragmentManager restores the existing fragment, so it is added only on
    // a fresh start; adding it again would stack a second copy.
    if (null == savedInstanceState) {
      safeCommit(fragmentManager.beginTransaction().add(android.R.id.content, new SearchPeopleFragment()));
    }
  }


  /**
   * Sets component and injects eventBus; getComponent() returns null until this has run.
   */
  @Override
  protected void initializeInjector() {
    component = SearchComponentImpl.builder()
        .setApplicationComponent(getApplicationComponent())
        .build();
    component.injectSearchActivity(this);
  }

  @Override
  public SearchComponent getComponent() {
    return component;
  }

}
