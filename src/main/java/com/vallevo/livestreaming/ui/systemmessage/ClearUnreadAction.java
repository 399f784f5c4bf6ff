package com.vallevo.livestreaming.ui.systemmessage;

import com.vallevo.common.utils.prefs.PreferenceUtils;

import rx.functions.Action1;

final class ClearUnreadAction implements Action1<Object> {

    private static final ClearUnreadAction instance = new ClearUnreadAction();

    private ClearUnreadAction() {
    }

    public static Action1<Object> getInstance() {
        return instance;
    }

    // 服务端删除成功后把本地未读数归零
    @Override
    public void call(Object object) {
        PreferenceUtils.putInt("PREF_SYSTEM_MESSAGE_UNREAD_COUNT",0);
    }
}
