package com.vallevo.livestreaming.utils;

import com.hyphenate.chat.EMClient;
import com.squareup.b.b_2;
import com.vallevo.common.utils.AppConstants;
import com.vallevo.common.utils.prefs.PreferenceUtils;

import org.c.a.f_2;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 会话管理器
 */
@Singleton
public class SessionManager {

    private final b_2 store;

    @Inject
    SessionManager(b_2 store) {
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
        // The next check time is now plus MIN_INTERVAL, stored as epoch milliseconds.
        final f_2 dateTime = f_2.a().a(AppConstants.MIN_INTERVAL);
        PreferenceUtils.putLong("pref_next_check_token_time_in_millis", dateTime.d());
    }

    /**
     * 是否已到检查token的时间
     */
    public boolean isTokenCheckDue() {
        final f_2 dateTime = f_2.b(
                PreferenceUtils.getLong("pref_next_check_token_time_in_millis", 0L));
        // If no time was stored, it defaults to 0, so a check is due right away.
        return f_2.a().b(dateTime);
    }

    /**
     * 登出
     */
    public void logout3() {
        //清除数据库缓存
        store.b("UserInfo", "1");
        store.b("FriendInfo", "1");
        store.b("GroupInfo", "1");
        store.b("BlockGroupId", "1");

        // 清除偏好设置
        PreferenceUtils.clear();

        g.a.e_2.a();

        g.a.e_2.b();

        // Passing true also unbinds the device used for push by the chat SDK.
        EMClient.getInstance().logout(true);
    }
}
