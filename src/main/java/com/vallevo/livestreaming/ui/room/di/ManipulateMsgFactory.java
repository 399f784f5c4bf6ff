/*
 * Supplies the manipulate_msg flag from RoomModule.provideManipulateMsg, which always returns
 * false; that method takes no argument, so the factory needs no provider.
 */
package com.vallevo.livestreaming.ui.room.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManipulateMsgFactory implements Factory<Boolean> {
  private final RoomModule module;

  public ManipulateMsgFactory(RoomModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * The primitive result is boxed to Boolean, so the null check cannot fail.
   */
  @Override 
  public Boolean get() {  
    return Preconditions.checkNotNull(
        module.provideManipulateMsg(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(RoomModule module) {  
    return new ManipulateMsgFactory(module);
  }

  public static boolean proxyProvideManipulateMsg(RoomModule instance) {
    return instance.provideManipulateMsg();
  }
}
