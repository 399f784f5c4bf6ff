/*
 * Fills the bus and netUtils fields of a FeedbackFragment from two providers, asking each once per
 * injectMembers call. The static injectBus and injectNetUtils each set one field alone.
 * DaggerFeedbackComponent makes it with the shared event bus provider and a NetUtils provider.
 */
package com.vallevo.livestreaming.ui.feedback;

import com.vallevo.common.utils.net.NetUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<EventBus> busProvider;
  private final Provider<NetUtils> netUtilsProvider;

  public FeedbackFragment_MembersInjector(Provider<EventBus> busProvider, Provider<NetUtils> netUtilsProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert netUtilsProvider != null;
    this.netUtilsProvider = netUtilsProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<EventBus> busProvider, Provider<NetUtils> netUtilsProvider) {
    return new FeedbackFragment_MembersInjector(busProvider, netUtilsProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Refuses a null fragment before touching either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectBus(FeedbackFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectNetUtils(FeedbackFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }
}
