// Stand-in for SafelyAndroid by Piasy (com.github.piasy:SafelyAndroid, not served by Maven Central): builds a fragment transaction, refusing an empty tag or a tag already in use; remove(tag) removes the fragment with that tag, if any.
package com.github.piasy.safelyandroid.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

public final class SupportFragmentTransactionBuilder {

    private final FragmentManager mFragmentManager;
    private final FragmentTransaction mTransaction;

    private SupportFragmentTransactionBuilder(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        mTransaction = fragmentManager.beginTransaction();
    }

    public static SupportFragmentTransactionBuilder transaction(FragmentManager fragmentManager) {
        return new SupportFragmentTransactionBuilder(fragmentManager);
    }

    public SupportFragmentTransactionBuilder add(Fragment fragment, String tag) {
        checkNewTag(tag);
        mTransaction.add(fragment, tag);
        return this;
    }

    public SupportFragmentTransactionBuilder add(int id, Fragment fragment, String tag) {
        checkNewTag(tag);
        mTransaction.add(id, fragment, tag);
        return this;
    }

    public SupportFragmentTransactionBuilder replace(int id, Fragment fragment, String tag) {
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("tag is empty");
        }
        mTransaction.replace(id, fragment, tag);
        return this;
    }

    /** Removes the fragment with this tag, if there is one, in the same transaction. */
    public SupportFragmentTransactionBuilder remove(String tag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mTransaction.remove(fragment);
        }
        return this;
    }

    public FragmentTransaction build() {
        return mTransaction;
    }

    private void checkNewTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("tag is empty");
        }
        if (mFragmentManager.findFragmentByTag(tag) != null) {
            throw new IllegalStateException("fragment with tag " + tag + " already exists");
        }
    }
}
