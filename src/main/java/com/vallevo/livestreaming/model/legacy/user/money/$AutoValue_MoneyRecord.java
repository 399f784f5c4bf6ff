/*
 * Adds the withUser copy on top of the value holder, so a record can be rebuilt with another user
 * while its other six fields stay the same.
 */
package com.vallevo.livestreaming.model.legacy.user.money;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_MoneyRecord extends $$AutoValue_MoneyRecord {

  $AutoValue_MoneyRecord(
    long id,
    long uid,
    long participant_uid,
    int type,
    int amount,
    ZonedDateTime created_at,
    MoneyRecordUser user) {
    super(id, uid, participant_uid, type, amount, created_at, user);
  }

  /**
   * Returns a new instance and leaves the receiver unchanged. A null user throws from the
   * constructor.
   */
  @Override
  public final MoneyRecord withUser(MoneyRecordUser user) {
      return new AutoValue_MoneyRecord(id(), uid(), participant_uid(), type(), amount(), created_at(), user);
  }
}
