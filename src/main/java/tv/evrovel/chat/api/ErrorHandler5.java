/*
 * Shared stateless RxJava error callback that logs under the label sendGroupInvitationMessage
 * through Timber, passing the label first and the error after it.
 */
package tv.evrovel.chat.api;

import timber.log.Timber;
import rx.functions.Action1;

final class ErrorHandler5 implements Action1 {
  private static final ErrorHandler5 INSTANCE = new ErrorHandler5();

  private ErrorHandler5() {}

  @Override
  public void call(Object error) {
    Timber.e("sendGroupInvitationMessage",
        (Throwable) error);
  }

  public static Action1 instance() {
    return INSTANCE;
  }
}
