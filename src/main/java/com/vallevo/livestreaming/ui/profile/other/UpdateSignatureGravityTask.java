/*
 * Runnable built through create that holds a NonFriendProfileFragment and, when run, calls its
 * showSignatureLayout, the same call ShowSignatureLayoutTask makes.
 */
package com.vallevo.livestreaming.ui.profile.other;

final class UpdateSignatureGravityTask implements Runnable {
    private final NonFriendProfileFragment fragment;

    private UpdateSignatureGravityTask(NonFriendProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(NonFriendProfileFragment fragment) {
        return new UpdateSignatureGravityTask(fragment);
    }

    @Override
    public void run() {
        fragment.showSignatureLayout();
    }
}
