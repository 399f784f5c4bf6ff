/*
 * StorIO get resolver that turns one Users cursor row into a User, reading every column by name
 * and writing the fields directly. Integer flag columns become true only when the value is exactly
 * 1. The timestamp columns hold millisecond longs and become a Date, or null when the column is
 * NULL. Gender is narrowed to 1, 2 or 0. The column set mirrors what UserStorIOSQLitePutResolver
 * writes, so adding a field means changing both classes.
 */
package com.vallevo.livestreaming.model.user;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

import java.util.Date;

public class UserStorIOSQLiteGetResolver extends DefaultGetResolver<User> {
    @NonNull
    @Override
    public User mapFromCursor(@NonNull Cursor cursor) {
        User u = new User();

        // Date 以毫秒 long 的形式存储
        int createdAtIndex = cursor.getColumnIndex("created_at");
        int updatedAtIndex = cursor.getColumnIndex("updated_at");
        // Checking isNull first keeps a NULL column as a null Date, instead of turning whatever
        // getLong returns for NULL into a real Date.
        Long createdAtLong = cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex);
        Long updatedAtLong = cursor.isNull(updatedAtIndex) ? null : cursor.getLong(updatedAtIndex);

        u.uid = cursor.getLong(cursor.getColumnIndex("uid"));
        // Any stored value other than 1, such as 0 or 2, reads as false; the same holds for the
        // other flag columns.
        u.is_friend = cursor.getInt(cursor.getColumnIndex("is_friend")) == 1;
        u.formatted_phone = cursor.getString(cursor.getColumnIndex("formatted_phone"));
        u.phone = cursor.getString(cursor.getColumnIndex("phone"));
        u.avatar_url = cursor.getString(cursor.getColumnIndex("avatar_url"));
        u.unread = cursor.getInt(cursor.getColumnIndex("unread"));
        u.yolo_id = cursor.getString(cursor.getColumnIndex("yolo_id"));
        u.has_phone = cursor.getInt(cursor.getColumnIndex("has_phone")) == 1;
        u.country_code = cursor.getString(cursor.getColumnIndex("country_code"));
        u.qq_id = cursor.getString(cursor.getColumnIndex("qq_id"));
        u.friend_uid = cursor.getLong(cursor.getColumnIndex("friend_uid"));
        // This is the one column whose name differs from its field: weixin_id feeds wxId.
        u.wxId = cursor.getString(cursor.getColumnIndex("weixin_id"));
        u.is_new = cursor.getInt(cursor.getColumnIndex("is_new")) == 1;
        u.username = cursor.getString(cursor.getColumnIndex("username"));
        u.token = cursor.getString(cursor.getColumnIndex("token"));
        u.friends_count = cursor.getInt(cursor.getColumnIndex("friends_count"));
        u.friend_remark = cursor.getString(cursor.getColumnIndex("friend_remark"));
        u.has_modified_yolo_id = cursor.getInt(cursor.getColumnIndex("has_modified_yolo_id")) == 1;
        u.alipay_account = cursor.getString(cursor.getColumnIndex("alipay_account"));
        u.has_block_bc_invite = cursor.getInt(cursor.getColumnIndex("has_block_bc_invite")) == 1;
        // starred is read as a plain int, not a 1-means-true flag.
        u.starred = cursor.getInt(cursor.getColumnIndex("starred"));
        u.signature = cursor.getString(cursor.getColumnIndex("signature"));
        u.created_at = createdAtLong != null ? new Date(createdAtLong) : null;
        u.updated_at = updatedAtLong != null ? new Date(updatedAtLong) : null;

        // Only 1 and 2 are kept; any other stored value, for example 3 or -1, becomes 0.
        switch (cursor.getInt(cursor.getColumnIndex("gender"))){
            case 1:
                u.gender = 1;
                break;
            case 2:
                u.gender = 2;
                break;
            default:
                u.gender = 0;
                break;
        }

        u.country = cursor.getString(cursor.getColumnIndex("country"));
        u.province = cursor.getString(cursor.getColumnIndex("province"));
        u.city = cursor.getString(cursor.getColumnIndex("city"));
        return u;
    }
}
