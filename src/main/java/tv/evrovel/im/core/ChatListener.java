/*
 * Login callback for ChatRepository.login: ready, or an error message.
 */
package tv.evrovel.im.core;

public interface ChatListener {

  void onReady();

  void onError(String message);
}
