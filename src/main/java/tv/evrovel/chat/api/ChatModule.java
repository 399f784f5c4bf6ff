/*
 * Dagger module that supplies ChatRepository by returning the injected EasemobIMProvider, cached
 * once per component by @Singleton.
 */
package tv.evrovel.chat.api;

import dagger.Module;
import dagger.Provides;
import tv.evrovel.im.core.ChatRepository;

import javax.inject.Singleton;

@Module
public class ChatModule {
  @Provides @Singleton ChatRepository provideChatRepository(EasemobIMProvider easemobIMProvider) {
    return easemobIMProvider;
  }
}
