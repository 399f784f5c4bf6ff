/*
 * Reads and writes the FriendInfo table through a BriteDatabase. One-off queries turn cursor rows
 * into FriendInfo with a shared RowMapper, and writes marshal FriendInfo into content values with
 * the generated factory. replace swaps the whole table inside one transaction. updateRemark and
 * starFriend read a row, copy it with one field changed and write it back through put. The two
 * Observable methods re-run their query each time the table changes, and every query closes its
 * cursor in a finally block.
 */
package com.vallevo.livestreaming.model.user_info;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.RowMapper;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.FriendInfo;
import com.vallevo.livestreaming.model.user_info.types.FriendInfoCreator;
import com.vallevo.livestreaming.model.user_info.types.FriendInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

class FriendDbAccessor {
  /**
   * Built once and shared; it supplies both the row mapper and the marshal step, so reads and
   * writes use the same column mapping.
   */
  private static final FriendInfoModel.Factory<FriendInfo> FACTORY =
      new FriendInfoModel.Factory<>(FriendInfoCreator.CREATOR);

  /**
   * Reused for every SELECT * query in this class, including the ones that return all rows.
   */
  private static final RowMapper<FriendInfo> MAPPER = FACTORY.select_by_uidMapper();
  private final BriteDatabase mBriteDatabase;

  @Inject
  FriendDbAccessor(BriteDatabase briteDatabase) {
    this.mBriteDatabase = briteDatabase;
  }

  List<FriendInfo> getAllFriendInfo() {
    // WHERE 1 matches every row, so no selection arguments are passed.
    Cursor cursor = mBriteDatabase.query(
        "SELECT *\nFROM FriendInfo\nWHERE 1",
        new String[] {
              }
    );

    try {
      // Capacity is preset from the row count, so the list does not grow while rows are read.
      List<FriendInfo> items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        items.add(MAPPER.map(cursor));
      }
      return items;
    } finally {
      cursor.close();
    }
  }

  /**
   * 用给定的好友列表替换所有好友信息
   *
   * @param friends friends
   */
  void replace(List<Friend> friends) {
    // The delete and all inserts share one transaction: markSuccessful runs only if every insert
    // finishes, so end() either commits the new list or rolls back and keeps the old table. An
    // empty list leaves the table empty.
    BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
    try {
      // 删除所有friend的信息
      mBriteDatabase.delete("FriendInfo", "1");

      final int N = friends.size();
      for (int i = 0; i < N; i++) {
        FriendInfo friendInfo = friends.get(i).friendInfo();
        // With CONFLICT_REPLACE, a later entry that clashes on a unique key overwrites the earlier
        // one instead of failing the transaction.
        mBriteDatabase.insert("FriendInfo",
            FACTORY.marshal(friendInfo).asContentValues(),
            SQLiteDatabase.CONFLICT_REPLACE);
      }

      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  List<FriendInfo> get(long uid) {
    Cursor cursor = mBriteDatabase.query(
        "SELECT *\nFROM FriendInfo\nWHERE uid = ?", String.valueOf(uid)
    );
    try {
      // Only the first matching row is read, so the result holds zero or one item.
      if (cursor.moveToFirst()) {
        return Collections.singletonList(MAPPER.map(cursor));
      } else {
        return Collections.emptyList();
      }
    } finally {
      cursor.close();
    }
  }

  /**
   * Insert with CONFLICT_REPLACE, so a row with the same key is overwritten; this is the write
   * step for updateRemark and starFriend.
   */
  void put(FriendInfo friendInfo) {
    mBriteDatabase.insert("FriendInfo",
        FACTORY.marshal(friendInfo).asContentValues(),
        SQLiteDatabase.CONFLICT_REPLACE);
  }

  void delete(long uid) {
    // Removes nothing if no row has this uid.
    mBriteDatabase.delete("FriendInfo", "uid = ?", String.valueOf(uid));
  }

  // 更新好友备注
  void updateRemark(long uid, String remark) {
    Cursor cursor = mBriteDatabase.query(
        "SELECT *\nFROM FriendInfo\nWHERE uid = ?", String.valueOf(uid)
    );
    try {
      // An unknown uid writes nothing, so this never creates a new friend row.
      if (cursor.moveToFirst()) {
        FriendInfo friendInfo = MAPPER.map(cursor).withRemark(remark);
        put(friendInfo);
      }
    } finally {
      cursor.close();
    }
  }

  // 设置好友是否为星标
  void starFriend(long uid, boolean isMarked) {
    Cursor cursor = mBriteDatabase.query(
        "SELECT *\nFROM FriendInfo\nWHERE uid = ?", String.valueOf(uid)
    );
    try {
      // Like updateRemark, a missing uid leaves the table unchanged.
      if (cursor.moveToFirst()) {
        FriendInfo friendInfo = MAPPER.map(cursor).withStar(isMarked);
        put(friendInfo);
      }
    } finally {
      cursor.close();
    }
  }

  // 好友数量
  Observable<Integer> friendCount() {
    // Emits a count each time FriendInfo changes; it counts by loading all rows, and a null cursor
    // counts as 0.
    return mBriteDatabase.createQuery("FriendInfo", "SELECT *\nFROM FriendInfo\nWHERE 1", new String[0])
        .map(query -> {
          Cursor cursor = query.run();
          try {
            return cursor == null ? 0 : cursor.getCount();
          } finally {
            if (cursor != null) cursor.close();
          }
        });
  }

  Observable<FriendInfo> observeFriendInfo(long uid) {
    return mBriteDatabase.createQuery("FriendInfo", "SELECT *\nFROM FriendInfo\nWHERE uid = ?",
        String.valueOf(uid)).map(query -> {
      Cursor cursor = query.run();
      try {
        // A null cursor or no matching row yields null, which the filter below drops, so the
        // stream stays silent while the friend is absent instead of emitting null.
        if (cursor != null && cursor.moveToFirst()) {
          return MAPPER.map(cursor);
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
      return null;

    }).filter(friendInfo -> friendInfo != null);
  }
}
