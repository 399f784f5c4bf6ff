/*
 * Shared stateless RxJava error callback that logs a failure through Timber under the label
 * sendBcEnd, passing the error after the label.
 */
package tv.evrovel.chat.api;

import timber.log.Timber;
import rx.functions.Action1;

final class ErrorHandler1 implements Action1 {
  private static final ErrorHandler1 INSTANCE = new ErrorHandler1();

  private ErrorHandler1() {}

  @Override
  public void call(Object error) {
    Timber.e("sendBcEnd",
        (Throwable) error);
  }

  public static Action1 instance() {
    return INSTANCE;
  }
}
