/*
 * Immutable wrapper around a single int status. Two instances are equal and share a hash exactly
 * when their status values match. The accessor is package-private.
 */
package com.vallevo.livestreaming.model.group_info;

abstract class $AutoValue_PatchPayOrder extends PatchPayOrder {
    private final int status;

    $AutoValue_PatchPayOrder(
            int status) {
        this.status = status;
    }

    @Override
    int status() {
        return status;
    }

    @Override
    public String toString() {
        return "PatchPayOrder{"
                + "status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PatchPayOrder with the same status is equal, even one of another concrete class.
        if (o instanceof PatchPayOrder) {
            PatchPayOrder that = (PatchPayOrder) o;
            return (this.status == that.status());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // After the multiply the int is XORed in directly, so status 1 hashes to 1000002.
        int h = 1;
        h *= 1000003;
        h ^= status;
        return h;
    }

}
