/*
 * Immutable pair of a package id and its list of emoticons. The list must not be null, and
 * equality compares both fields.
 */
package com.vallevo.livestreaming.model.emoticon;

import java.util.List;

abstract class $AutoValue_EmotionPackage extends EmotionPackage  {
  private final long id;
  private final List<Emoticon> emoticons;

  $AutoValue_EmotionPackage(
      long id,
      List<Emoticon> emoticons) {
    this.id = id;
    // A null list is rejected, so emoticons() never returns null.
    if (emoticons == null) {
      throw new NullPointerException("Null emoticons");
    }
    this.emoticons = emoticons;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public List<Emoticon> emoticons() {
    return emoticons;
  }

  @Override
  public String toString() {
    return "EmotionPackage{"
        + "id=" + id + ", "
        + "emoticons=" + emoticons
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmotionPackage) {
      EmotionPackage that = (EmotionPackage) o;
      // List.equals compares element by element in order, so the same emoticons in a different
      // order do not match.
      return (this.id == that.id())
           && (this.emoticons.equals(that.emoticons()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= emoticons.hashCode();
    return h;
  }

}
