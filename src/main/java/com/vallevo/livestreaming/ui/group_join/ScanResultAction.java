package com.vallevo.livestreaming.ui.group_join;

/**
 * Action codes 1 to 3 chosen by the caller; handle() is run on the main thread by QrScanHelper.
 */
public abstract class ScanResultAction {
  public static final int ACTION_JOIN = 1;
  public static final int ACTION_VIEW = 2;
  public static final int ACTION_PAID_JOIN = 3;

  abstract void handle(ScanResultDialogs dialogs, boolean userDecision);
}
