/*
 * Supplies the conversation id held by a ConversationModule as a Dagger Factory of String.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.di;

import dagger.internal.Factory;

public final class ConversationIdFactory implements Factory<String> {
  private final ConversationModule module;

  public ConversationIdFactory(ConversationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    String provided = module.getConversationId();
    // A module constructed with a null id fails here at injection time instead of handing null to
    // a non-nullable binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(ConversationModule module) {  
    return new ConversationIdFactory(module);
  }

  /**
   * Reads the id directly, without the null check that get applies.
   */
  public static String proxyProvideConversationId(ConversationModule instance) {  
    return instance.getConversationId();
  }
}
