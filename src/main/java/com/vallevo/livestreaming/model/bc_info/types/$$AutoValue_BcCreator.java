/*
 * Immutable value holding a creator's uid, name and avatar, with equality, hashing and a readable
 * string form built from all three values.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_BcCreator extends BcCreator {

  private final long uid;
  private final String name;
  private final String avatar;

  /**
   * Rejects a null name or avatar here, so equals and hashCode can call methods on them without
   * null checks; uid is a primitive and needs no check.
   */
  $$AutoValue_BcCreator(
      long uid,
      String name,
      String avatar) {
    this.uid = uid;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (avatar == null) {
      throw new NullPointerException("Null avatar");
    }
    this.avatar = avatar;
  }

  @Override
  public long uid() {
    return uid;
  }

  /**
   * Annotates name() with the serialized key "username", and avatar() below with "avatar_url", so
   * those keys differ from the accessor names.
   */
  @SerializedName("username")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("avatar_url")
  @Override
  public String avatar() {
    return avatar;
  }

  @Override
  public String toString() {
    return "BcCreator{"
        + "uid=" + uid + ", "
        + "name=" + name + ", "
        + "avatar=" + avatar
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BcCreator) {
      BcCreator that = (BcCreator) o;
      return (this.uid == that.uid())
           && (this.name.equals(that.name()))
           && (this.avatar.equals(that.avatar()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the high 32 bits of uid into the low ones before ^= narrows the result to int. For
    // example, uid 0x100000002 gives 1 ^ 0x100000002, whose low 32 bits are 3.
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= avatar.hashCode();
    return h;
  }

}
