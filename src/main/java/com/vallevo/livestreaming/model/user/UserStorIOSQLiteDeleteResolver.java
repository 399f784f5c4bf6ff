/*
 * StorIO delete resolver that removes the Users row whose uid matches the given user.
 */
package com.vallevo.livestreaming.model.user;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class UserStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<User> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull User user) {
        // uid is bound to the placeholder instead of being concatenated into the SQL.
        return DeleteQuery.builder().table("Users").where("uid = ?").whereArgs(user.uid).build();
    }
}
