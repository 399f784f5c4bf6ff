/*
 * StorIO put resolver for the Users table. It gives DefaultPutResolver an insert query naming the
 * table and an update query keyed on uid, and it maps each User field to a column. Dates are
 * stored as epoch-millisecond longs, with null kept as NULL, and booleans are put as Boolean
 * values, so the get resolver's == 1 test reads them back. The column names match
 * UserStorIOSQLiteGetResolver, and weixin_id is the one that differs from its field name.
 */
package com.vallevo.livestreaming.model.user;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class UserStorIOSQLitePutResolver extends DefaultPutResolver<User> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull User user) {
        // The insert needs only the table; its columns and values come from mapToContentValues.
        return InsertQuery.builder().table("Users").build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull User user) {
        // Updates are matched by uid, so a user with the same uid replaces the fields of the
        // existing row.
        return UpdateQuery.builder()
                .table("Users")
                .where("uid = ?")
                .whereArgs(user.uid)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull User user) {
        // The capacity is only an initial size hint; the map grows to hold all 28 columns put
        // below.
        ContentValues contentValues = new ContentValues(23);

        // For example, a Date 1500 ms after the epoch is stored as 1500, and a null Date stays
        // null so the column becomes NULL.
        Long createdAtLong = user.created_at != null ? user.created_at.getTime() : null;
        Long updatedAtLong = user.updated_at != null ? user.updated_at.getTime() : null;
        contentValues.put("uid", user.uid);
        // Boolean values are bound by SQLite as 1 or 0, which the get resolver's == 1 check
        // decodes.
        contentValues.put("is_friend", user.is_friend);
        contentValues.put("formatted_phone", user.formatted_phone);
        contentValues.put("phone", user.phone);
        contentValues.put("avatar_url", user.avatar_url);
        contentValues.put("unread", user.unread);
        contentValues.put("yolo_id", user.yolo_id);
        contentValues.put("has_phone", user.has_phone);
        contentValues.put("country_code", user.country_code);
        contentValues.put("qq_id", user.qq_id);
        contentValues.put("friend_uid", user.friend_uid);
        // The field wxId is written under the column name weixin_id.
        contentValues.put("weixin_id", user.wxId);
        contentValues.put("is_new", user.is_new);
        contentValues.put("username", user.username);
        contentValues.put("token", user.token);
        contentValues.put("friends_count", user.friends_count);
        contentValues.put("friend_remark", user.friend_remark);
        contentValues.put("has_modified_yolo_id", user.has_modified_yolo_id);
        contentValues.put("alipay_account", user.alipay_account);
        contentValues.put("has_block_bc_invite", user.has_block_bc_invite);

        contentValues.put("created_at", createdAtLong);// long
        contentValues.put("updated_at", updatedAtLong);
        contentValues.put("starred", user.starred);
        contentValues.put("signature", user.signature);
        // gender is written as it is; values other than 1 or 2 are read back as 0.
        contentValues.put("gender",user.gender);
        contentValues.put("country",user.country);
        contentValues.put("province",user.province);
        contentValues.put("city",user.city);

        return contentValues;
    }
}
