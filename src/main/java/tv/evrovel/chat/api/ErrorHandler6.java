/*
 * Shared stateless RxJava error callback that logs the error and its stack trace through Timber,
 * using the message send_invite.
 */
package tv.evrovel.chat.api;

import timber.log.Timber;
import rx.functions.Action1;

final class ErrorHandler6 implements Action1 {
  private static final ErrorHandler6 INSTANCE = new ErrorHandler6();

  private ErrorHandler6() {}

  @Override
  public void call(Object error) {
    Timber.e(
        (Throwable) error, "send_invite");
  }

  public static Action1 instance() {
    return INSTANCE;
  }
}
