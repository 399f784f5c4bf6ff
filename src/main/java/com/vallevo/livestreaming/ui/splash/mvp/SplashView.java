/*
 * Mosby view contract through which the splash presenter drives the screen: navigation to login,
 * home, a group invite or a user, username setup, and update prompts.
 */
package com.vallevo.livestreaming.ui.splash.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.xiaomi.market.sdk.UpdateResponse;

public interface SplashView extends MvpView {

  void gotoLogin();

  void noAction();

  void groupInviteAction(String roomId);

  void userAction(long userId);

  void needSetUsername();

  void update(UpdateResponse info);

  void showForceUpdate(boolean force);

  void gotoHome();
}
