/*
 * Dagger module that supplies the injected DbOpenHelper singleton wherever a SQLiteOpenHelper is
 * requested. It also supplies the shared DateTimeFormatter from DateTimeFormatterProvider, which
 * stays one instance even though this binding is unscoped.
 */
package com.vallevo.livestreaming.model;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.threeten.bp.format.DateTimeFormatter;

@Module
public class ModelConfigModule {

    @Provides
    @Singleton
    SQLiteOpenHelper provideSQLiteOpenHelper(DbOpenHelper dbOpenHelper) {
        return dbOpenHelper;
    }

    @Provides
    DateTimeFormatter provideDateTimeFormatter() {
        return DateTimeFormatterProvider.provideDateTimeFormatter();
    }
}
