/*
 * Turns scan and invitation outcomes into UI on the given activity: toasts, MaterialDialogs and
 * activity starts. It reports back through two callbacks: onResult, given true after the not-found
 * toast and false when an expired or group-full dialog closes for ACTION_JOIN, and joinGroup, used
 * for free groups the user agreed to join. QrScanHelper compares server error codes only after
 * mapErrorCode has narrowed them.
 */
package com.vallevo.livestreaming.ui.group_join;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationActivityAutoBundle;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

class ScanResultDialogs {
  private final AppCompatActivity activity;
  private final EventBus eventBus;
  private final Action1<Boolean> onResult;
  private final rx.functions.Action3<Integer, String, GroupInvitationInfo> joinGroup;
  private final long currentUid;

  ScanResultDialogs(
      AppCompatActivity activity,
      EventBus eventBus,
      Action1<Boolean> onResult,
      rx.functions.Action3<Integer, String, GroupInvitationInfo> joinGroup,
      long currentUid
  ) {
    this.activity = activity;
    this.eventBus = eventBus;
    this.onResult = onResult;
    this.joinGroup = joinGroup;
    this.currentUid = currentUid;
  }

  // collapses invitation errors to 20916, keeps 20903, drops everything else to 0
  int mapErrorCode(int rawCode) {
    // For example, 20914 becomes 20916, 20903 stays 20903, and 12345 becomes 0.
    switch (rawCode) {
      case 20903:
        return 20903;

      case 20902:
      case 20904:
      case 20905:
      case 20914:
      case 20916:
      case 20917:
      case 20918:
        return 20916;
      default:
        return 0;
    }
  }

  void showScannerNotFound() {
    ToastUtils.showShortToast(R.string.scanner_not_found);
    onResult.call(true);
  }

  /**
   * ACTION_JOIN gets the QR-expired text and any other action gets the invitation-expired text.
   * Closing the dialog in any way reports through notifyResult.
   */
  void showExpiredDialog(int action) {
    new MaterialDialog.Builder(activity)
        .content(action == ScanResultAction.ACTION_JOIN ? R.string.qr_code_expired : R.string.invitation_expired)
        .positiveText(R.string.text_i_know)
        .dismissListener(ExpiredDismissListener.create(this, action))
        .show();
  }

  void onExpiredDismissed(int action, DialogInterface dialog) {
    notifyResult(action);
  }

  /**
   * The user's own uid opens the edit-info screen, and any other uid opens that user's profile.
   */
  void openProfile(long uid) {
    if (uid == ValleVoApp.selfUid()) {
      activity.startActivity(EditInfoActivity.newIntent(activity, false));
    } else {
      activity.startActivity(ProfileActivity.newInstance4Others(activity, uid, true));
    }
  }

  /**
   * The group name is filled into the formatter string, and closing the dialog reports back in the
   * same way as the expired dialog.
   */
  void showGroupFull(int action, String groupName) {
    new MaterialDialog.Builder(activity)
        .content(String.format(activity.getString(R.string.qr_code_group_is_full_formatter), groupName))
        .positiveText(R.string.text_i_know)
        .dismissListener(GroupFullDismissListener.create(this, action))
        .show();
  }

  void onGroupFullDismissed(int action, DialogInterface dialog) {
    notifyResult(action);
  }

  /**
   * ACTION_JOIN posts SkipEvent and starts two activities as one stack, so the conversation is on
   * top and going back leads to the home conversation list. ACTION_VIEW and any unlisted action do
   * nothing here.
   */
  void handleAction(int action, String code, GroupInvitationInfo invitation2) {
    switch (action) {
      case ScanResultAction.ACTION_JOIN:
        eventBus.post(new SplashActivity.SkipEvent());
        activity.startActivities(new Intent[]{
            HomeActivity.start2Conversations(activity),
            IMConversationMessagesActivityAutoBundle.createIntentBuilder(
                invitation2.group().im_group_id(),
                true
            ).setIntroduction(invitation2.group().introduction()).createIntent(activity)
        });
        break;
      case ScanResultAction.ACTION_PAID_JOIN:
        // An inviter opening their own group's code sees the invitation page, while anyone else
        // goes to the conversation and this screen is finished.
        if (currentUid == invitation2.from_user().uid()) {
          // 如果是自己扫描的自己的群
          activity.startActivity(
              PaidGroupInvitationActivityAutoBundle.createIntentBuilder(invitation2, code).createIntent(activity)
          );
        } else {
          activity.startActivity(
              IMConversationMessagesActivityAutoBundle.createIntentBuilder(
                  invitation2.group().im_group_id(),
                  true
              ).setIntroduction(invitation2.group().introduction()).createIntent(activity)
          );
          activity.finish();
        }
        break;
    }
  }

  void handleInvitation(int action, String code, GroupInvitationInfo info, boolean userDecision) {
    if (userDecision) {
      // With user consent, type 0 groups go to the joinGroup callback; other types
      // open the paid page.
      if (info.group().type() == GroupRepo.GROUP_TYPE_FREE) {
        joinGroup.call(action, code, info);
      } else {
        activity.startActivity(
            PaidGroupInvitationActivityAutoBundle.createIntentBuilder(info, code).createIntent(activity)
        );
      }
    } else {
      // Without consent the group type is not checked, so every group opens the invitation page.
      activity.startActivity(
          PaidGroupInvitationActivityAutoBundle.createIntentBuilder(info, code).createIntent(activity)
      );
    }
  }

  /**
   * Only ACTION_JOIN reports back, with false; for other actions, closing a dialog has no further
   * effect.
   */
  private void notifyResult(int action) {
    switch (action) {
      case ScanResultAction.ACTION_JOIN:
        onResult.call(false);
        break;
    }
  }
}
