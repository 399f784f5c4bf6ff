/*
 * Raw RxJava Action1 that casts each emitted item to CharSequence and hands it to the fragment's
 * onTextChanged; an item of another type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.edit_info;


import rx.functions.Action1;

final class EditUserInfoTextConsumer implements Action1 {
  private final EditUserInfoItemFragment fragment;

  private EditUserInfoTextConsumer(EditUserInfoItemFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(EditUserInfoItemFragment fragment) {
    return new EditUserInfoTextConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onTextChanged((CharSequence) o);
  }
}
