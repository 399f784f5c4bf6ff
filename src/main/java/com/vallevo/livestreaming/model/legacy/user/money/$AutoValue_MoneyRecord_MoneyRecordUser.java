/*
 * Supplies withUseranme, which builds a new user holder with the same uid and the given name. A
 * null name throws NullPointerException from the constructor.
 */
package com.vallevo.livestreaming.model.legacy.user.money;

abstract class $AutoValue_MoneyRecord_MoneyRecordUser extends $$AutoValue_MoneyRecord_MoneyRecordUser {

  $AutoValue_MoneyRecord_MoneyRecordUser(
      long uid,
      String username) {
    super(uid, username);
  }

  @Override
  final MoneyRecord.MoneyRecordUser withUseranme(String username) {
    return new AutoValue_MoneyRecord_MoneyRecordUser(uid(), username);
  }
}
