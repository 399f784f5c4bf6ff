/*
 * Supplies the conversation presenter under its interface type: get obtains the concrete presenter
 * from the wrapped provider and passes it through ConversationModule.providePresenter, which
 * returns it unchanged. The component wraps this factory in DoubleCheck, and its input provider is
 * itself double-checked, so one component hands out a single presenter.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.di;

import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesPresenter;
import com.vallevo.livestreaming.ui.im_conversation_messages.mvp.ConversationMessagesPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<ConversationMessagesPresenter> {
  private final ConversationModule module;

  private final Provider<IMConversationMessagesPresenter> presenterProvider;

  public PresenterFactory(ConversationModule module, Provider<IMConversationMessagesPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConversationMessagesPresenter get() {  
    // The provider is called first, so any failure while building the concrete presenter surfaces
    // from this get.
    ConversationMessagesPresenter provided = module.providePresenter(presenterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConversationMessagesPresenter> create(ConversationModule module, Provider<IMConversationMessagesPresenter> presenterProvider) {  
    return new PresenterFactory(module, presenterProvider);
  }

  public static ConversationMessagesPresenter proxyProvidePresenter(ConversationModule instance, IMConversationMessagesPresenter presenter) {  
    return instance.providePresenter(presenter);
  }
}
