/*
 * Moves the activity's launch arguments between Intents, Bundles and the activity's fields under
 * fixed string keys that match the field names. IntentBuilder writes the two required values up
 * front and the optional ones through setters. bind reads the values back, throws
 * IllegalStateException when mConversationId or mIsGroupChat is missing, and leaves an absent
 * optional field at its declared default. pack writes the fields into a Bundle under the same
 * keys.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

/**
 * Auto bundle for Intent and Bundle.
 */
public final class IMConversationMessagesActivityAutoBundle {
  public static IntentBuilder createIntentBuilder(String aConversationId, boolean aIsGroupChat) {
    return new IntentBuilder(aConversationId, aIsGroupChat);
  }

  /**
   * An Intent without extras is skipped entirely, so the required-key checks never run and every
   * field keeps its default, including a null mConversationId.
   */
  public static void bind(IMConversationMessagesActivity target, Intent source) {
    if(source.getExtras() != null) {
      bind(target, source.getExtras());
    }
  }

  public static void bind(IMConversationMessagesActivity target, Bundle data) {
      // These keys must match IntentBuilder and pack exactly; a mismatched optional key is
      // silently ignored, and a mismatched required key throws.
      if (data.containsKey("mConversationId")) {
          target.mConversationId = data.getString("mConversationId");
      } else {
          throw new IllegalStateException("mConversationId is required, but not found in the bundle.");
      }

      if (data.containsKey("mIsGroupChat")) {
          target.mIsGroupChat = data.getBoolean("mIsGroupChat");
      } else {
          throw new IllegalStateException("mIsGroupChat is required, but not found in the bundle.");
      }
      if (data.containsKey("introduction")) {
          target.introduction = data.getString("introduction");
      }
      if (data.containsKey("mNeedCheckLiveWhenBoot")) {
          target.mNeedCheckLiveWhenBoot = data.getBoolean("mNeedCheckLiveWhenBoot");
      }

    if (data.containsKey("mPublishingFeed")) {
        // The Parcelable is cast directly, so a value of another type under this key throws
        // ClassCastException.
        target.mPublishingFeed = (BcPublisherFeed) data.getParcelable("mPublishingFeed");
    }

      if (data.containsKey("mMemberCount")) {
          target.mMemberCount = data.getInt("mMemberCount");
      }

  }

  public static void pack(IMConversationMessagesActivity source, Bundle target) {
    // Only the conversation id is checked. A null introduction or feed is left out, so a later
    // bind keeps the target's defaults for them.
    if (source.mConversationId == null) {
      throw new IllegalStateException("mConversationId must not be null.");
    }

    target.putString("mConversationId", source.mConversationId);

    // Primitives are always written, so a packed Bundle carries mMemberCount even when it is the
    // -1 default.
    target.putBoolean("mIsGroupChat", source.mIsGroupChat);
    if (source.introduction != null) {
        target.putString("introduction", source.introduction);
    }
    target.putBoolean("mNeedCheckLiveWhenBoot", source.mNeedCheckLiveWhenBoot);

      if (source.mPublishingFeed != null) {
          target.putParcelable("mPublishingFeed", source.mPublishingFeed);
      }
    target.putInt("mMemberCount", source.mMemberCount);

  }

  public static final class IntentBuilder {
    final Bundle bundler;

    public IntentBuilder(String aConversationId, boolean aIsGroupChat) {
      bundler = new Bundle();
      // No null check here: a null id still creates the key, so bind accepts it and sets the field
      // to null.
      bundler.putString("mConversationId", aConversationId);
      bundler.putBoolean("mIsGroupChat", aIsGroupChat);
    }

      public IntentBuilder setIntroduction(String introduction) {
          // Null is skipped so that the activity keeps its own default; setPublishingFeed does the
          // same for the feed.
          if (introduction != null) {
              bundler.putString("introduction", introduction);
          }
          return this;
      }

    public IntentBuilder setNeedCheckLiveWhenBoot(boolean aNeedCheckLiveWhenBoot) {
      bundler.putBoolean("mNeedCheckLiveWhenBoot", aNeedCheckLiveWhenBoot);
      return this;
    }

      public IntentBuilder setPublishingFeed(BcPublisherFeed aPublishingFeed) {
          if (aPublishingFeed != null) {
              bundler.putParcelable("mPublishingFeed", aPublishingFeed);
          }
          return this;
      }

      /**
       * If this is never called, mMemberCount stays at -1 on the activity.
       */
      public IntentBuilder setMemberCount(int aMemberCount) {
          bundler.putInt("mMemberCount", aMemberCount);
          return this;
      }

    public Intent createIntent(Context context) {
      Intent intent = new Intent(context, IMConversationMessagesActivity.class);
      intent.putExtras(bundler);
      return intent;
    }

    /**
     * Adds the extras to an Intent the caller made, and leaves its target component as the caller
     * set it.
     */
    public Intent fillIntent(Intent intent) {
      intent.putExtras(bundler);
      return intent;
    }
  }
}
