/*
 * Stateless singleton action that asks the Hyphenate client's group manager to fetch the joined
 * groups from the server; any exception it throws passes out of run.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMClient;
final class ChatServiceResetTask implements EasemobIMProvider.ThrowingAction {
  private static final ChatServiceResetTask INSTANCE = new ChatServiceResetTask();

  private ChatServiceResetTask() {}

  @Override
  public void run() throws Exception {
    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
  }

  public static EasemobIMProvider.ThrowingAction getInstance() {
    return INSTANCE;
  }
}
