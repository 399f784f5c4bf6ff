package com.vallevo.livestreaming.ui.room.live.publish;

import android.os.Bundle;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

/**
 * Same argument keys and rules as the LivePublishFragment2 binder, but for LivePublishFragment,
 * and the two must change together.
 */
public final class LivePublishFragmentAutoBundle {
    public static FragmentBuilder createFragmentBuilder(BcPublisherFeed xmFeed, boolean xmIsNotTransferLive, boolean xmIsNewCreateLive, String xmConversationId, boolean xmShowConnectionAnimation) {
        return new FragmentBuilder(xmFeed, xmIsNotTransferLive, xmIsNewCreateLive, xmConversationId, xmShowConnectionAnimation);
    }

    /**
     * Bind the fragments arguments to it's fields.
     *
     * @param target
     * 		A fragment with arguments to be bound.
     */
    public static void bind(LivePublishFragment target) {
        // Throws a NullPointerException when the fragment has no arguments, because the bundle is
        // used without a null check.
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
    public static void bind(LivePublishFragment target, Bundle bundle) {
        // The presence check matters because missing booleans would otherwise read back as false.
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
        // Only the presence of the key is checked, so a key stored with a null value still yields
        // a null conversation id.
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
    public static void pack(LivePublishFragment source, Bundle bundle) {
        // The two reference fields must be non-null, so that whatever pack writes also satisfies
        // bind.
        if (source.mFeed==null){
            throw new IllegalStateException("mFeed must not be null.");
        }
        bundle.putParcelable("mFeed", source.mFeed);
        bundle.putBoolean("mIsNotTransferLive", source.mIsNotTransferLive);
        bundle.putBoolean("mIsNewCreateLive", source.mIsNewCreateLive);
        if (source.mConversationId==null){
            throw new IllegalStateException("mConversationId must not be null.");
        }
        bundle.putString("mConversationId", source.mConversationId);
        bundle.putBoolean("mShowConnectionAnimation", source.mShowConnectionAnimation);
    }

    /**
     * The constructor does not validate its inputs, so null values are only caught by pack.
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
        public LivePublishFragment build() {
            LivePublishFragment fragment = new LivePublishFragment();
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
        public LivePublishFragment build(LivePublishFragment fragment) {
            // Overwrites the arguments of the given fragment and returns that same instance.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
