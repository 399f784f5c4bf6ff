package com.vallevo.livestreaming.ui.profile.other;

/**
 * Runnable that calls showSignatureLayout on the fragment, for callers that take a Runnable.
 */
final class FriendProfileRunnable implements Runnable {

    private final FriendProfileFragment fragment;

    private FriendProfileRunnable(FriendProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(FriendProfileFragment fragment) {
        return new FriendProfileRunnable(fragment);
    }

    @Override
    public void run() {
        // It holds a strong reference, so the fragment stays alive until this runnable is
        // released.
        fragment.showSignatureLayout();
    }
}
