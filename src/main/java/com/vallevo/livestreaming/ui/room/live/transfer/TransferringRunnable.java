/*
 * Runnable bound to one fragment whose run calls that fragment's onTransferTimeout. This lets the
 * timeout handling be posted or scheduled like any other task.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

final class TransferringRunnable implements java.lang.Runnable {

  private final TransferringFragment fragment;

  private TransferringRunnable(TransferringFragment fragment) {
    this.fragment = fragment;
  }

  public static java.lang.Runnable create(TransferringFragment fragment) {
    return new TransferringRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.onTransferTimeout();
  }
}
