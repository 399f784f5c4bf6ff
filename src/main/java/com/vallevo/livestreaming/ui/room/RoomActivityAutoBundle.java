/*
 * Carries RoomActivity's launch arguments in a Bundle keyed by the field names. IntentBuilder
 * writes them into an Intent, bind copies them back onto the activity's fields, and pack writes
 * the current field values out. Null objects are never written, and a missing key leaves its field
 * untouched. So an absent feed stays null and an absent stream id stays 0.
 */
package com.vallevo.livestreaming.ui.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;

public final class RoomActivityAutoBundle {
  public  static IntentBuilder createIntentBuilder() {
    return new IntentBuilder();
  }

  /**
   * Does nothing when the intent has no extras.
   */
  public static void bind(RoomActivity target, Intent source) {
    if (source.getExtras() != null) {
      bind(target, source.getExtras());
    }
  }

  /**
   * Only keys that are present are copied. The Parcelable casts expect the stored objects to be
   * the two feed types.
   */
  public static void bind(RoomActivity target, Bundle source) {
    if (source.containsKey("mBcWatcherFeed")) {
      target.mBcWatcherFeed = (com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed) source.getParcelable("mBcWatcherFeed");
    }
    if (source.containsKey("mBcPublisherFeed")) {
      target.mBcPublisherFeed = (com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed) source.getParcelable("mBcPublisherFeed");
    }
    if (source.containsKey("mConversationId")) {
      target.mConversationId = (java.lang.String) source.getString("mConversationId");
    }
    if (source.containsKey("mIsNewCreateLive")) {
      target.mIsNewCreateLive = (boolean) source.getBoolean("mIsNewCreateLive");
    }
    if (source.containsKey("mPlayStreamId")) {
      target.mPlayStreamId = (int) source.getInt("mPlayStreamId");
    }
  }

  /**
   * Object fields are written only when non-null, but the boolean and the int are always written.
   * A bundle from pack therefore always holds mPlayStreamId, even when it is 0.
   */
  public static void pack(RoomActivity source, Bundle target) {
    if (source.mBcWatcherFeed != null) {
      target.putParcelable("mBcWatcherFeed", (android.os.Parcelable) source.mBcWatcherFeed);
    }
    if (source.mBcPublisherFeed != null) {
      target.putParcelable("mBcPublisherFeed", (android.os.Parcelable) source.mBcPublisherFeed);
    }
    if (source.mConversationId != null) {
      target.putString("mConversationId", source.mConversationId);
    }
    target.putBoolean("mIsNewCreateLive", source.mIsNewCreateLive);
    target.putInt("mPlayStreamId", source.mPlayStreamId);
  }

  public static final class IntentBuilder {
    /**
     * Collects extras until build or putExtrasInto copies them into an intent.
     */
    final Bundle extras = new Bundle();

    /**
     * A null value is skipped and leaves the key absent. The same holds for publisherFeed and
     * conversationId.
     */
    public IntentBuilder watcherFeed(BcWatcherFeed value) {
      if (value != null) {
        extras.putParcelable("mBcWatcherFeed", (android.os.Parcelable) value);
      }
      return this;
    }

    public IntentBuilder publisherFeed(BcPublisherFeed value) {
      if (value != null) {
        extras.putParcelable("mBcPublisherFeed", (android.os.Parcelable) value);
      }
      return this;
    }

    public IntentBuilder conversationId(String value) {
      if (value != null) {
        extras.putString("mConversationId", value);
      }
      return this;
    }

    public IntentBuilder newCreateLive(boolean value) {
      extras.putBoolean("mIsNewCreateLive", value);
      return this;
    }

    public IntentBuilder playStreamId(int value) {
      extras.putInt("mPlayStreamId", value);
      return this;
    }

    public Intent build(Context context) {
      Intent intent = new Intent(context, RoomActivity.class);
      intent.putExtras(extras);
      return intent;
    }

    /**
     * Put extras into existent Intent
     */
    public Intent putExtrasInto(Intent intent) {
      intent.putExtras(extras);
      return intent;
    }
  }
}
