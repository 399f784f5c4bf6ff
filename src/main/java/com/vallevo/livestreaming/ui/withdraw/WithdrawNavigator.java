/*
 * The three calls a withdraw step makes to move forward or pop the current fragment.
 */
package com.vallevo.livestreaming.ui.withdraw;

/**
 * desp: 收益提现步骤导航
 */
public interface WithdrawNavigator {

  void goBindWx();

  void goConfirm(int type);

  void popFragment();
}
