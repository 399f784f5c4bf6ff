/*
 * Supplies InvitePresenter as a TransferPresenter: get() fetches it from the provider, and
 * RoomModule.provideTransferPresenter returns it unchanged under the interface type.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.live.transfer.TransferPresenter;
import com.vallevo.livestreaming.ui.room.live.transfer.invite.InvitePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferPresenterFactory implements Factory<InvitePresenter> {
  private final RoomModule module;
  private final Provider<TransferPresenter> provider;

  public TransferPresenterFactory(RoomModule module, Provider<TransferPresenter> provider) {  
    // These asserts only run with -ea, so a null may be stored.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Nothing is cached: each request makes a new provider call, and a null result throws
   * NullPointerException.
   */
  @Override 
  public InvitePresenter get() {  
    return Preconditions.checkNotNull(
        module.provideTransferPresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvitePresenter> create(RoomModule module, Provider<TransferPresenter> provider) {  
    return new TransferPresenterFactory(module, provider);
  }

  /**
   * Takes the presenter directly and skips the null check.
   */
  public static InvitePresenter proxyProvideTransferPresenter(RoomModule instance, TransferPresenter presenter) {
    return instance.provideTransferPresenter(presenter);
  }
}
