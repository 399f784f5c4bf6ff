/*
 * Dagger factory that builds a UserInfoProvider from a ChatRepository and a UserRepo, each taken
 * from its own provider.
 */
package tv.evrovel.chat.api;

import com.vallevo.livestreaming.model.user_info.UserRepo;

import dagger.internal.Factory;
import tv.evrovel.im.core.ChatRepository;

import javax.inject.Provider;

public final class ConversationPresenterFactory implements Factory<UserInfoProvider> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepo> userRepoProvider;

  public ConversationPresenterFactory(Provider<ChatRepository> chatRepositoryProvider, Provider<UserRepo> userRepoProvider) {  
    // Assertions check for null only when enabled at runtime, so a null provider may otherwise
    // show up as a NullPointerException in get().
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;   
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UserInfoProvider get() {  
    // Nothing is cached here: every get() call builds a new UserInfoProvider and asks both
    // providers again.
    return new UserInfoProvider(chatRepositoryProvider.get(), userRepoProvider.get());
  }

  public static Factory<UserInfoProvider> create(Provider<ChatRepository> chatRepositoryProvider, Provider<UserRepo> userRepoProvider) {  
    return new ConversationPresenterFactory(chatRepositoryProvider, userRepoProvider);
  }
  
  /** Proxies {@link UserInfoProvider#UserInfoProvider} */
  public static UserInfoProvider newUserInfoProvider(ChatRepository chatRepository, UserRepo userRepo) {
    // Builds the instance straight from dependencies that are already resolved, without going
    // through the providers.
    return new UserInfoProvider(chatRepository, userRepo);
  }
}
