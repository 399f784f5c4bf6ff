/*
 * Immutable pair of an SQLiteOpenHelper and a logging flag, from which the BriteDatabase is built.
 * The builder keeps the flag boxed so that an unset value stays null, and build() throws an
 * IllegalStateException naming each missing property before it creates the config.
 */
package com.vallevo.common.model;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * What the BriteDatabase is built from: the open helper and whether queries are logged.
 * Instances come only from builder(), and build() requires both properties.
 */
public final class SqlBriteConfig {

    private final SQLiteOpenHelper sqliteOpenHelper;
    /**
     * Passed to BriteDatabase.setLoggingEnabled by ModelBaseModule.
     */
    private final boolean showLog;

    private SqlBriteConfig(SQLiteOpenHelper sqliteOpenHelper, boolean showLog) {
        this.sqliteOpenHelper = sqliteOpenHelper;
        this.showLog = showLog;
    }

    public SQLiteOpenHelper sqliteOpenHelper() {
        return sqliteOpenHelper;
    }

    public boolean showLog() {
        return showLog;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private SQLiteOpenHelper sqliteOpenHelper;
        private Boolean showLog;

        Builder() {
        }

        public Builder sqliteOpenHelper(SQLiteOpenHelper sqliteOpenHelper) {
            this.sqliteOpenHelper = sqliteOpenHelper;
            return this;
        }

        public Builder showLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public SqlBriteConfig build() {
            // With neither set the message reads "Missing required properties: sqliteOpenHelper
            // showLog". The helper is stored as given and not opened here.
            if (sqliteOpenHelper == null || showLog == null) {
                throw new IllegalStateException("Missing required properties:"
                        + (sqliteOpenHelper == null ? " sqliteOpenHelper" : "")
                        + (showLog == null ? " showLog" : ""));
            }
            return new SqlBriteConfig(sqliteOpenHelper, showLog);
        }
    }
}
