/*
 * Immutable pair of group blocking flags, one for group chat and one for group broadcasts. Two
 * instances, or any GroupSetting, with matching flags are equal and hash alike.
 */
package com.vallevo.livestreaming.model.group_info;

abstract class $AutoValue_GroupSetting extends GroupSetting {
    private final boolean has_block_group_chat;
    private final boolean has_block_group_bc;

    $AutoValue_GroupSetting(
            boolean has_block_group_chat,
            boolean has_block_group_bc) {
        this.has_block_group_chat = has_block_group_chat;
        this.has_block_group_bc = has_block_group_bc;
    }

    @Override
    public boolean has_block_group_chat() {
        return has_block_group_chat;
    }

    @Override
    public boolean has_block_group_bc() {
        return has_block_group_bc;
    }

    @Override
    public String toString() {
        return "GroupSetting{"
                + "has_block_group_chat=" + has_block_group_chat + ", "
                + "has_block_group_bc=" + has_block_group_bc
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through its accessors, so a different GroupSetting subclass can
        // compare equal.
        if (o instanceof GroupSetting) {
            GroupSetting that = (GroupSetting) o;
            return (this.has_block_group_chat == that.has_block_group_chat())
                    && (this.has_block_group_bc == that.has_block_group_bc());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fields are folded in declaration order, each true flag adding 1231 and each false
        // flag 1237, so swapping the two flags changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= has_block_group_chat ? 1231 : 1237;
        h *= 1000003;
        h ^= has_block_group_bc ? 1231 : 1237;
        return h;
    }

}
