/*
 * Stateless Func2 shared as a single instance. It casts its inputs to a File and a String, in that
 * order, and returns the presenter's static mergeFileUpload of them.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import java.io.File;

final class FileMergeFunc implements rx.functions.Func2 {
  private static final FileMergeFunc INSTANCE = new FileMergeFunc();

  private FileMergeFunc() {
  }

  public static rx.functions.Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object object, Object object2) {
    return IMConversationMessagesPresenter.mergeFileUpload((File) object,
        (String) object2);
  }
}
