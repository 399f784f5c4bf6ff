package com.vallevo.livestreaming.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.c.a.b.c_2;

/**
 * Supplies a c_2 from ModelConfigModule.provideDateTimeFormatter to the injection graph.
 */
public final class ModelConfigModule_ProvideDateTimeFormatterFactory implements Factory<c_2> {
   private final ModelConfigModule module;

   public ModelConfigModule_ProvideDateTimeFormatterFactory(ModelConfigModule module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public c_2 get() {
      // A null from the module fails here with a NullPointerException instead of reaching the
      // caller.
      return Preconditions.checkNotNull(this.module.provideDateTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<c_2> create(ModelConfigModule module) {
      return new ModelConfigModule_ProvideDateTimeFormatterFactory(module);
   }

   /**
    * Calls the module method directly, without the null check made in get().
    */
   public static c_2 proxyProvideDateTimeFormatter(ModelConfigModule instance) {
      return instance.provideDateTimeFormatter();
   }
}
