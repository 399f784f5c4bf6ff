/*
 * Dagger factory that creates a new LiveCreator from the CreateLiveApi its provider supplies on
 * every get call; it keeps no instance of its own.
 */
package com.vallevo.livestreaming.model.bc_info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveCreator_Factory implements Factory<LiveCreator> {
  private final Provider<CreateLiveApi> createLiveApiProvider;

  public LiveCreator_Factory(Provider<CreateLiveApi> createLiveApiProvider) {
    assert createLiveApiProvider != null;
    this.createLiveApiProvider = createLiveApiProvider;
  }

  @Override
  public LiveCreator get() {
    return new LiveCreator(this.createLiveApiProvider.get());
  }

  public static Factory<LiveCreator> create(Provider<CreateLiveApi> createLiveApiProvider) {
    return new LiveCreator_Factory(createLiveApiProvider);
  }

  /**
   * The argument is typed Object and cast to CreateLiveApi, so any other type throws
   * ClassCastException.
   */
  public static LiveCreator newLiveCreator(Object createLiveApi) {
    return new LiveCreator((CreateLiveApi) createLiveApi);
  }
}
