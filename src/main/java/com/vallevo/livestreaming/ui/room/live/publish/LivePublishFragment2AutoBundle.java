package com.vallevo.livestreaming.ui.room.live.publish;

import android.os.Bundle;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

/**
 * Stores the five fragment arguments of LivePublishFragment2 under keys that match its field
 * names.
 */
public final class LivePublishFragment2AutoBundle {
    /**
     * All five values are required, because bind throws when any of their keys is missing from the
     * arguments.
     */
    public static FragmentBuilder createFragmentBuilder(BcPublisherFeed xmFeed, boolean xmIsNotTransferLive, boolean xmIsNewCreateLive, String xmConversationId, boolean xmShowConnectionAnimation) {
        return new FragmentBuilder(xmFeed, xmIsNotTransferLive, xmIsNewCreateLive, xmConversationId, xmShowConnectionAnimation);
    }

    /**
     * Bind the fragments arguments to it's fields.
     *
     * @param target
     * 		A fragment with arguments to be bound.
     */
    public static void bind(LivePublishFragment2 target) {
        // Throws a NullPointerException if the fragment was created without arguments, because the
        // bundle is read without a null check.
        bind(target, target.getArguments());
    }

    /**
     * Bind the given <code>bundle</code> to the target's fields.
     *
     * @param target
     * 		The object to bind the arguments to.
     * @param bundle
     * 		A bundle with arguments.
     */
    public static void bind(LivePublishFragment2 target, Bundle bundle) {
        // Each key is checked before it is read, because getBoolean would quietly return false for
        // a missing key and hide the omission.
        if (!bundle.containsKey("mFeed")) {
        throw new IllegalStateException("mFeed is required, but not found in the bundle.");
        }
        target.mFeed = ((BcPublisherFeed)bundle.getParcelable("mFeed"));
        if (!bundle.containsKey("mIsNotTransferLive")) {
        throw new IllegalStateException("mIsNotTransferLive is required, but not found in the bundle.");
        }
        target.mIsNotTransferLive = ((boolean)bundle.getBoolean("mIsNotTransferLive"));
        if (!bundle.containsKey("mIsNewCreateLive")) {
        throw new IllegalStateException("mIsNewCreateLive is required, but not found in the bundle.");
        }
        target.mIsNewCreateLive = ((boolean)bundle.getBoolean("mIsNewCreateLive"));
        if (!bundle.containsKey("mConversationId")) {
        throw new IllegalStateException("mConversationId is required, but not found in the bundle.");
        }
        // A key that is present but mapped to null passes the check, so mConversationId can still
        // end up null here.
        target.mConversationId = ((String)bundle.getString("mConversationId"));
        if (!bundle.containsKey("mShowConnectionAnimation")) {
        throw new IllegalStateException("mShowConnectionAnimation is required, but not found in the bundle.");
        }
        target.mShowConnectionAnimation = ((boolean)bundle.getBoolean("mShowConnectionAnimation"));
    }

    /**
     * Pack the fields into the given <code>bundle</code>.
     *
     * @param source
     * 		A fragment instance with fields to be packed.
     * @param bundle
     * 		A bundle used to pack the arguments.
     */
    public static void pack(LivePublishFragment2 source, Bundle bundle) {
        // The feed and conversation id are refused when null so that a later bind never reads back
        // a missing value.
        if (source.mFeed==null){
            throw new IllegalStateException("mFeed must not be null.");
        }
        bundle.putParcelable("mFeed", source.mFeed);
        // Primitive booleans cannot be null, so they are written without any check.
        bundle.putBoolean("mIsNotTransferLive", source.mIsNotTransferLive);
        bundle.putBoolean("mIsNewCreateLive", source.mIsNewCreateLive);
        if (source.mConversationId==null){
            throw new IllegalStateException("mConversationId must not be null.");
        }
        bundle.putString("mConversationId", source.mConversationId);
        bundle.putBoolean("mShowConnectionAnimation", source.mShowConnectionAnimation);
    }

    /**
     * The builder does not check for nulls, so a null feed or conversation id only fails later, in
     * pack.
     */
    public static final class FragmentBuilder {
        final Bundle bundle;

        public FragmentBuilder(BcPublisherFeed xmFeed, boolean xmIsNotTransferLive, boolean xmIsNewCreateLive, String xmConversationId, boolean xmShowConnectionAnimation) {
            bundle = new Bundle();
            bundle.putParcelable("mFeed", xmFeed);
            bundle.putBoolean("mIsNotTransferLive", xmIsNotTransferLive);
            bundle.putBoolean("mIsNewCreateLive", xmIsNewCreateLive);
            bundle.putString("mConversationId", xmConversationId);
            bundle.putBoolean("mShowConnectionAnimation", xmShowConnectionAnimation);
        }

        /**
         * Get the built fragment with it's <code>arguments</code> set.
         *
         * @return The built fragment with it's <code>arguments</code> set.
         */
        public LivePublishFragment2 build() {
            LivePublishFragment2 fragment = new LivePublishFragment2();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Set the built <code>arguments</code> to the given fragment.
         *
         * @param fragment
         * 		A fragment where the build <code>arguments</code> should be added.
         * @return The passed fragment where the build <code>arguments</code> was added.
         */
        public LivePublishFragment2 build(LivePublishFragment2 fragment) {
            // Replaces any arguments the fragment already had, and Android rejects this once the
            // fragment's state has been saved.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
