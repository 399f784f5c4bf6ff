/*
 * Treats any unrecognised scan as not found, whatever userDecision is.
 */
package com.vallevo.livestreaming.ui.group_join;

class UnknownCodeAction extends ScanResultAction {
  @Override
  void handle(ScanResultDialogs dialogs, boolean userDecision) {
    dialogs.showScannerNotFound();
  }
}
