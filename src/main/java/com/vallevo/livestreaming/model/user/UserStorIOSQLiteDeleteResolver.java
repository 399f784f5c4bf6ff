package com.vallevo.livestreaming.model.user;

import android.support.annotation.x;

import com.g.a.c.c.a.a_2;

public class UserStorIOSQLiteDeleteResolver extends a_2<User> {

    @x
    @Override
    protected com.g.a.c.d.a_2 mapToDeleteQuery(@x User user) {
        // Deletes by uid alone, so every row with this uid is removed.
        return com.g.a.c.d.a_2.d().a("Users").a("uid = ?").a(user.uid).a();
    }
}
