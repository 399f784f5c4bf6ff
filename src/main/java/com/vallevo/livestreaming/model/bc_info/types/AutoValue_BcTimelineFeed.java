/*
 * Holds a watcher feed, an inviter uid and an optional inviter name, and compares, hashes and
 * prints them by value. bc is required and checked in the constructor, so equals and hashCode can
 * dereference it directly, while invite_username may be null and is handled explicitly in each
 * method.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

final class AutoValue_BcTimelineFeed extends BcTimelineFeed {

    private final BcWatcherFeed bc;
    private final long invite_uid;
    private final String invite_username;

    AutoValue_BcTimelineFeed(
            final BcWatcherFeed bc,
            final long invite_uid,
            @Nullable final String invite_username) {
        if (bc == null) {
            throw new NullPointerException("Null bc");
        }
        this.bc = bc;
        this.invite_uid = invite_uid;
        this.invite_username = invite_username;
    }

    @Override
    public BcWatcherFeed bc() {
        return this.bc;
    }

    @Override
    public long invite_uid() {
        return this.invite_uid;
    }

    @Nullable
    @Override
    public String invite_username() {
        return this.invite_username;
    }

    @Override
    public String toString() {
        return "BcTimelineFeed{"
                + "bc=" + bc + ", "
                + "invite_uid=" + invite_uid + ", "
                + "invite_username=" + invite_username
                + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any BcTimelineFeed implementation can compare equal, because the other object's fields
        // are read through its accessors rather than its fields.
        if (o instanceof BcTimelineFeed) {
            BcTimelineFeed that = (BcTimelineFeed) o;
            return (this.bc.equals(that.bc()))
                    && (this.invite_uid == that.invite_uid())
                    && ((this.invite_username == null) ? (that.invite_username() == null) : this.invite_username.equals(that.invite_username()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.bc.hashCode();
        h *= 1000003;
        // Folds the long into the int hash by XORing its high and low halves; the compound
        // assignment then keeps only the low 32 bits. For example, invite_uid 5 contributes 5, and
        // 2^32 contributes 1.
        h ^= (this.invite_uid >>> 32) ^ this.invite_uid;
        h *= 1000003;
        h ^= (this.invite_username == null) ? 0 : this.invite_username.hashCode();
        return h;
    }

}
