package tv.evrovel.chat.api;

import rx.functions.Action1;

/**
 * Rx callback that carries a fixed key, so one service method can tell results for different keys
 * apart.
 */
final class KeyedResultHandler implements Action1 {
  private final EasemobIMProvider service;
  private final String key;

  private KeyedResultHandler(EasemobIMProvider service, String key) {
    this.service = service;
    this.key = key;
  }

  @Override
  public void call(Object result) {
    // The cast throws ClassCastException if the stream emits anything other than rx.Emitter.
    service.emitConversation(
        key, (rx.Emitter) result);
  }

  public static Action1 of(EasemobIMProvider service, String key) {
    return new KeyedResultHandler(service, key);
  }
}
