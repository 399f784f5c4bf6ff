/*
 * Stores emoticons in the Emoticons table and loads them back using SQLDelight-generated mapping
 * and insert statements through a BriteDatabase. The constructor builds the row mapper and the
 * reusable insert statement, get() reads every row, and put() inserts a batch in one transaction.
 */
package com.vallevo.livestreaming.model.emoticon;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.RowMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class EmoticonDbAccessor {

  private final BriteDatabase mBriteDatabase;
  private final RowMapper<Emoticon> mMapper;
  private final EmoticonModel.Insert_emoticon mInsertion;

  @Inject
  EmoticonDbAccessor(BriteDatabase briteDatabase, SQLiteOpenHelper open, Gson gson) {
    this.mBriteDatabase = briteDatabase;
    // This adapter converts between the List<String> field and its stored database column form,
    // using Gson.
    StringListSqlDelightAdapter adapter = new StringListSqlDelightAdapter(gson);
    final EmoticonModel.Factory<Emoticon> factory = new EmoticonModel.Factory<>(
        (_id, type, url, gif_url, gif_duration, result_urls) ->
            new AutoValue_Emoticon(_id, type, url, gif_url, gif_duration, result_urls), adapter);
    // The mapper turns a cursor row into an AutoValue_Emoticon through the factory's lambda.
    mMapper = factory.select_allMapper();

    // Opens the writable database during construction. The insert statement is compiled once here
    // and rebound for each row.
    mInsertion = new EmoticonModel.Insert_emoticon(open.getWritableDatabase(), factory);
  }

  List<Emoticon> get() {
    Cursor c =
        mBriteDatabase.query("SELECT *\n" + "FROM Emoticons\n" + "WHERE 1");
    try {
      List<Emoticon> result = new ArrayList<>(c.getCount());
      while (c.moveToNext()) {
        result.add(mMapper.map(c));
      }
      return result;
    } finally {
      // The cursor is closed even if mapping a row throws.
      c.close();
    }
  }

  void put(List<Emoticon> items) {
    // A failing insert skips markSuccessful, so end() rolls back the whole batch. An empty list
    // commits nothing.
    BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
    try {
      for (int i = 0, size = items.size(); i < size; i++) {
        insert(mBriteDatabase, mInsertion, items.get(i));
      }
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  private void insert(BriteDatabase briteDatabase, EmoticonModel.Insert_emoticon insertion, Emoticon pkg) {
    // Every field except _id is bound, so the stored row's id is left to the insert statement.
    insertion.bind(pkg.type(), pkg.url(), pkg.gif_url(), pkg.gif_duration(), pkg.result_urls());
    briteDatabase.executeInsert("Emoticons", insertion.program);
  }
}
