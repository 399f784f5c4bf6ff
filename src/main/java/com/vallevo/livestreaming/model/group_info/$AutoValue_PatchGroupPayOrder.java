/*
 * Immutable holder for a single int status, with equals, hashCode and toString built from that one
 * value.
 */
package com.vallevo.livestreaming.model.group_info;

abstract class $AutoValue_PatchGroupPayOrder extends PatchGroupPayOrder {
    private final int status;

    $AutoValue_PatchGroupPayOrder(
            int status) {
        this.status = status;
    }

    @Override
    int status() {
        return status;
    }

    @Override
    public String toString() {
        return "PatchGroupPayOrder{"
                + "status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PatchGroupPayOrder) {
            PatchGroupPayOrder that = (PatchGroupPayOrder) o;
            // The status is compared as a primitive, so there is no null case; any
            // PatchGroupPayOrder with the same status is equal.
            return (this.status == that.status());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For status 2, h becomes 1000003 after the multiply, then 1000003 ^ 2 = 1000001.
        int h = 1;
        h *= 1000003;
        h ^= status;
        return h;
    }

}
