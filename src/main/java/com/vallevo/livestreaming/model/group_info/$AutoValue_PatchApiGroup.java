/*
 * Immutable holder for six nullable group patch values. The constructor stores them and each
 * accessor returns its field unchanged. equals, hashCode and toString all read the same six fields
 * in the same order, so holders with equal fields behave as one key in hash-based collections.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

/**
 * Patch parameters in which every field may be null; a null field is left out of the request.
 */
abstract class $AutoValue_PatchApiGroup extends PatchApiGroup {
  /**
   * All six fields are final and set only in the constructor, so an instance never changes after
   * it is built.
   */
  private final String name;
  private final Integer is_share_end_bc_off;
  private final Integer is_create_bc_off;
  private final Integer is_invite_off;
  private final Integer template_id;
  private final String template_generated_bg_url;

  $AutoValue_PatchApiGroup(
      @Nullable String name,
      @Nullable Integer is_share_end_bc_off,
      @Nullable Integer is_create_bc_off,
      @Nullable Integer is_invite_off,
      @Nullable Integer template_id,
      @Nullable String template_generated_bg_url) {
    this.name = name;
    this.is_share_end_bc_off = is_share_end_bc_off;
    this.is_create_bc_off = is_create_bc_off;
    this.is_invite_off = is_invite_off;
    this.template_id = template_id;
    this.template_generated_bg_url = template_generated_bg_url;
  }

  @Nullable
  @Override
  String name() {
    return name;
  }

  @Nullable
  @Override
  Integer is_share_end_bc_off() {
    return is_share_end_bc_off;
  }

  @Nullable
  @Override
  Integer is_create_bc_off() {
    return is_create_bc_off;
  }

  @Nullable
  @Override
  Integer is_invite_off() {
    return is_invite_off;
  }

  @Nullable
  @Override
  Integer template_id() {
    return template_id;
  }

  @Nullable
  @Override
  String template_generated_bg_url() {
    return template_generated_bg_url;
  }

  @Override
  public String toString() {
    // A null field prints as null; for example, a holder with only name set prints name=X followed
    // by five entries equal to null.
    return "PatchApiGroup{"
        + "name=" + name + ", "
        + "is_share_end_bc_off=" + is_share_end_bc_off + ", "
        + "is_create_bc_off=" + is_create_bc_off + ", "
        + "is_invite_off=" + is_invite_off + ", "
        + "template_id=" + template_id + ", "
        + "template_generated_bg_url=" + template_generated_bg_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against PatchApiGroup, not this class, and the other side is read through its
    // accessors, so any PatchApiGroup with the same six values counts as equal.
    if (o instanceof PatchApiGroup) {
      PatchApiGroup that = (PatchApiGroup) o;
      // A pair of fields matches when both are null or when equals holds. Integer.equals compares
      // values, so two separate Integer objects holding 1 match, while null and 0 do not.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.is_share_end_bc_off == null) ? (that.is_share_end_bc_off() == null) : this.is_share_end_bc_off.equals(that.is_share_end_bc_off()))
           && ((this.is_create_bc_off == null) ? (that.is_create_bc_off() == null) : this.is_create_bc_off.equals(that.is_create_bc_off()))
           && ((this.is_invite_off == null) ? (that.is_invite_off() == null) : this.is_invite_off.equals(that.is_invite_off()))
           && ((this.template_id == null) ? (that.template_id() == null) : this.template_id.equals(that.template_id()))
           && ((this.template_generated_bg_url == null) ? (that.template_generated_bg_url() == null) : this.template_generated_bg_url.equals(that.template_generated_bg_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in the
    // field's hash, with a null contributing 0. An all-null holder therefore hashes to 1000003 to
    // the sixth power, wrapped to 32 bits.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (is_share_end_bc_off == null) ? 0 : this.is_share_end_bc_off.hashCode();
    h *= 1000003;
    h ^= (is_create_bc_off == null) ? 0 : this.is_create_bc_off.hashCode();
    h *= 1000003;
    h ^= (is_invite_off == null) ? 0 : this.is_invite_off.hashCode();
    h *= 1000003;
    h ^= (template_id == null) ? 0 : this.template_id.hashCode();
    h *= 1000003;
    h ^= (template_generated_bg_url == null) ? 0 : this.template_generated_bg_url.hashCode();
    return h;
  }

}
