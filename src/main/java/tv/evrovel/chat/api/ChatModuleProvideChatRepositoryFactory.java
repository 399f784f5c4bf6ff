/*
 * Dagger factory for the ChatRepository binding: get() takes an EasemobIMProvider from its
 * provider and passes it through ChatModule.provideChatRepository, rejecting a null result.
 */
package tv.evrovel.chat.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.evrovel.im.core.ChatRepository;

import javax.inject.Provider;

public final class ChatModuleProvideChatRepositoryFactory implements Factory<ChatRepository> {
  private final ChatModule module;
  private final Provider<EasemobIMProvider> easemobIMProviderProvider;

  public ChatModuleProvideChatRepositoryFactory(ChatModule module, Provider<EasemobIMProvider> easemobIMProviderProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument
    // surfaces later, inside get().
    assert module != null;
    this.module = module;   
    assert easemobIMProviderProvider != null;
    this.easemobIMProviderProvider = easemobIMProviderProvider;
  }

  @Override
  public ChatRepository get() {  
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.provideChatRepository(easemobIMProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatRepository> create(ChatModule module, Provider<EasemobIMProvider> easemobIMProviderProvider) {  
    return new ChatModuleProvideChatRepositoryFactory(module, easemobIMProviderProvider);
  }
  
  /** Proxies {@link ChatModule#provideChatRepository} */
  public static ChatRepository proxyProvideChatRepository(ChatModule instance, Object easemobIMProvider) {
    // The cast throws ClassCastException when the argument is not an EasemobIMProvider.
    return instance.provideChatRepository((EasemobIMProvider) easemobIMProvider);
  }
}
