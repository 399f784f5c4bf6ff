/*
 * Exposes the module's group-chat flag as a Dagger Factory of Boolean, boxing the primitive
 * returned by isGroupChat.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.di;

import dagger.internal.Factory;

public final class GroupChatFactory implements Factory<Boolean> {
  private final ConversationModule module;

  public GroupChatFactory(ConversationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    Boolean provided = module.isGroupChat();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Boolean> create(ConversationModule module) {  
    return new GroupChatFactory(module);
  }

  /**
   * Returns the primitive flag straight from the module, bypassing the boxed Factory path.
   */
  public static boolean proxyProvideIsGroupChat(ConversationModule instance) {  
    return instance.isGroupChat();
  }
}
