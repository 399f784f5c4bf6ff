/*
 * Keeps session state for the injected singleton. It stores the time of the next token check as
 * epoch milliseconds in preferences. Logout wipes the local session: database tables, all
 * preferences, Once records, then the chat client login.
 */
package com.vallevo.livestreaming.utils;

import com.hyphenate.chat.EMClient;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.utils.AppConstants;
import com.vallevo.common.utils.prefs.PreferenceUtils;

import org.threeten.bp.Instant;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 会话管理器
 */
@Singleton
public class SessionManager {

    private final BriteDatabase store;

    @Inject
    SessionManager(BriteDatabase store) {
        this.store = store;
    }

    /**
     * 清除下次检查token的时间
     */
    public void clearTokenCheckTime() {
        PreferenceUtils.remove("pref_next_check_token_time_in_millis");
    }

    /**
     * 保存下次检查token的时间
     */
    public void saveTokenCheckTime() {
        // The next check is due MIN_INTERVAL from now.
        final Instant dateTime = Instant.now().plus(AppConstants.MIN_INTERVAL);
        PreferenceUtils.putLong("pref_next_check_token_time_in_millis", dateTime.toEpochMilli());
    }

    /**
     * 是否已到检查token的时间
     */
    public boolean isTokenCheckDue() {
        // A missing key defaults to 0, the epoch, so a check is due whenever no time has been
        // saved or it was cleared.
        final Instant dateTime = Instant.ofEpochMilli(
                PreferenceUtils.getLong("pref_next_check_token_time_in_millis", 0L));
        return Instant.now().isAfter(dateTime);
    }

    /**
     * 登出
     */
    public void logout3() {
        //清除数据库缓存
        store.delete("UserInfo", "1");
        // Each delete passes the where clause "1", which SQLite treats as true, so every row of
        // the table is removed.
        store.delete("FriendInfo", "1");
        store.delete("GroupInfo", "1");
        store.delete("BlockGroupId", "1");

        // 清除偏好设置
        PreferenceUtils.clear();

        // Clears both the recorded once-only events and the pending to-dos kept by the Once
        // library.
        jonathanfinerty.once.Once.clearAll();

        jonathanfinerty.once.Once.clearAllToDos();

        // Chat sign-out comes last, after all local data is gone; true is passed through to the
        // SDK's logout.
        EMClient.getInstance().logout(true);
    }
}
