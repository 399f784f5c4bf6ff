/*
 * Supplies OpsPublisherView, a view-named type that RoomModule.providePublisherOps binds to the
 * PublisherOpsPresenter taken from the provider; the module returns that presenter as is.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOpsPresenter;
import com.vallevo.livestreaming.ui.room.live.opspublisher.mvp.OpsPublisherView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublisherOpsFactory implements Factory<OpsPublisherView> {
  private final RoomModule module;
  private final Provider<PublisherOpsPresenter> provider;

  public PublisherOpsFactory(RoomModule module, Provider<PublisherOpsPresenter> provider) {  
    // Checked only under -ea; otherwise nulls slip through to get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call goes to the provider, then to the module, then to the null check, which throws
   * NullPointerException on null.
   */
  @Override 
  public OpsPublisherView get() {  
    return Preconditions.checkNotNull(
        module.providePublisherOps(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpsPublisherView> create(RoomModule module, Provider<PublisherOpsPresenter> provider) {  
    return new PublisherOpsFactory(module, provider);
  }

  public static OpsPublisherView proxyProvidePublisherOps(RoomModule instance, PublisherOpsPresenter presenter) {
    return instance.providePublisherOps(presenter);
  }
}
