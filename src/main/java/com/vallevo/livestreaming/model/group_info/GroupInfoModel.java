/*
 * Describes the GroupInfo table: its column names, its CREATE and SELECT statements, and migration
 * statements that add or drop columns. Mapper reads cursor rows by position and turns them into
 * model objects through the Factory's Creator and its two timestamp adapters. Marshal goes the
 * other way, building ContentValues for inserts. Factory holds the Creator and the adapters and
 * hands out Mappers, Marshals and ready-made select statements, so reading and writing share the
 * same timestamp encoding.
 */
package com.vallevo.livestreaming.model.group_info;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public interface GroupInfoModel {

  /**
   * The same table name is used for inserts, deletes and as the table that observed queries listen
   * to.
   */
  public static final String TABLE_NAME = "GroupInfo";

  public static final String ID = "id";

  public static final String NAME = "name";

  public static final String OWNER_UID = "owner_uid";

  public static final String AVATAR_URL = "avatar_url";

  public static final String IM_GROUP_ID = "im_group_id";

  public static final String UPDATED_AT = "updated_at";

  public static final String CREATED_AT = "created_at";

  public static final String TYPE = "type";

  /**
   * Takes one positional argument, which callers bind as the id's string form.
   */
  public static final String SELECT_BY_ID = ""
      + "SELECT *\n"
      + "FROM GroupInfo\n"
      + "WHERE id = ?";

  public static final String SELECT_BY_IM_ID = ""
      + "SELECT *\n"
      + "FROM GroupInfo\n"
      + "WHERE im_group_id = ?";

  /**
   * The column order here sets the positions 0 to 14 that Mapper reads. Introduction is the only
   * column that can be NULL.
   */
  public static final String CREATE_TABLE = ""
          + "CREATE TABLE GroupInfo (\n"
          + "    id INTEGER NOT NULL PRIMARY KEY,\n"
          + "    name TEXT NOT NULL,\n"
          + "    owner_uid INTEGER NOT NULL,\n"
          + "    avatar_url TEXT NOT NULL,\n"
          + "    im_group_id TEXT NOT NULL,\n"
          + "    updated_at TEXT NOT NULL,\n"
          + "    created_at TEXT NOT NULL,\n"
          + "    type INTEGER NOT NULL,\n"
          + "    fee INTEGER NOT NULL,\n"
          + "    is_share_end_bc_off INTEGER NOT NULL,\n"
          + "    is_create_bc_off INTEGER NOT NULL,\n"
          + "    is_invite_off INTEGER NOT NULL,\n"
          + "    template_id INTEGER NOT NULL,\n"
          + "    template_generated_bg_url TEXT NOT NULL,\n"
          + "    introduction TEXT\n"
          + "\n"
          + ")";

  public static final String MIGRATION_V2 =
      "ALTER TABLE GroupInfo\n"
          + "ADD joined_at TEXT";

  /**
   * These MIGRATION_V5 columns carry DEFAULT 0 because SQLite needs a non-null default to add a
   * NOT NULL column to a table that already has rows.
   */
  public static final String MIGRATION_V5_TYPE =
      "ALTER TABLE GroupInfo ADD COLUMN type INTEGER NOT NULL DEFAULT 0";

  public static final String MIGRATION_V5_FEE =
      "ALTER TABLE GroupInfo ADD COLUMN fee INTEGER NOT NULL DEFAULT 0";

  public static final String FEE = "fee";

  public static final String IS_SHARE_END_BC_OFF = "is_share_end_bc_off";

  public static final String MIGRATION_V5_IS_SHARE_END_BC_OFF =
      "ALTER TABLE GroupInfo ADD COLUMN is_share_end_bc_off INTEGER NOT NULL DEFAULT 0";

  public static final String IS_CREATE_BC_OFF = "is_create_bc_off";

  public static final String MIGRATION_V5_IS_CREATE_BC_OFF =
      "ALTER TABLE GroupInfo ADD COLUMN is_create_bc_off INTEGER NOT NULL DEFAULT 0";

  public static final String IS_INVITE_OFF = "is_invite_off";

  public static final String MIGRATION_V5_IS_INVITE_OFF =
      "ALTER TABLE GroupInfo ADD COLUMN is_invite_off INTEGER NOT NULL DEFAULT 0";

  public static final String TEMPLATE_ID = "template_id";

  public static final String MIGRATION_V5_TEMPLATE_ID =
      "ALTER TABLE GroupInfo ADD COLUMN template_id INTEGER NOT NULL DEFAULT 0";

  public static final String TEMPLATE_GENERATED_BG_URL = "template_generated_bg_url";

  public static final String MIGRATION_V5_TEMPLATE_GENERATED_BG_URL =
      "ALTER TABLE GroupInfo ADD COLUMN template_generated_bg_url TEXT NOT NULL DEFAULT 0";

  /**
   * Removes the table with every cached row. IF EXISTS keeps the statement from failing when the
   * table is already gone.
   */
  public static final String MIGRATION_V6 =
      "DROP TABLE IF EXISTS GroupInfo";

  // 群组简介
  public static final String INTRODUCTION = "introduction";

  public static final String MIGRATION_V7_INTRODUCTION = "ALTER TABLE GroupInfo ADD COLUMN introduction TEXT";

  public abstract long id();

  @NonNull
  public abstract String name();

  public abstract long owner_uid();

  @NonNull
  public abstract String avatar_url();

  @NonNull
  public abstract String im_group_id();

  /**
   * The two ZonedDateTime columns are stored as TEXT and converted through the Factory's adapters.
   */
  @NonNull
  public abstract ZonedDateTime updated_at();

  @NonNull
  public abstract ZonedDateTime created_at();

  public abstract int type();

  public abstract int fee();

  public abstract int is_share_end_bc_off();

  public abstract int is_create_bc_off();

  public abstract int is_invite_off();

  public abstract int template_id();

  @NonNull
  public abstract String template_generated_bg_url();

  @Nullable
  public abstract String introduction();

  /**
   * Receives the column values in table order, so a Factory can build any GroupInfoModel
   * implementation.
   */
  public interface Creator<T extends GroupInfoModel> {

    T create(long id, @NonNull String name, long ownerUid, @NonNull String avatarUrl, @NonNull String imGroupId,
             @NonNull ZonedDateTime updatedAt, @NonNull ZonedDateTime createdAt, int type, int fee, int isShareEndBcOff,
             int isCreateBcOff, int isInviteOff, int templateId, @NonNull String templateGeneratedBgUrl, @Nullable String introduction);
  }

  public static final class Mapper<T extends GroupInfoModel> implements RowMapper<T> {

    private final GroupInfoModel.Factory<T> groupInfoModelFactory;

    public Mapper(GroupInfoModel.Factory<T> groupInfoModelFactory) {
      this.groupInfoModelFactory = groupInfoModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      return groupInfoModelFactory.creator.create(
          cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getString(3),
          cursor.getString(4),
          groupInfoModelFactory.updated_atAdapter.decode(cursor.getString(5)),
          groupInfoModelFactory.created_atAdapter.decode(cursor.getString(6)),
          cursor.getInt(7),
          cursor.getInt(8),
          cursor.getInt(9),
          cursor.getInt(10),
          cursor.getInt(11),
          cursor.getInt(12),
          cursor.getString(13),
          cursor.isNull(14) ? null : cursor.getString(14)
      );
    }
  }

  /**
   * A chained builder: each setter puts one column into the shared ContentValues and returns this.
   */
  public static final class Marshal {

    protected final ContentValues contentValues = new ContentValues();

    private final ColumnAdapter<ZonedDateTime, String> updated_atAdapter;

    private final ColumnAdapter<ZonedDateTime, String> created_atAdapter;

    /**
     * With a non-null copy, all 15 columns are filled from it. With null, the values start empty,
     * so only the columns set afterwards are written.
     */
    Marshal(@Nullable GroupInfoModel copy, ColumnAdapter<ZonedDateTime, String> updated_atAdapter,
            ColumnAdapter<ZonedDateTime, String> created_atAdapter) {

      this.updated_atAdapter = updated_atAdapter;
      this.created_atAdapter = created_atAdapter;

      if (copy != null) {
        this.id(copy.id());
        this.name(copy.name());
        this.owner_uid(copy.owner_uid());
        this.avatar_url(copy.avatar_url());
        this.im_group_id(copy.im_group_id());
        this.updated_at(copy.updated_at());
        this.created_at(copy.created_at());
        this.type(copy.type());
        this.fee(copy.fee());
        this.is_share_end_bc_off(copy.is_share_end_bc_off());
        this.is_create_bc_off(copy.is_create_bc_off());
        this.is_invite_off(copy.is_invite_off());
        this.template_id(copy.template_id());
        this.template_generated_bg_url(copy.template_generated_bg_url());
        this.introduction(copy.introduction());
      }
    }

    /**
     * Returns the internal instance itself, so later setter calls also change values already
     * handed out.
     */
    public ContentValues asContentValues() {
      return contentValues;
    }

    public GroupInfoModel.Marshal id(long id) {
      contentValues.put(ID, id);
      return this;
    }

    public GroupInfoModel.Marshal name(String name) {
      contentValues.put(NAME, name);
      return this;
    }

    public GroupInfoModel.Marshal owner_uid(long owner_uid) {
      contentValues.put(OWNER_UID, owner_uid);
      return this;
    }

    public GroupInfoModel.Marshal avatar_url(String avatar_url) {
      contentValues.put(AVATAR_URL, avatar_url);
      return this;
    }

    public GroupInfoModel.Marshal im_group_id(String im_group_id) {
      contentValues.put(IM_GROUP_ID, im_group_id);
      return this;
    }

    public GroupInfoModel.Marshal updated_at(@NonNull ZonedDateTime updated_at) {
      // Encodes through the same adapter that Mapper uses to decode, so a stored value reads back
      // as the same instant.
      contentValues.put(UPDATED_AT, updated_atAdapter.encode(updated_at));
      return this;
    }

    public GroupInfoModel.Marshal created_at(@NonNull ZonedDateTime created_at) {
      contentValues.put(CREATED_AT, created_atAdapter.encode(created_at));
      return this;
    }

    public GroupInfoModel.Marshal type(int type) {
      contentValues.put(TYPE, type);
      return this;
    }

    public GroupInfoModel.Marshal fee(int fee) {
      contentValues.put(FEE, fee);
      return this;
    }

    public GroupInfoModel.Marshal is_share_end_bc_off(int isShareEndBcOff) {
      contentValues.put(IS_SHARE_END_BC_OFF, isShareEndBcOff);
      return this;
    }

    public GroupInfoModel.Marshal is_create_bc_off(int isCreateBcOff) {
      contentValues.put(IS_CREATE_BC_OFF, isCreateBcOff);
      return this;
    }

    public GroupInfoModel.Marshal is_invite_off(int isInviteOff) {
      contentValues.put(IS_INVITE_OFF, isInviteOff);
      return this;
    }

    public GroupInfoModel.Marshal template_id(int templateId) {
      contentValues.put(TEMPLATE_ID, templateId);
      return this;
    }

    public GroupInfoModel.Marshal template_generated_bg_url(String templateGeneratedBgUrl) {
      contentValues.put(TEMPLATE_GENERATED_BG_URL, templateGeneratedBgUrl);
      return this;
    }

    public GroupInfoModel.Marshal introduction(String introduction) {
      // A null introduction is put as SQL NULL, which the nullable column accepts.
      contentValues.put(INTRODUCTION, introduction);
      return this;
    }
  }

  public static final class Factory<T extends GroupInfoModel> {

    public final GroupInfoModel.Creator<T> creator;

    public final ColumnAdapter<ZonedDateTime, String> updated_atAdapter;

    public final ColumnAdapter<ZonedDateTime, String> created_atAdapter;

    public Factory(GroupInfoModel.Creator<T> creator, ColumnAdapter<ZonedDateTime, String> updated_atAdapter,
                   ColumnAdapter<ZonedDateTime, String> created_atAdapter) {
      this.creator = creator;
      this.updated_atAdapter = updated_atAdapter;
      this.created_atAdapter = created_atAdapter;
    }

    @Deprecated
    public GroupInfoModel.Marshal marshal() {
      // Starts with empty values, so the caller must set every NOT NULL column before inserting.
      return new GroupInfoModel.Marshal(null, updated_atAdapter, created_atAdapter);
    }

    @Deprecated
    public GroupInfoModel.Marshal marshal(GroupInfoModel copy) {
      return new GroupInfoModel.Marshal(copy, updated_atAdapter, created_atAdapter);
    }

    /**
     * Writes the id straight into the SQL text with no bound arguments. For example, id 42 gives
     * "WHERE id = 42". The table set names GroupInfo as the affected table.
     */
    public SqlDelightStatement select_by_id(long id) {
      List<String> args = new ArrayList<>();
      return new SqlDelightStatement("SELECT *\n"
          + "FROM GroupInfo\n"
          + "WHERE id = " + id, args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    public SqlDelightStatement select_by_im_id(@NonNull String im_group_id) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder()
          .append("SELECT *\n"
          + "FROM GroupInfo\n"
          + "WHERE im_group_id = ");
      // Uses the numbered placeholder ?1 and binds the id as the single argument in args.
      query.append('?').append(1);
      args.add(im_group_id);
      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
          Collections.<String>singleton(TABLE_NAME));
    }

    public GroupInfoModel.Mapper<T> select_by_idMapper() {
      return new GroupInfoModel.Mapper<>(this);
    }

    /**
     * Builds the same mapper as select_by_idMapper, since both queries return every column.
     */
    public GroupInfoModel.Mapper<T> select_by_im_idMapper() {
      return new GroupInfoModel.Mapper<>(this);
    }
  }
}
