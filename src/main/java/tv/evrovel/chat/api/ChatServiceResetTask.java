package tv.evrovel.chat.api;

/**
 * Holds no state, so one shared instance is handed out to run resetChatService.
 */
final class ChatServiceResetTask implements EasemobIMProvider.ThrowingAction {
  private static final ChatServiceResetTask INSTANCE = new ChatServiceResetTask();

  private ChatServiceResetTask() {}

  @Override
  public void run() throws Exception {
    // Any exception from the reset passes to whoever runs this action.
    EasemobIMProvider.resetChatService();
  }

  public static EasemobIMProvider.ThrowingAction getInstance() {
    return INSTANCE;
  }
}
