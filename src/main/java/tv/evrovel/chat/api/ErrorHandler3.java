/*
 * Shared stateless RxJava error callback that logs a failed sendSingleChatSettingUpdateMessage
 * through Timber, passing the label first and the error after it.
 */
package tv.evrovel.chat.api;

import timber.log.Timber;
import rx.functions.Action1;

final class ErrorHandler3 implements Action1 {
  private static final ErrorHandler3 INSTANCE = new ErrorHandler3();

  private ErrorHandler3() {}

  @Override
  public void call(Object error) {
    Timber.e("sendSingleChatSettingUpdateMessage",
        (Throwable) error);
  }

  public static Action1 instance() {
    return INSTANCE;
  }
}
