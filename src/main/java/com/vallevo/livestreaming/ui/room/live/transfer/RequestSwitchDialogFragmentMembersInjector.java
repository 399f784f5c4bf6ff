/*
 * Fills two Dagger-provided fields of a RequestSwitchDialogFragment, eventBus and resources, each
 * from its own Provider. injectMembers rejects a null fragment and then sets both fields in that
 * order. The static helpers each set one field, for callers that inject the fields separately.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.content.res.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class RequestSwitchDialogFragmentMembersInjector implements MembersInjector<RequestSwitchDialogFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;
  
  /**
   * The asserts only run when assertions are enabled; otherwise a null provider is stored and
   * fails with NullPointerException at its first get().
   */
  public RequestSwitchDialogFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<RequestSwitchDialogFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
      return new RequestSwitchDialogFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(RequestSwitchDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    // Each injection calls get() on both providers afresh, so a fragment injected twice may
    // receive new instances, depending on the bindings.
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(RequestSwitchDialogFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(RequestSwitchDialogFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
