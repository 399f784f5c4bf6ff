package com.vallevo.livestreaming.model;

import android.database.sqlite.SQLiteOpenHelper;

import c.g_2;
import c.i_2;

import javax.inject.Singleton;

import org.c.a.b.c_2;

@g_2
public class ModelConfigModule {

    /**
     * Binds the singleton DbOpenHelper as the SQLiteOpenHelper that other code depends on.
     */
    @i_2
    @Singleton
    SQLiteOpenHelper provideSQLiteOpenHelper(DbOpenHelper dbOpenHelper) {
        return dbOpenHelper;
    }

    /**
     * Hands out the one shared formatter from DateTimeFormatterProvider, so every injection gets
     * the same instance.
     */
    @i_2
    c_2 provideDateTimeFormatter() {
        return DateTimeFormatterProvider.provideDateTimeFormatter();
    }
}
