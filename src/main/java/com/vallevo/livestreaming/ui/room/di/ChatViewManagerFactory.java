/*
 * Supplies ChatPresenter by fetching a ChatPresenterImpl from the provider and returning it,
 * unchanged, through RoomModule.provideChatViewManager.
 */
package com.vallevo.livestreaming.ui.room.di;

import com.vallevo.livestreaming.ui.room.chat.ChatPresenter;
import com.vallevo.livestreaming.ui.room.chat.ChatPresenterImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatViewManagerFactory implements Factory<ChatPresenter> {
  private final RoomModule module;
  private final Provider<ChatPresenterImpl> provider;

  public ChatViewManagerFactory(RoomModule module, Provider<ChatPresenterImpl> provider) {  
    // With assertions disabled, a null module or provider is accepted here and only breaks on the
    // first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call reaches the provider, so whether the presenter is shared depends on that provider; a
   * null from the module becomes a NullPointerException.
   */
  @Override 
  public ChatPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideChatViewManager(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatPresenter> create(RoomModule module, Provider<ChatPresenterImpl> provider) {  
    return new ChatViewManagerFactory(module, provider);
  }

  /**
   * Calls the module straight, without the null check that get() applies.
   */
  public static ChatPresenter proxyProvideChatViewManager(RoomModule instance, ChatPresenterImpl presenter) {
    return instance.provideChatViewManager(presenter);
  }
}
