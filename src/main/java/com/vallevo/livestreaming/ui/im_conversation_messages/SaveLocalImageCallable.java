/*
 * Defers a presenter call: the presenter and image path are captured when create() is called, and
 * sendImageAndGetId runs only when call() is invoked, on whichever thread invokes it.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import java.util.concurrent.Callable;

/**
 * Calls sendImageAndGetId with the captured image path, only when invoked.
 */
final class SaveLocalImageCallable implements Callable {
  private final IMConversationMessagesPresenter presenter;
  private final String imagePath;

  private SaveLocalImageCallable(IMConversationMessagesPresenter presenter, String imagePath) {
    this.presenter = presenter;
    this.imagePath = imagePath;
  }

  public static Callable create(IMConversationMessagesPresenter presenter, String imagePath) {
    return new SaveLocalImageCallable(presenter, imagePath);
  }

  @Override
  public Object call() throws Exception {
    // The presenter's result comes back as a raw Object, and any exception it throws passes out of
    // call() unchanged.
    return presenter.sendImageAndGetId(imagePath);
  }
}
