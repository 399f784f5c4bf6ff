package tv.evrovel.chat.api;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value to the presenter's onResult.
 */
final class ResultHandler implements Action1 {
  private final EasemobIMProvider presenter;

  private ResultHandler(EasemobIMProvider presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object result) {
    // The cast throws ClassCastException if the stream emits anything other than rx.Emitter.
    presenter.emitConversations(
        (rx.Emitter) result);
  }

  public static Action1 of(EasemobIMProvider presenter) {
    return new ResultHandler(presenter);
  }
}
