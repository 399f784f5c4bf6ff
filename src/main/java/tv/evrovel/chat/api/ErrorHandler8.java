/*
 * Shared stateless RxJava error callback that logs a failed sendGroupPosterUpdateMessage through
 * Timber, passing the label first and the error after it.
 */
package tv.evrovel.chat.api;

import timber.log.Timber;
import rx.functions.Action1;

final class ErrorHandler8 implements Action1 {
  private static final ErrorHandler8 INSTANCE = new ErrorHandler8();

  private ErrorHandler8() {}

  @Override
  public void call(Object error) {
    Timber.e("sendGroupPosterUpdateMessage",
        (Throwable) error);
  }

  public static Action1 instance() {
    return INSTANCE;
  }
}
