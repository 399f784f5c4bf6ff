/*
 * Packs the four arguments of an EditUserInfoItemFragment into a Bundle and reads them back. The
 * constructor fills the Bundle, build or buildInto attach it to a fragment, and injectArguments
 * later copies each value into the fragment's fields. The keys written here and read there must
 * stay in step.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EditUserInfoItemFragmentBuilder {
    private final Bundle mArguments;

    /**
     * Keys: content holds initialValue, title holds title, type holds infoType and uid holds
     * userId.
     */
    public EditUserInfoItemFragmentBuilder(@NonNull String initialValue, @NonNull String title, int infoType, long userId) {
        mArguments = new Bundle();

        mArguments.putString("content", initialValue);
        mArguments.putString("title", title);
        mArguments.putInt("type", infoType);
        mArguments.putLong("uid", userId);
    }

    @NonNull
    public static EditUserInfoItemFragment newEditUserInfoItemFragment(@NonNull String initialValue, @NonNull String title, int infoType, long userId) {
        return new EditUserInfoItemFragmentBuilder(initialValue, title, infoType, userId).build();
    }

    /**
     * Checks keys in the order uid, content, title, type and throws IllegalStateException at the
     * first missing one, so fields read before it are already set; a key stored with a null string
     * still passes the check.
     */
    public static final void injectArguments(@NonNull EditUserInfoItemFragment target) {
        Bundle extras = target.getArguments();
        if (extras == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (extras.containsKey("uid")) {
            target.userId = extras.getLong("uid");
        } else {
            throw new IllegalStateException("required argument uid is not set");
        }
        if (extras.containsKey("content")) {
            target.initialValue = extras.getString("content");
        } else {
            throw new IllegalStateException("required argument content is not set");
        }
        if (extras.containsKey("title")) {
            target.title = extras.getString("title");
        } else {
            throw new IllegalStateException("required argument title is not set");
        }
        if (extras.containsKey("type")) {
            target.infoType = extras.getInt("type");
        } else {
            throw new IllegalStateException("required argument type is not set");
        }
    }

    @NonNull
    public EditUserInfoItemFragment build() {
        EditUserInfoItemFragment fragment = new EditUserInfoItemFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    @NonNull
    public <F extends EditUserInfoItemFragment> F buildInto(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
