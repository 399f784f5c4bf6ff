/*
 * Shared stateless RxJava error callback that logs a failed sendGroupInvitationMessage through
 * Timber, passing the label first and the error after it.
 */
package tv.evrovel.chat.api;

import timber.log.Timber;
import rx.functions.Action1;

final class ErrorHandler4 implements Action1 {
  private static final ErrorHandler4 INSTANCE = new ErrorHandler4();

  private ErrorHandler4() {}

  @Override
  public void call(Object error) {
    Timber.e("sendGroupInvitationMessage",
        (Throwable) error);
  }

  public static Action1 instance() {
    return INSTANCE;
  }
}
