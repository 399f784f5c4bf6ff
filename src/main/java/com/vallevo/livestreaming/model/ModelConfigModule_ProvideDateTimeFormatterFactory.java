/*
 * Bridges the injection graph to ModelConfigModule's formatter provider. get() calls
 * provideDateTimeFormatter on the held module and rejects a null result. create builds the
 * factory, and the static proxy calls the module directly without the null check.
 */
package com.vallevo.livestreaming.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Supplies a DateTimeFormatter from ModelConfigModule.provideDateTimeFormatter to the injection graph.
 */
public final class ModelConfigModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
   private final ModelConfigModule module;

   public ModelConfigModule_ProvideDateTimeFormatterFactory(ModelConfigModule module) {
      assert module != null;

      this.module = module;
   }

   @Override
   public DateTimeFormatter get() {
      // Nothing is cached here, so each get asks the module again.
      return Preconditions.checkNotNull(this.module.provideDateTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<DateTimeFormatter> create(ModelConfigModule module) {
      return new ModelConfigModule_ProvideDateTimeFormatterFactory(module);
   }

   public static DateTimeFormatter proxyProvideDateTimeFormatter(ModelConfigModule instance) {
      return instance.provideDateTimeFormatter();
   }
}
