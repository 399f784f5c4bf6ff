/*
 * Supplies the eventBus field of a PublisherOtherOpsDialogFragment from a Dagger Provider. The
 * provider is stored at construction, and injectMembers or the static injectEventBus calls get and
 * writes the result into the field.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class PublisherOtherOpsDialogFragment_MembersInjector implements MembersInjector<PublisherOtherOpsDialogFragment> {
  private final Provider<EventBus> eventBusProvider;

  public PublisherOtherOpsDialogFragment_MembersInjector(Provider<EventBus> eventBusProvider) {  
    // This check runs only when Java assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(PublisherOtherOpsDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<PublisherOtherOpsDialogFragment> create(Provider<EventBus> eventBusProvider) {  
      return new PublisherOtherOpsDialogFragment_MembersInjector(eventBusProvider);
  }

  /**
   * Unlike injectMembers, this helper makes no explicit null check on instance.
   */
  public static void injectEventBus(PublisherOtherOpsDialogFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
