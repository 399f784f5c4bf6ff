/*
 * Sets the eventBus field of an InvitedDialogFragment from a Dagger Provider, either through an
 * injector instance or through the static injectEventBus helper.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class InvitedDialogFragmentMembersInjector implements MembersInjector<InvitedDialogFragment> {
  private final Provider<EventBus> eventBusProvider;
  
  public InvitedDialogFragmentMembersInjector(Provider<EventBus> eventBusProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is accepted here
    // and fails with NullPointerException at the first get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<InvitedDialogFragment> create(Provider<EventBus> eventBusProvider) {
      return new InvitedDialogFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(InvitedDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether fragments share one EventBus depends on the
    // provider's binding.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(InvitedDialogFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
