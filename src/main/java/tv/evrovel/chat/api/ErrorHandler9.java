/*
 * Shared stateless RxJava error callback that logs the error and its stack trace through Timber,
 * using the message IMProvider::deleteGroup.
 */
package tv.evrovel.chat.api;

import timber.log.Timber;
import rx.functions.Action1;

final class ErrorHandler9 implements Action1 {
  private static final ErrorHandler9 INSTANCE = new ErrorHandler9();

  private ErrorHandler9() {}

  @Override
  public void call(Object error) {
    Timber.e(
        (Throwable) error, "IMProvider::deleteGroup");
  }

  public static Action1 instance() {
    return INSTANCE;
  }
}
