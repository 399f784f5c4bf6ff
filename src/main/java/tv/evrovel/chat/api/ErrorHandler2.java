/*
 * Shared stateless RxJava error callback that logs a failed sendGroupNameUpdateMessage through
 * Timber, passing the label first and the error after it.
 */
package tv.evrovel.chat.api;

import timber.log.Timber;
import rx.functions.Action1;

final class ErrorHandler2 implements Action1 {
  private static final ErrorHandler2 INSTANCE = new ErrorHandler2();

  private ErrorHandler2() {}

  @Override
  public void call(Object error) {
    Timber.e("sendGroupNameUpdateMessage",
        (Throwable) error);
  }

  public static Action1 instance() {
    return INSTANCE;
  }
}
