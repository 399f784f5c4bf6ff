/*
 * Holds one money record as an immutable value. The constructor stores seven fields and rejects a
 * null timestamp or user. The accessors return the stored fields unchanged. equals, hashCode and
 * toString are built from all seven fields, so two records with equal fields act as the same key
 * in hash-based collections.
 */
package com.vallevo.livestreaming.model.legacy.user.money;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_MoneyRecord extends MoneyRecord {

  private final long id;
  private final long uid;
  private final long participant_uid;
  private final int type;
  private final int amount;
  private final ZonedDateTime created_at;
  private final MoneyRecordUser user;

  $$AutoValue_MoneyRecord(
      long id,
      long uid,
      long participant_uid,
      int type,
      int amount,
      ZonedDateTime created_at,
      MoneyRecordUser user) {
    this.id = id;
    this.uid = uid;
    this.participant_uid = participant_uid;
    this.type = type;
    this.amount = amount;
    // created_at and user are checked here because equals and hashCode call methods on them with
    // no null guard. A null would otherwise fail later, far from where it was passed in.
    if (created_at == null) {
      throw new NullPointerException("Null created_at");
    }
    this.created_at = created_at;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public long participant_uid() {
    return participant_uid;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public int amount() {
    return amount;
  }

  @Override
  public ZonedDateTime created_at() {
    return created_at;
  }

  @Override
  public MoneyRecordUser user() {
    return user;
  }

  @Override
  public String toString() {
    return "MoneyRecord{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "participant_uid=" + participant_uid + ", "
        + "type=" + type + ", "
        + "amount=" + amount + ", "
        + "created_at=" + created_at + ", "
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MoneyRecord can compare equal to this one, not only this class, because the other
    // object's fields are read through its accessors.
    if (o instanceof MoneyRecord) {
      MoneyRecord that = (MoneyRecord) o;
      return (this.id == that.id())
           && (this.uid == that.uid())
           && (this.participant_uid == that.participant_uid())
           && (this.type == that.type())
           && (this.amount == that.amount())
           && (this.created_at.equals(that.created_at()))
           && (this.user.equals(that.user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1, and each field is mixed in by multiplying by 1000003 and then XOR-ing. Each
    // long is folded by XOR-ing its upper 32 bits onto the lower ones, and the compound ^= keeps
    // only the low 32 bits. For example, id 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, which
    // contributes 3.
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= (participant_uid >>> 32) ^ participant_uid;
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= amount;
    h *= 1000003;
    h ^= created_at.hashCode();
    h *= 1000003;
    h ^= user.hashCode();
    return h;
  }

}
