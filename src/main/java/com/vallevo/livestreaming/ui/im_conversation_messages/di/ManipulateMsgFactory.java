/*
 * Exposes the module's manipulate-message flag, which ConversationModule fixes at true, as a
 * Dagger Factory of Boolean by boxing the primitive from isManipulateMsg.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.di;

import dagger.internal.Factory;

public final class ManipulateMsgFactory implements Factory<Boolean> {
  private final ConversationModule module;

  public ManipulateMsgFactory(ConversationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    Boolean provided = module.isManipulateMsg();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Boolean> create(ConversationModule module) {  
    return new ManipulateMsgFactory(module);
  }

  /**
   * Unboxed shortcut that asks the module directly for the flag, without a Factory instance.
   */
  public static boolean proxyProvideManipulateMsg(ConversationModule instance) {  
    return instance.isManipulateMsg();
  }
}
