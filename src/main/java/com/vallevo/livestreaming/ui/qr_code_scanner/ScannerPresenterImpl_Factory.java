/*
 * Creates a ScannerPresenterImpl by passing the provider's event bus to its constructor and then
 * running the members injector over the new object. Each get() takes a fresh value from
 * eventBusProvider. create is a static shortcut for the constructor.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Builds a new ScannerPresenterImpl on every get(); the component wraps it to keep one instance.
 */
public final class ScannerPresenterImpl_Factory implements Factory<ScannerPresenterImpl> {
  private final MembersInjector<ScannerPresenterImpl> scannerPresenterImplMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  public ScannerPresenterImpl_Factory(
      MembersInjector<ScannerPresenterImpl> scannerPresenterImplMembersInjector,
      Provider<EventBus> eventBusProvider) {
    assert scannerPresenterImplMembersInjector != null;
    this.scannerPresenterImplMembersInjector = scannerPresenterImplMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ScannerPresenterImpl get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        scannerPresenterImplMembersInjector, new ScannerPresenterImpl(eventBusProvider.get()));
  }

  public static Factory<ScannerPresenterImpl> create(
      MembersInjector<ScannerPresenterImpl> scannerPresenterImplMembersInjector,
      Provider<EventBus> eventBusProvider) {
    return new ScannerPresenterImpl_Factory(scannerPresenterImplMembersInjector, eventBusProvider);
  }
}
