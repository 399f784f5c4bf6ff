/*
 * Stateless success callback for rejectRequest that only logs a debug line through Timber, so one
 * shared instance serves every subscription.
 */
package com.vallevo.livestreaming.ui.new_friend;

import rx.functions.Action1;

final class NewFriendDeleteAction implements Action1{
  private static final NewFriendDeleteAction INSTANCE = new NewFriendDeleteAction();

  private NewFriendDeleteAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void call(Object p){
    timber.log.Timber.d("deleteRecord success");
  }
}
