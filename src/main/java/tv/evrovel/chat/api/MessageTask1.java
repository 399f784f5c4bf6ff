/*
 * Action built through of() that holds one EMMessage and, when run, hands it to the Hyphenate chat
 * manager to send; exceptions pass out of run.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

final class MessageTask1 implements EasemobIMProvider.ThrowingAction {
  private final EMMessage message;

  private MessageTask1(EMMessage message) {
    this.message = message;
  }

  @Override
  public void run() throws Exception {
    EMClient.getInstance().chatManager().sendMessage(message);
  }

  public static EasemobIMProvider.ThrowingAction of(EMMessage message) {
    return new MessageTask1(message);
  }
}
