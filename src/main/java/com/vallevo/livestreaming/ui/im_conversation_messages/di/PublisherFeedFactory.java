/*
 * Exposes the module's optional publisher feed as a Dagger Factory; unlike the id and flag
 * factories it performs no null check, because the binding is declared @Nullable and null passes
 * through to injection sites.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.di;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

import dagger.internal.Factory;

public final class PublisherFeedFactory implements Factory<BcPublisherFeed> {
  private final ConversationModule module;

  public PublisherFeedFactory(ConversationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  @Nullable
  public BcPublisherFeed get() {  
    BcPublisherFeed provided = module.getPublisherFeed();
    return provided;
  }

  public static Factory<BcPublisherFeed> create(ConversationModule module) {  
    return new PublisherFeedFactory(module);
  }

  /**
   * Static route to the same value that skips creating a factory.
   */
  public static BcPublisherFeed proxyProvidePublisherFeed(ConversationModule instance) {  
    return instance.getPublisherFeed();
  }
}
