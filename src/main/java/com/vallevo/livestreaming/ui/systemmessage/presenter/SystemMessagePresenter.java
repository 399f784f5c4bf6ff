/*
 * MVP presenter contract bound to SystemMessageView, adding a call to clear the unread count.
 */
package com.vallevo.livestreaming.ui.systemmessage.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface SystemMessagePresenter extends MvpPresenter<SystemMessageView> {

    void clearUnreadCount();
}
