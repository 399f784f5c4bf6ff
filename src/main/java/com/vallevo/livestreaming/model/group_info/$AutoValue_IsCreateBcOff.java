/*
 * Immutable wrapper around a single int, is_create_bc_off. Equality and hashing depend only on
 * that int, and it can be read only from inside this package.
 */
package com.vallevo.livestreaming.model.group_info;

abstract class $AutoValue_IsCreateBcOff extends IsCreateBcOff {
    private final int is_create_bc_off;

    $AutoValue_IsCreateBcOff(
            int is_create_bc_off) {
        this.is_create_bc_off = is_create_bc_off;
    }

    @Override
    int is_create_bc_off() {
        return is_create_bc_off;
    }

    @Override
    public String toString() {
        return "IsCreateBcOff{"
                + "is_create_bc_off=" + is_create_bc_off
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any IsCreateBcOff holding the same int is equal, whatever its concrete class.
        if (o instanceof IsCreateBcOff) {
            IsCreateBcOff that = (IsCreateBcOff) o;
            return (this.is_create_bc_off == that.is_create_bc_off());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and multiplies by 1000003, then XORs the raw int. For example, 0 hashes to
        // 1000003 and 1 to 1000002.
        int h = 1;
        h *= 1000003;
        h ^= is_create_bc_off;
        return h;
    }

}
