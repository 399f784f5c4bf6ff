/*
 * Carries a list position and a broadcast id into a Material Dialogs button callback. When the
 * dialog button is pressed, the activity's onDeleteConfirm receives both values together with the
 * dialog and the pressed action.
 */
package com.vallevo.livestreaming.ui.playback_list;

final class DeleteDialogCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
  private final PlaybackListActivity activity;

  private final int position;

  private final long broadcastId;

  private DeleteDialogCallback(PlaybackListActivity activity, int position, long broadcastId) {  
    this.activity = activity;    
    this.position = position;    
    this.broadcastId = broadcastId;  
  }

  @Override
  public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    activity.onDeleteConfirm( position,  broadcastId, dialog, which);
  }

  /**
   * The position is fixed when the callback is created and is not updated if the list changes
   * before the button is pressed.
   */
  public static com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback create(PlaybackListActivity activity, int position, long broadcastId) {  
    return new DeleteDialogCallback(activity, position, broadcastId);
  }
}
