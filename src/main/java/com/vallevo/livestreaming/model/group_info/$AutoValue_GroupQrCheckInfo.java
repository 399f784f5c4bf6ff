/*
 * Immutable value object for a group QR check result. It holds an id, a name, a creation time and
 * two flags. The constructor rejects a null name or created_at, so equals and hashCode can call
 * methods on them directly. Equality reads the other object through its accessors, so any
 * GroupQrCheckInfo with the same five values counts as equal.
 */
package com.vallevo.livestreaming.model.group_info;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_GroupQrCheckInfo extends GroupQrCheckInfo {
    private final long id;
    private final String name;
    private final ZonedDateTime created_at;
    private final boolean is_full;
    private final boolean is_in;

    $AutoValue_GroupQrCheckInfo(
            long id,
            String name,
            ZonedDateTime created_at,
            boolean is_full,
            boolean is_in) {
        // Fields are checked in declaration order, so when both are null the exception names
        // "name".
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (created_at == null) {
            throw new NullPointerException("Null created_at");
        }
        this.created_at = created_at;
        this.is_full = is_full;
        this.is_in = is_in;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public ZonedDateTime created_at() {
        return created_at;
    }

    @Override
    public boolean is_full() {
        return is_full;
    }

    @Override
    public boolean is_in() {
        return is_in;
    }

    @Override
    public String toString() {
        return "GroupQrCheckInfo{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "created_at=" + created_at + ", "
                + "is_full=" + is_full + ", "
                + "is_in=" + is_in
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors rather than its fields, which works for
        // any subclass of GroupQrCheckInfo.
        if (o instanceof GroupQrCheckInfo) {
            GroupQrCheckInfo that = (GroupQrCheckInfo) o;
            return (this.id == that.id())
                    && (this.name.equals(that.name()))
                    && (this.created_at.equals(that.created_at()))
                    && (this.is_full == that.is_full())
                    && (this.is_in == that.is_in());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before folding in each field, so the result depends on field
        // order. The long id is folded by XORing its high and low 32 bits. Booleans contribute
        // 1231 or 1237, the same values as Boolean.hashCode.
        int h = 1;
        h *= 1000003;
        h ^= (int)((id >>> 32) ^ id);
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= created_at.hashCode();
        h *= 1000003;
        h ^= is_full ? 1231 : 1237;
        h *= 1000003;
        h ^= is_in ? 1231 : 1237;
        return h;
    }

}
