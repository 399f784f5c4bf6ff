/*
 * Shared stateless RxJava error callback that logs a failed sendFriendshipEnd through Timber,
 * passing the label first and the error after it.
 */
package tv.evrovel.chat.api;

import timber.log.Timber;
import rx.functions.Action1;

final class ErrorHandler10 implements Action1 {
  private static final ErrorHandler10 INSTANCE = new ErrorHandler10();

  private ErrorHandler10() {}

  @Override
  public void call(Object error) {
    Timber.e("sendFriendshipEnd",
        (Throwable) error);
  }

  public static Action1 instance() {
    return INSTANCE;
  }
}
