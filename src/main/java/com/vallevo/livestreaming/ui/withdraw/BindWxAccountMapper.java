/*
 * Rx map function that pairs the token captured at creation with the Self emitted by the bind
 * request, so the next step gets both the token's openid and the updated user together.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Func1;

final class BindWxAccountMapper implements Func1 {
  private final me.shaohui.shareutil.login.result.BaseToken bindAccount;

  private BindWxAccountMapper(me.shaohui.shareutil.login.result.BaseToken bindAccount) {
    this.bindAccount = bindAccount;
  }

  @Override
  public Object call(Object value) {
    return Pair.create(bindAccount, (Self) value);
  }

  public static Func1 create(me.shaohui.shareutil.login.result.BaseToken bindAccount) {
    return new BindWxAccountMapper(bindAccount);
  }
}
