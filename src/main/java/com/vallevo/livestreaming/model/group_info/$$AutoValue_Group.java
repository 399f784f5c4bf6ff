/*
 * Keeps the fifteen values of a Group in final fields that the constructor sets once, and rejects
 * null for every object field except introduction. The accessors return those fields as stored.
 * toString, equals and hashCode are all computed from the same fifteen values, so instances with
 * equal contents have equal hash codes and act as one key in a HashMap or HashSet.
 * $AutoValue_Group in this package extends this class and forwards its constructor arguments here.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

// $$AutoValue_Group.java : AutoValue 生成的类
abstract class $$AutoValue_Group extends Group {
  private final long id;
  private final String name;
  private final long owner_uid;
  private final String avatar_url;
  private final String im_group_id;
  private final ZonedDateTime updated_at;
  private final ZonedDateTime created_at;
  private final int type;
  private final int fee;
  private final int is_share_end_bc_off;
  private final int is_create_bc_off;
  private final int is_invite_off;
  private final int template_id;
  private final String template_generated_bg_url;
  private final String introduction;
  /**
   * The null checks run in parameter order, so when several object arguments are null the
   * exception names the first one reached: a null name together with a null avatar_url reports
   * "Null name". Primitive arguments are stored with no range check, so a negative fee or type is
   * accepted as is.
   */
  $$AutoValue_Group(long id, String name, long owner_uid, String avatar_url, String im_group_id, ZonedDateTime updated_at, ZonedDateTime created_at, int type, int fee, int is_share_end_bc_off, int is_create_bc_off, int is_invite_off, int template_id, String template_generated_bg_url, @Nullable String introduction) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.owner_uid = owner_uid;
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
    if (im_group_id == null) {
      throw new NullPointerException("Null im_group_id");
    }
    this.im_group_id = im_group_id;
    if (updated_at == null) {
      throw new NullPointerException("Null updated_at");
    }
    this.updated_at = updated_at;
    if (created_at == null) {
      throw new NullPointerException("Null created_at");
    }
    this.created_at = created_at;
    this.type = type;
    this.fee = fee;
    this.is_share_end_bc_off = is_share_end_bc_off;
    this.is_create_bc_off = is_create_bc_off;
    this.is_invite_off = is_invite_off;
    this.template_id = template_id;
    if (template_generated_bg_url == null) {
      throw new NullPointerException("Null template_generated_bg_url");
    }
    this.template_generated_bg_url = template_generated_bg_url;
    // introduction is the only object field that may be null, and equals, hashCode and toString
    // each handle that case separately.
    this.introduction = introduction;
  }

  @Override
  public long id() {
    return id;
  }

  @NonNull
  @Override
  public String name() {
    return name;
  }

  @Override
  public long owner_uid() {
    return owner_uid;
  }

  @NonNull
  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @NonNull
  @Override
  public String im_group_id() {
    return im_group_id;
  }

  @NonNull
  @Override
  public ZonedDateTime updated_at() {
    return updated_at;
  }

  @NonNull
  @Override
  public ZonedDateTime created_at() {
    return created_at;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public int fee() {
    return fee;
  }

  @Override
  public int is_share_end_bc_off() {
    return is_share_end_bc_off;
  }

  @Override
  public int is_create_bc_off() {
    return is_create_bc_off;
  }

  @Override
  public int is_invite_off() {
    return is_invite_off;
  }

  @Override
  public int template_id() {
    return template_id;
  }

  @NonNull
  @Override
  public String template_generated_bg_url() {
    return template_generated_bg_url;
  }

  @Nullable
  @Override
  public String introduction() {
    return introduction;
  }

  @Override
  public String toString() {
    // Values are joined by string concatenation, so a null introduction prints as
    // "introduction=null" and each ZonedDateTime prints through its own toString.
    return "Group{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "owner_uid=" + owner_uid + ", "
         + "avatar_url=" + avatar_url + ", "
         + "im_group_id=" + im_group_id + ", "
         + "updated_at=" + updated_at + ", "
         + "created_at=" + created_at + ", "
         + "type=" + type + ", "
         + "fee=" + fee + ", "
         + "is_share_end_bc_off=" + is_share_end_bc_off + ", "
         + "is_create_bc_off=" + is_create_bc_off + ", "
         + "is_invite_off=" + is_invite_off + ", "
         + "template_id=" + template_id + ", "
         + "template_generated_bg_url=" + template_generated_bg_url + ", "
         + "introduction=" + introduction
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against Group rather than this class, and the other side is read through its
    // accessors, so any Group implementation holding the same values compares equal. A null o
    // fails instanceof, and the method returns false.
    if (o instanceof Group) {
      Group that = (Group) o;
      // Longs and ints compare with ==, strings and ZonedDateTime values with equals; introduction is equal
      // when both are null or both equal.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.owner_uid == that.owner_uid())
           && (this.avatar_url.equals(that.avatar_url()))
           && (this.im_group_id.equals(that.im_group_id()))
           && (this.updated_at.equals(that.updated_at()))
           && (this.created_at.equals(that.created_at()))
           && (this.type == that.type())
           && (this.fee == that.fee())
           && (this.is_share_end_bc_off == that.is_share_end_bc_off())
           && (this.is_create_bc_off == that.is_create_bc_off())
           && (this.is_invite_off == that.is_invite_off())
           && (this.template_id == that.template_id())
           && (this.template_generated_bg_url.equals(that.template_generated_bg_url()))
           && ((this.introduction == null) ? (that.introduction() == null) : this.introduction.equals(that.introduction()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field, in declaration
    // order, and int overflow wraps silently. For id 5 the first steps give 1 * 1000003 = 1000003,
    // then 1000003 ^ 5 = 1000006. Reordering the steps changes every hash code.
    int h = 1;
    h *= 1000003;
    // A long is folded to 32 bits by XORing its high half into its low half, and the compound ^=
    // then narrows the result to int.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (owner_uid >>> 32) ^ owner_uid;
    h *= 1000003;
    h ^= avatar_url.hashCode();
    h *= 1000003;
    h ^= im_group_id.hashCode();
    h *= 1000003;
    h ^= updated_at.hashCode();
    h *= 1000003;
    h ^= created_at.hashCode();
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= fee;
    h *= 1000003;
    h ^= is_share_end_bc_off;
    h *= 1000003;
    h ^= is_create_bc_off;
    h *= 1000003;
    h ^= is_invite_off;
    h *= 1000003;
    h ^= template_id;
    h *= 1000003;
    h ^= template_generated_bg_url.hashCode();
    h *= 1000003;
    // A null introduction contributes 0, which matches equals treating two nulls as equal.
    h ^= (introduction == null) ? 0 : introduction.hashCode();
    return h;
  }

}
