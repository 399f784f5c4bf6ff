/*
 * Routes a screen or dialog object to the static bind or pack method of its matching companion
 * class by testing its runtime type against a fixed chain of instanceof checks. There are four
 * entry points with the same pattern: bind with a Bundle, bind with an Intent, bind with the
 * object alone, and pack with a Bundle. The class keeps no fields, so each call depends only on
 * its arguments and one instance can be shared. The Intent chain and the object-only chain list
 * disjoint sets of types that together make up the Bundle chain, and pack repeats the Bundle
 * chain's types in the same order.
 */
package com.zalnevex.autobundle;

import android.content.Intent;
import android.os.Bundle;

import com.vallevo.livestreaming.ui.edit_info.UserAvatarFragment;
import com.vallevo.livestreaming.ui.edit_info.UserAvatarFragmentAutoBundle;
import com.vallevo.livestreaming.ui.group_introduction.EditIntrodutionActivity;
import com.vallevo.livestreaming.ui.group_introduction.EditIntrodutionActivityAutoBundle;
import com.vallevo.livestreaming.ui.group_introduction.IntroductionActivity;
import com.vallevo.livestreaming.ui.group_introduction.IntroductionActivityAutoBundle;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageActivity;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageActivityAutoBundle;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageFragment;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageFragmentAutoBundle;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterActivity;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterActivityAutoBundle;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterFragment;
import com.vallevo.livestreaming.ui.group_poster.GroupPosterFragmentAutoBundle;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditActivity;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditActivityAutoBundle;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditFragment;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditFragmentAutoBundle;
import com.vallevo.livestreaming.ui.group_setting.AllGroupMemberFragment;
import com.vallevo.livestreaming.ui.group_setting.AllGroupMemberFragmentAutoBundle;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingActivity;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingActivityAutoBundle;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingFragment;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingFragmentAutoBundle;
import com.vallevo.livestreaming.ui.group_setting.ManageGroupFragment;
import com.vallevo.livestreaming.ui.group_setting.ManageGroupFragmentAutoBundle;
import com.vallevo.livestreaming.ui.guide.TipsDialog;
import com.vallevo.livestreaming.ui.guide.TipsDialogAutoBundle;
import com.vallevo.livestreaming.ui.home.BubbleDialog;
import com.vallevo.livestreaming.ui.home.BubbleDialogAutoBundle;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.home.HomeActivityAutoBundle;
import com.vallevo.livestreaming.ui.home.HomeFragment;
import com.vallevo.livestreaming.ui.home.HomeFragmentAutoBundle;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesFragment;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesFragmentAutoBundle;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingActivity;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingActivityAutoBundle;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingFragment;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingFragmentAutoBundle;
import com.vallevo.livestreaming.ui.local_search.LocalSearchActivity;
import com.vallevo.livestreaming.ui.local_search.LocalSearchActivityAutoBundle;
import com.vallevo.livestreaming.ui.login.LoginActivity;
import com.vallevo.livestreaming.ui.login.LoginActivityAutoBundle;
import com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckVerifyCodeFragment;
import com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckVerifyCodeFragmentAutoBundle;
import com.vallevo.livestreaming.ui.mention_user.MentionUserActivity;
import com.vallevo.livestreaming.ui.mention_user.MentionUserActivityAutoBundle;
import com.vallevo.livestreaming.ui.new_friend.NewFriendActivity;
import com.vallevo.livestreaming.ui.new_friend.NewFriendActivityAutoBundle;
import com.vallevo.livestreaming.ui.notify.TopDownDialogFragment;
import com.vallevo.livestreaming.ui.notify.TopDownDialogFragmentAutoBundle;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationActivity;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationActivityAutoBundle;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationFragment;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationFragmentAutoBundle;
import com.vallevo.livestreaming.ui.playback_list.PlaybackListActivity;
import com.vallevo.livestreaming.ui.playback_list.PlaybackListActivityAutoBundle;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.profile.ProfileActivityAutoBundle;
import com.vallevo.livestreaming.ui.profile.other.NonFriendProfileFragment;
import com.vallevo.livestreaming.ui.profile.other.NonFriendProfileFragmentAutoBundle;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivity;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivityAutoBundle;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerFragment;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerFragmentAutoBundle;
import com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodeFragment;
import com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodeFragmentAutoBundle;
import com.vallevo.livestreaming.ui.qr_code_viewer.MyQrCodeFragment;
import com.vallevo.livestreaming.ui.qr_code_viewer.MyQrCodeFragmentAutoBundle;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivityAutoBundle;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.room.RoomActivityAutoBundle;
import com.vallevo.livestreaming.ui.room.chat.TextInputDialogFragment;
import com.vallevo.livestreaming.ui.room.chat.TextInputDialogFragmentAutoBundle;
import com.vallevo.livestreaming.ui.room.game.AcceptChallengeDialog;
import com.vallevo.livestreaming.ui.room.game.AcceptChallengeDialogAutoBundle;
import com.vallevo.livestreaming.ui.room.game.AcceptGameDialog;
import com.vallevo.livestreaming.ui.room.game.AcceptGameDialogAutoBundle;
import com.vallevo.livestreaming.ui.room.game.CreateChallengeDialog;
import com.vallevo.livestreaming.ui.room.game.CreateChallengeDialogAutoBundle;
import com.vallevo.livestreaming.ui.room.game.CreateGameDialog;
import com.vallevo.livestreaming.ui.room.game.CreateGameDialogAutoBundle;
import com.vallevo.livestreaming.ui.room.game.SelectGameDialog;
import com.vallevo.livestreaming.ui.room.game.SelectGameDialogAutoBundle;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogMulti;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogMultiAutoBundle;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogSingle;
import com.vallevo.livestreaming.ui.room.game.WaitingDialogSingleAutoBundle;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment2;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment2AutoBundle;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragmentAutoBundle;
import com.vallevo.livestreaming.ui.room.live.transfer.RequestSwitchDialogFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.RequestSwitchDialogFragmentAutoBundle;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchFragment;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchFragmentAutoBundle;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchInteractFragment;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchInteractFragmentAutoBundle;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogFragment;
import com.vallevo.livestreaming.ui.room.userinfo.UserInfoDialogFragmentAutoBundle;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceActivity;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceActivityAutoBundle;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceFragment;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceFragmentAutoBundle;
import com.vallevo.livestreaming.ui.share.ShareActivity;
import com.vallevo.livestreaming.ui.share.ShareActivityAutoBundle;
import com.vallevo.livestreaming.ui.share_url.BottomShareDialog;
import com.vallevo.livestreaming.ui.share_url.BottomShareDialogAutoBundle;
import com.vallevo.livestreaming.ui.start_live.StartLiveActivity;
import com.vallevo.livestreaming.ui.start_live.StartLiveActivityAutoBundle;
import com.vallevo.livestreaming.ui.start_live.StartLiveFragment;
import com.vallevo.livestreaming.ui.start_live.StartLiveFragmentAutoBundle;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyActivity;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyActivityAutoBundle;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageActivity;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageActivityAutoBundle;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageFragment;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageFragmentAutoBundle;
import com.vallevo.livestreaming.ui.watch_playback.PlaybackPicturesFragment;
import com.vallevo.livestreaming.ui.watch_playback.PlaybackPicturesFragmentAutoBundle;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackActivity;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackActivityAutoBundle;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackFragment;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackFragmentAutoBundle;
import com.vallevo.livestreaming.ui.withdraw.WithdrawActivity;
import com.vallevo.livestreaming.ui.withdraw.WithdrawActivityAutoBundle;
import com.vallevo.livestreaming.ui.withdraw.WithdrawConfirmFragment;
import com.vallevo.livestreaming.ui.withdraw.WithdrawConfirmFragmentAutoBundle;
import com.vallevo.livestreaming.ui.withdraw.WithdrawInputFragment;
import com.vallevo.livestreaming.ui.withdraw.WithdrawInputFragmentAutoBundle;

/**
 * The class is final and has only the implicit no-argument constructor, so callers create an
 * instance and call its methods, even though no method reads instance state. Adding a companion
 * class means adding a branch to each chain that should handle its type. All four chains keep the
 * same relative order of types, so comparing them side by side shows where an entry is missing.
 */
public final class AutoBundleBindingDispatcher {
  /**
   * Walks the chain from top to bottom, stops at the first type that arg is an instance of, and
   * passes arg, cast to that type, together with the unchanged bundle to that companion's static
   * bind. The method returns nothing. When arg is an instance of none of the listed types, no
   * branch runs and the call has no effect. A null arg fails every instanceof test, so it returns
   * the same way. The bundle is never checked here, so a null bundle reaches the companion as
   * null. A call written as bind(x, null) does not compile, because both this overload and the
   * Intent one accept a literal null and neither is more specific.
   */
  public void bind(Object arg, Bundle bundle) {
    if (arg instanceof UserAvatarFragment) {
      // The cast cannot throw a ClassCastException, because the instanceof test just above has
      // passed. The cast also gives arg the exact static type under which the companion's bind is
      // called.
      UserAvatarFragmentAutoBundle.bind((UserAvatarFragment) arg, bundle);
    }
    else if (arg instanceof EditIntrodutionActivity) {
      // This type also has a branch in the Intent chain, and its companion offers bind in both a
      // Bundle and an Intent form. Which form runs is fixed at compile time by the declared type
      // of the second argument passed to this dispatcher.
      EditIntrodutionActivityAutoBundle.bind((EditIntrodutionActivity) arg, bundle);
    }
    else if (arg instanceof IntroductionActivity) {
      IntroductionActivityAutoBundle.bind((IntroductionActivity) arg, bundle);
    }
    else if (arg instanceof GroupMemberManageActivity) {
      GroupMemberManageActivityAutoBundle.bind((GroupMemberManageActivity) arg, bundle);
    }
    else if (arg instanceof GroupMemberManageFragment) {
      // The Activity and the Fragment for the same group sit next to each other here. They split
      // across the smaller chains: only GroupMemberManageActivity appears in the Intent chain, and
      // only GroupMemberManageFragment appears in the object-only chain. Moving either entry
      // between chains changes which container its companion can be bound from.
      GroupMemberManageFragmentAutoBundle.bind((GroupMemberManageFragment) arg, bundle);
    }
    else if (arg instanceof GroupPosterActivity) {
      GroupPosterActivityAutoBundle.bind((GroupPosterActivity) arg, bundle);
    }
    else if (arg instanceof GroupPosterFragment) {
      GroupPosterFragmentAutoBundle.bind((GroupPosterFragment) arg, bundle);
    }
    else if (arg instanceof GroupPosterEditActivity) {
      GroupPosterEditActivityAutoBundle.bind((GroupPosterEditActivity) arg, bundle);
    }
    else if (arg instanceof GroupPosterEditFragment) {
      GroupPosterEditFragmentAutoBundle.bind((GroupPosterEditFragment) arg, bundle);
    }
    else if (arg instanceof AllGroupMemberFragment) {
      AllGroupMemberFragmentAutoBundle.bind((AllGroupMemberFragment) arg, bundle);
    }
    else if (arg instanceof GroupSettingActivity) {
      GroupSettingActivityAutoBundle.bind((GroupSettingActivity) arg, bundle);
    }
    else if (arg instanceof GroupSettingFragment) {
      GroupSettingFragmentAutoBundle.bind((GroupSettingFragment) arg, bundle);
    }
    else if (arg instanceof ManageGroupFragment) {
      ManageGroupFragmentAutoBundle.bind((ManageGroupFragment) arg, bundle);
    }
    else if (arg instanceof TipsDialog) {
      TipsDialogAutoBundle.bind((TipsDialog) arg, bundle);
    }
    else if (arg instanceof BubbleDialog) {
      BubbleDialogAutoBundle.bind((BubbleDialog) arg, bundle);
    }
    else if (arg instanceof HomeActivity) {
      HomeActivityAutoBundle.bind((HomeActivity) arg, bundle);
    }
    else if (arg instanceof HomeFragment) {
      // Worked case: a HomeFragment that is an instance of none of the types tested above it fails
      // every earlier test, from UserAvatarFragment through HomeActivity. It then matches here and
      // calls HomeFragmentAutoBundle.bind with the bundle, and no later test runs. Because the
      // chain stops at the first match, one object never reaches two companions in one call.
      HomeFragmentAutoBundle.bind((HomeFragment) arg, bundle);
    }
    else if (arg instanceof IMConversationMessagesActivity) {
      IMConversationMessagesActivityAutoBundle.bind((IMConversationMessagesActivity) arg, bundle);
    }
    else if (arg instanceof IMConversationMessagesFragment) {
      IMConversationMessagesFragmentAutoBundle.bind((IMConversationMessagesFragment) arg, bundle);
    }
    else if (arg instanceof ImUserSettingActivity) {
      ImUserSettingActivityAutoBundle.bind((ImUserSettingActivity) arg, bundle);
    }
    else if (arg instanceof ImUserSettingFragment) {
      ImUserSettingFragmentAutoBundle.bind((ImUserSettingFragment) arg, bundle);
    }
    else if (arg instanceof LocalSearchActivity) {
      LocalSearchActivityAutoBundle.bind((LocalSearchActivity) arg, bundle);
    }
    else if (arg instanceof LoginActivity) {
      LoginActivityAutoBundle.bind((LoginActivity) arg, bundle);
    }
    else if (arg instanceof LoginWithPhoneCheckVerifyCodeFragment) {
      // LoginActivity just above also appears in the Intent chain, while this fragment from the
      // same login package appears in the object-only chain instead. The split between the two
      // smaller chains follows the individual type, not the package.
      LoginWithPhoneCheckVerifyCodeFragmentAutoBundle.bind((LoginWithPhoneCheckVerifyCodeFragment) arg, bundle);
    }
    else if (arg instanceof MentionUserActivity) {
      MentionUserActivityAutoBundle.bind((MentionUserActivity) arg, bundle);
    }
    else if (arg instanceof NewFriendActivity) {
      NewFriendActivityAutoBundle.bind((NewFriendActivity) arg, bundle);
    }
    else if (arg instanceof TopDownDialogFragment) {
      TopDownDialogFragmentAutoBundle.bind((TopDownDialogFragment) arg, bundle);
    }
    else if (arg instanceof PaidGroupInvitationActivity) {
      PaidGroupInvitationActivityAutoBundle.bind((PaidGroupInvitationActivity) arg, bundle);
    }
    else if (arg instanceof PaidGroupInvitationFragment) {
      PaidGroupInvitationFragmentAutoBundle.bind((PaidGroupInvitationFragment) arg, bundle);
    }
    else if (arg instanceof PlaybackListActivity) {
      PlaybackListActivityAutoBundle.bind((PlaybackListActivity) arg, bundle);
    }
    else if (arg instanceof NonFriendProfileFragment) {
      // This entry is tested before ProfileActivity. If either of these two types ever inherits
      // from the other, this order decides which companion receives the object, because only the
      // first matching branch runs.
      NonFriendProfileFragmentAutoBundle.bind((NonFriendProfileFragment) arg, bundle);
    }
    else if (arg instanceof ProfileActivity) {
      ProfileActivityAutoBundle.bind((ProfileActivity) arg, bundle);
    }
    else if (arg instanceof ScannerActivity) {
      ScannerActivityAutoBundle.bind((ScannerActivity) arg, bundle);
    }
    else if (arg instanceof ScannerFragment) {
      ScannerFragmentAutoBundle.bind((ScannerFragment) arg, bundle);
    }
    else if (arg instanceof GroupQrCodeFragment) {
      GroupQrCodeFragmentAutoBundle.bind((GroupQrCodeFragment) arg, bundle);
    }
    else if (arg instanceof MyQrCodeFragment) {
      MyQrCodeFragmentAutoBundle.bind((MyQrCodeFragment) arg, bundle);
    }
    else if (arg instanceof QrCodeActivity) {
      QrCodeActivityAutoBundle.bind((QrCodeActivity) arg, bundle);
    }
    else if (arg instanceof TextInputDialogFragment) {
      TextInputDialogFragmentAutoBundle.bind((TextInputDialogFragment) arg, bundle);
    }
    else if (arg instanceof AcceptChallengeDialog) {
      AcceptChallengeDialogAutoBundle.bind((AcceptChallengeDialog) arg, bundle);
    }
    else if (arg instanceof AcceptGameDialog) {
      AcceptGameDialogAutoBundle.bind((AcceptGameDialog) arg, bundle);
    }
    else if (arg instanceof CreateChallengeDialog) {
      CreateChallengeDialogAutoBundle.bind((CreateChallengeDialog) arg, bundle);
    }
    else if (arg instanceof CreateGameDialog) {
      CreateGameDialogAutoBundle.bind((CreateGameDialog) arg, bundle);
    }
    else if (arg instanceof SelectGameDialog) {
      SelectGameDialogAutoBundle.bind((SelectGameDialog) arg, bundle);
    }
    else if (arg instanceof WaitingDialogMulti) {
      WaitingDialogMultiAutoBundle.bind((WaitingDialogMulti) arg, bundle);
    }
    else if (arg instanceof WaitingDialogSingle) {
      WaitingDialogSingleAutoBundle.bind((WaitingDialogSingle) arg, bundle);
    }
    else if (arg instanceof LivePublishFragment) {
      LivePublishFragmentAutoBundle.bind((LivePublishFragment) arg, bundle);
    }
    else if (arg instanceof LivePublishFragment2) {
      // LivePublishFragment2 is tested after LivePublishFragment. If it were a subclass of
      // LivePublishFragment, its instances would stop at the branch above and go to
      // LivePublishFragmentAutoBundle, and this branch would never run. An entry for a subclass
      // has to sit above the entry for its parent.
      LivePublishFragment2AutoBundle.bind((LivePublishFragment2) arg, bundle);
    }
    else if (arg instanceof RequestSwitchDialogFragment) {
      RequestSwitchDialogFragmentAutoBundle.bind((RequestSwitchDialogFragment) arg, bundle);
    }
    else if (arg instanceof LiveWatchFragment) {
      LiveWatchFragmentAutoBundle.bind((LiveWatchFragment) arg, bundle);
    }
    else if (arg instanceof LiveWatchInteractFragment) {
      LiveWatchInteractFragmentAutoBundle.bind((LiveWatchInteractFragment) arg, bundle);
    }
    else if (arg instanceof RoomActivity) {
      // In this chain RoomActivity comes after the room fragments and dialogs. In the Intent chain
      // it follows QrCodeActivity. Both placements keep the same relative order of the types the
      // two chains share.
      RoomActivityAutoBundle.bind((RoomActivity) arg, bundle);
    }
    else if (arg instanceof UserInfoDialogFragment) {
      UserInfoDialogFragmentAutoBundle.bind((UserInfoDialogFragment) arg, bundle);
    }
    else if (arg instanceof RoomEntranceActivity) {
      RoomEntranceActivityAutoBundle.bind((RoomEntranceActivity) arg, bundle);
    }
    else if (arg instanceof RoomEntranceFragment) {
      RoomEntranceFragmentAutoBundle.bind((RoomEntranceFragment) arg, bundle);
    }
    else if (arg instanceof ShareActivity) {
      ShareActivityAutoBundle.bind((ShareActivity) arg, bundle);
    }
    else if (arg instanceof BottomShareDialog) {
      BottomShareDialogAutoBundle.bind((BottomShareDialog) arg, bundle);
    }
    else if (arg instanceof StartLiveActivity) {
      StartLiveActivityAutoBundle.bind((StartLiveActivity) arg, bundle);
    }
    else if (arg instanceof StartLiveFragment) {
      StartLiveFragmentAutoBundle.bind((StartLiveFragment) arg, bundle);
    }
    else if (arg instanceof UserVerifyActivity) {
      UserVerifyActivityAutoBundle.bind((UserVerifyActivity) arg, bundle);
    }
    else if (arg instanceof ViewBigImageActivity) {
      ViewBigImageActivityAutoBundle.bind((ViewBigImageActivity) arg, bundle);
    }
    else if (arg instanceof ViewBigImageFragment) {
      ViewBigImageFragmentAutoBundle.bind((ViewBigImageFragment) arg, bundle);
    }
    else if (arg instanceof PlaybackPicturesFragment) {
      PlaybackPicturesFragmentAutoBundle.bind((PlaybackPicturesFragment) arg, bundle);
    }
    else if (arg instanceof WatchPlaybackActivity) {
      WatchPlaybackActivityAutoBundle.bind((WatchPlaybackActivity) arg, bundle);
    }
    else if (arg instanceof WatchPlaybackFragment) {
      WatchPlaybackFragmentAutoBundle.bind((WatchPlaybackFragment) arg, bundle);
    }
    else if (arg instanceof WithdrawActivity) {
      WithdrawActivityAutoBundle.bind((WithdrawActivity) arg, bundle);
    }
    else if (arg instanceof WithdrawConfirmFragment) {
      WithdrawConfirmFragmentAutoBundle.bind((WithdrawConfirmFragment) arg, bundle);
    }
    else if (arg instanceof WithdrawInputFragment) {
      // This is the last test in the chain. An object reaching it has gone through one instanceof
      // test for every earlier branch, so the cost grows with how far down a type sits. Any arg
      // that fails this test too falls out of the chain and the method ends without calling
      // anything.
      WithdrawInputFragmentAutoBundle.bind((WithdrawInputFragment) arg, bundle);
    }
  }

  /**
   * Uses the same first-match dispatch as the Bundle overload, but hands the Intent to each
   * companion's Intent-taking bind. The parameter is named bundle but has type Intent. Every type
   * listed here also appears in the Bundle chain, and none appears in the object-only chain, so
   * the types handled here can also be bound from a Bundle. Which two-argument overload runs
   * depends on the declared type of the second argument at the call site, not on the runtime
   * object.
   */
  public void bind(Object arg, Intent bundle) {
    if (arg instanceof EditIntrodutionActivity) {
      // The types are tested in the same relative order as in the Bundle overload, so the two
      // chains can be compared entry by entry when a type is added or removed.
      EditIntrodutionActivityAutoBundle.bind((EditIntrodutionActivity) arg, bundle);
    }
    else if (arg instanceof IntroductionActivity) {
      IntroductionActivityAutoBundle.bind((IntroductionActivity) arg, bundle);
    }
    else if (arg instanceof GroupMemberManageActivity) {
      GroupMemberManageActivityAutoBundle.bind((GroupMemberManageActivity) arg, bundle);
    }
    else if (arg instanceof GroupPosterActivity) {
      GroupPosterActivityAutoBundle.bind((GroupPosterActivity) arg, bundle);
    }
    else if (arg instanceof GroupPosterEditActivity) {
      GroupPosterEditActivityAutoBundle.bind((GroupPosterEditActivity) arg, bundle);
    }
    else if (arg instanceof GroupSettingActivity) {
      GroupSettingActivityAutoBundle.bind((GroupSettingActivity) arg, bundle);
    }
    else if (arg instanceof HomeActivity) {
      // HomeActivity has a branch here but HomeFragment does not. A HomeFragment passed with an
      // Intent therefore triggers no call unless it is also an instance of one of the listed
      // types; it has to go through bind(Object, Bundle) or bind(Object).
      HomeActivityAutoBundle.bind((HomeActivity) arg, bundle);
    }
    else if (arg instanceof IMConversationMessagesActivity) {
      IMConversationMessagesActivityAutoBundle.bind((IMConversationMessagesActivity) arg, bundle);
    }
    else if (arg instanceof ImUserSettingActivity) {
      ImUserSettingActivityAutoBundle.bind((ImUserSettingActivity) arg, bundle);
    }
    else if (arg instanceof LocalSearchActivity) {
      LocalSearchActivityAutoBundle.bind((LocalSearchActivity) arg, bundle);
    }
    else if (arg instanceof LoginActivity) {
      LoginActivityAutoBundle.bind((LoginActivity) arg, bundle);
    }
    else if (arg instanceof MentionUserActivity) {
      MentionUserActivityAutoBundle.bind((MentionUserActivity) arg, bundle);
    }
    else if (arg instanceof NewFriendActivity) {
      NewFriendActivityAutoBundle.bind((NewFriendActivity) arg, bundle);
    }
    else if (arg instanceof PaidGroupInvitationActivity) {
      PaidGroupInvitationActivityAutoBundle.bind((PaidGroupInvitationActivity) arg, bundle);
    }
    else if (arg instanceof PlaybackListActivity) {
      PlaybackListActivityAutoBundle.bind((PlaybackListActivity) arg, bundle);
    }
    else if (arg instanceof ProfileActivity) {
      ProfileActivityAutoBundle.bind((ProfileActivity) arg, bundle);
    }
    else if (arg instanceof ScannerActivity) {
      // Worked case: a ScannerActivity that is an instance of none of the earlier types fails the
      // tests from EditIntrodutionActivity down to ProfileActivity, matches here, and calls
      // ScannerActivityAutoBundle.bind with the Intent. The QrCodeActivity branch and those below
      // it are skipped.
      ScannerActivityAutoBundle.bind((ScannerActivity) arg, bundle);
    }
    else if (arg instanceof QrCodeActivity) {
      QrCodeActivityAutoBundle.bind((QrCodeActivity) arg, bundle);
    }
    else if (arg instanceof RoomActivity) {
      RoomActivityAutoBundle.bind((RoomActivity) arg, bundle);
    }
    else if (arg instanceof RoomEntranceActivity) {
      RoomEntranceActivityAutoBundle.bind((RoomEntranceActivity) arg, bundle);
    }
    else if (arg instanceof ShareActivity) {
      ShareActivityAutoBundle.bind((ShareActivity) arg, bundle);
    }
    else if (arg instanceof StartLiveActivity) {
      StartLiveActivityAutoBundle.bind((StartLiveActivity) arg, bundle);
    }
    else if (arg instanceof UserVerifyActivity) {
      UserVerifyActivityAutoBundle.bind((UserVerifyActivity) arg, bundle);
    }
    else if (arg instanceof ViewBigImageActivity) {
      ViewBigImageActivityAutoBundle.bind((ViewBigImageActivity) arg, bundle);
    }
    else if (arg instanceof WatchPlaybackActivity) {
      WatchPlaybackActivityAutoBundle.bind((WatchPlaybackActivity) arg, bundle);
    }
    else if (arg instanceof WithdrawActivity) {
      // This is the final branch of the Intent chain. An Intent paired with any type not listed
      // here, including the Fragment that shares a name prefix with a listed Activity, reaches the
      // end without a call.
      WithdrawActivityAutoBundle.bind((WithdrawActivity) arg, bundle);
    }
  }

  /**
   * Dispatches with the target object alone, for types whose companions have a bind taking only
   * that object. Each branch passes nothing but the cast arg. None of these types appears in the
   * Intent chain, and each one also appears in the Bundle chain, so they can be reached through
   * this method or through bind(Object, Bundle). An arg that is null, or an instance of none of
   * the listed types, matches nothing, and the method returns without effect.
   */
  public void bind(Object arg) {
    if (arg instanceof UserAvatarFragment) {
      // UserAvatarFragment heads both this chain and the Bundle chain but has no Intent branch.
      // Here its companion is called with the fragment as the only argument.
      UserAvatarFragmentAutoBundle.bind((UserAvatarFragment) arg);
    }
    else if (arg instanceof GroupMemberManageFragment) {
      GroupMemberManageFragmentAutoBundle.bind((GroupMemberManageFragment) arg);
    }
    else if (arg instanceof GroupPosterFragment) {
      GroupPosterFragmentAutoBundle.bind((GroupPosterFragment) arg);
    }
    else if (arg instanceof GroupPosterEditFragment) {
      GroupPosterEditFragmentAutoBundle.bind((GroupPosterEditFragment) arg);
    }
    else if (arg instanceof AllGroupMemberFragment) {
      AllGroupMemberFragmentAutoBundle.bind((AllGroupMemberFragment) arg);
    }
    else if (arg instanceof GroupSettingFragment) {
      GroupSettingFragmentAutoBundle.bind((GroupSettingFragment) arg);
    }
    else if (arg instanceof ManageGroupFragment) {
      ManageGroupFragmentAutoBundle.bind((ManageGroupFragment) arg);
    }
    else if (arg instanceof TipsDialog) {
      // Worked case: a TipsDialog that is an instance of none of the types above it fails the
      // tests from UserAvatarFragment through ManageGroupFragment. It then matches here, calls
      // TipsDialogAutoBundle.bind with the dialog alone, and skips every later test.
      TipsDialogAutoBundle.bind((TipsDialog) arg);
    }
    else if (arg instanceof BubbleDialog) {
      BubbleDialogAutoBundle.bind((BubbleDialog) arg);
    }
    else if (arg instanceof HomeFragment) {
      HomeFragmentAutoBundle.bind((HomeFragment) arg);
    }
    else if (arg instanceof IMConversationMessagesFragment) {
      IMConversationMessagesFragmentAutoBundle.bind((IMConversationMessagesFragment) arg);
    }
    else if (arg instanceof ImUserSettingFragment) {
      ImUserSettingFragmentAutoBundle.bind((ImUserSettingFragment) arg);
    }
    else if (arg instanceof LoginWithPhoneCheckVerifyCodeFragment) {
      LoginWithPhoneCheckVerifyCodeFragmentAutoBundle.bind((LoginWithPhoneCheckVerifyCodeFragment) arg);
    }
    else if (arg instanceof TopDownDialogFragment) {
      TopDownDialogFragmentAutoBundle.bind((TopDownDialogFragment) arg);
    }
    else if (arg instanceof PaidGroupInvitationFragment) {
      PaidGroupInvitationFragmentAutoBundle.bind((PaidGroupInvitationFragment) arg);
    }
    else if (arg instanceof NonFriendProfileFragment) {
      NonFriendProfileFragmentAutoBundle.bind((NonFriendProfileFragment) arg);
    }
    else if (arg instanceof ScannerFragment) {
      ScannerFragmentAutoBundle.bind((ScannerFragment) arg);
    }
    else if (arg instanceof GroupQrCodeFragment) {
      GroupQrCodeFragmentAutoBundle.bind((GroupQrCodeFragment) arg);
    }
    else if (arg instanceof MyQrCodeFragment) {
      MyQrCodeFragmentAutoBundle.bind((MyQrCodeFragment) arg);
    }
    else if (arg instanceof TextInputDialogFragment) {
      TextInputDialogFragmentAutoBundle.bind((TextInputDialogFragment) arg);
    }
    else if (arg instanceof AcceptChallengeDialog) {
      AcceptChallengeDialogAutoBundle.bind((AcceptChallengeDialog) arg);
    }
    else if (arg instanceof AcceptGameDialog) {
      AcceptGameDialogAutoBundle.bind((AcceptGameDialog) arg);
    }
    else if (arg instanceof CreateChallengeDialog) {
      CreateChallengeDialogAutoBundle.bind((CreateChallengeDialog) arg);
    }
    else if (arg instanceof CreateGameDialog) {
      CreateGameDialogAutoBundle.bind((CreateGameDialog) arg);
    }
    else if (arg instanceof SelectGameDialog) {
      SelectGameDialogAutoBundle.bind((SelectGameDialog) arg);
    }
    else if (arg instanceof WaitingDialogMulti) {
      WaitingDialogMultiAutoBundle.bind((WaitingDialogMulti) arg);
    }
    else if (arg instanceof WaitingDialogSingle) {
      // WaitingDialogSingle is tested directly after WaitingDialogMulti. An object that is an
      // instance of both would be handled only by WaitingDialogMultiAutoBundle, so the order of
      // these two lines matters if they ever become related.
      WaitingDialogSingleAutoBundle.bind((WaitingDialogSingle) arg);
    }
    else if (arg instanceof LivePublishFragment) {
      LivePublishFragmentAutoBundle.bind((LivePublishFragment) arg);
    }
    else if (arg instanceof LivePublishFragment2) {
      LivePublishFragment2AutoBundle.bind((LivePublishFragment2) arg);
    }
    else if (arg instanceof RequestSwitchDialogFragment) {
      RequestSwitchDialogFragmentAutoBundle.bind((RequestSwitchDialogFragment) arg);
    }
    else if (arg instanceof LiveWatchFragment) {
      LiveWatchFragmentAutoBundle.bind((LiveWatchFragment) arg);
    }
    else if (arg instanceof LiveWatchInteractFragment) {
      LiveWatchInteractFragmentAutoBundle.bind((LiveWatchInteractFragment) arg);
    }
    else if (arg instanceof UserInfoDialogFragment) {
      UserInfoDialogFragmentAutoBundle.bind((UserInfoDialogFragment) arg);
    }
    else if (arg instanceof RoomEntranceFragment) {
      RoomEntranceFragmentAutoBundle.bind((RoomEntranceFragment) arg);
    }
    else if (arg instanceof BottomShareDialog) {
      BottomShareDialogAutoBundle.bind((BottomShareDialog) arg);
    }
    else if (arg instanceof StartLiveFragment) {
      StartLiveFragmentAutoBundle.bind((StartLiveFragment) arg);
    }
    else if (arg instanceof ViewBigImageFragment) {
      ViewBigImageFragmentAutoBundle.bind((ViewBigImageFragment) arg);
    }
    else if (arg instanceof PlaybackPicturesFragment) {
      PlaybackPicturesFragmentAutoBundle.bind((PlaybackPicturesFragment) arg);
    }
    else if (arg instanceof WatchPlaybackFragment) {
      WatchPlaybackFragmentAutoBundle.bind((WatchPlaybackFragment) arg);
    }
    else if (arg instanceof WithdrawConfirmFragment) {
      WithdrawConfirmFragmentAutoBundle.bind((WithdrawConfirmFragment) arg);
    }
    else if (arg instanceof WithdrawInputFragment) {
      // This is the last branch of the object-only chain, and it matches the tail of the Bundle
      // chain. A type added to the Bundle chain's object-only group needs a branch here as well,
      // or a call to bind(Object) for it does nothing.
      WithdrawInputFragmentAutoBundle.bind((WithdrawInputFragment) arg);
    }
  }

  /**
   * Mirrors bind(Object, Bundle): it tests the same types in the same order and sends each to its
   * companion's static pack along with the bundle. Because both methods resolve the same type to
   * the same companion class, a type added to only one of the two chains would be handled in one
   * direction and ignored in the other. The two chains have to be kept in step.
   */
  public void pack(Object arg, Bundle bundle) {
    if (arg instanceof UserAvatarFragment) {
      // When arg is null, or an instance of none of the listed types, no branch runs. This method
      // never touches the bundle itself and only passes it on, so such a call leaves the bundle as
      // it was.
      UserAvatarFragmentAutoBundle.pack((UserAvatarFragment) arg, bundle);
    }
    else if (arg instanceof EditIntrodutionActivity) {
      EditIntrodutionActivityAutoBundle.pack((EditIntrodutionActivity) arg, bundle);
    }
    else if (arg instanceof IntroductionActivity) {
      IntroductionActivityAutoBundle.pack((IntroductionActivity) arg, bundle);
    }
    else if (arg instanceof GroupMemberManageActivity) {
      GroupMemberManageActivityAutoBundle.pack((GroupMemberManageActivity) arg, bundle);
    }
    else if (arg instanceof GroupMemberManageFragment) {
      GroupMemberManageFragmentAutoBundle.pack((GroupMemberManageFragment) arg, bundle);
    }
    else if (arg instanceof GroupPosterActivity) {
      GroupPosterActivityAutoBundle.pack((GroupPosterActivity) arg, bundle);
    }
    else if (arg instanceof GroupPosterFragment) {
      GroupPosterFragmentAutoBundle.pack((GroupPosterFragment) arg, bundle);
    }
    else if (arg instanceof GroupPosterEditActivity) {
      GroupPosterEditActivityAutoBundle.pack((GroupPosterEditActivity) arg, bundle);
    }
    else if (arg instanceof GroupPosterEditFragment) {
      GroupPosterEditFragmentAutoBundle.pack((GroupPosterEditFragment) arg, bundle);
    }
    else if (arg instanceof AllGroupMemberFragment) {
      AllGroupMemberFragmentAutoBundle.pack((AllGroupMemberFragment) arg, bundle);
    }
    else if (arg instanceof GroupSettingActivity) {
      GroupSettingActivityAutoBundle.pack((GroupSettingActivity) arg, bundle);
    }
    else if (arg instanceof GroupSettingFragment) {
      GroupSettingFragmentAutoBundle.pack((GroupSettingFragment) arg, bundle);
    }
    else if (arg instanceof ManageGroupFragment) {
      ManageGroupFragmentAutoBundle.pack((ManageGroupFragment) arg, bundle);
    }
    else if (arg instanceof TipsDialog) {
      TipsDialogAutoBundle.pack((TipsDialog) arg, bundle);
    }
    else if (arg instanceof BubbleDialog) {
      BubbleDialogAutoBundle.pack((BubbleDialog) arg, bundle);
    }
    else if (arg instanceof HomeActivity) {
      // HomeActivity is packed through this Bundle chain, even though its bind also exists in an
      // Intent form. This class offers no Intent form of pack, so a caller holding an Intent has
      // no pack entry point here.
      HomeActivityAutoBundle.pack((HomeActivity) arg, bundle);
    }
    else if (arg instanceof HomeFragment) {
      HomeFragmentAutoBundle.pack((HomeFragment) arg, bundle);
    }
    else if (arg instanceof IMConversationMessagesActivity) {
      IMConversationMessagesActivityAutoBundle.pack((IMConversationMessagesActivity) arg, bundle);
    }
    else if (arg instanceof IMConversationMessagesFragment) {
      IMConversationMessagesFragmentAutoBundle.pack((IMConversationMessagesFragment) arg, bundle);
    }
    else if (arg instanceof ImUserSettingActivity) {
      ImUserSettingActivityAutoBundle.pack((ImUserSettingActivity) arg, bundle);
    }
    else if (arg instanceof ImUserSettingFragment) {
      ImUserSettingFragmentAutoBundle.pack((ImUserSettingFragment) arg, bundle);
    }
    else if (arg instanceof LocalSearchActivity) {
      LocalSearchActivityAutoBundle.pack((LocalSearchActivity) arg, bundle);
    }
    else if (arg instanceof LoginActivity) {
      LoginActivityAutoBundle.pack((LoginActivity) arg, bundle);
    }
    else if (arg instanceof LoginWithPhoneCheckVerifyCodeFragment) {
      LoginWithPhoneCheckVerifyCodeFragmentAutoBundle.pack((LoginWithPhoneCheckVerifyCodeFragment) arg, bundle);
    }
    else if (arg instanceof MentionUserActivity) {
      MentionUserActivityAutoBundle.pack((MentionUserActivity) arg, bundle);
    }
    else if (arg instanceof NewFriendActivity) {
      NewFriendActivityAutoBundle.pack((NewFriendActivity) arg, bundle);
    }
    else if (arg instanceof TopDownDialogFragment) {
      TopDownDialogFragmentAutoBundle.pack((TopDownDialogFragment) arg, bundle);
    }
    else if (arg instanceof PaidGroupInvitationActivity) {
      PaidGroupInvitationActivityAutoBundle.pack((PaidGroupInvitationActivity) arg, bundle);
    }
    else if (arg instanceof PaidGroupInvitationFragment) {
      PaidGroupInvitationFragmentAutoBundle.pack((PaidGroupInvitationFragment) arg, bundle);
    }
    else if (arg instanceof PlaybackListActivity) {
      PlaybackListActivityAutoBundle.pack((PlaybackListActivity) arg, bundle);
    }
    else if (arg instanceof NonFriendProfileFragment) {
      NonFriendProfileFragmentAutoBundle.pack((NonFriendProfileFragment) arg, bundle);
    }
    else if (arg instanceof ProfileActivity) {
      ProfileActivityAutoBundle.pack((ProfileActivity) arg, bundle);
    }
    else if (arg instanceof ScannerActivity) {
      ScannerActivityAutoBundle.pack((ScannerActivity) arg, bundle);
    }
    else if (arg instanceof ScannerFragment) {
      ScannerFragmentAutoBundle.pack((ScannerFragment) arg, bundle);
    }
    else if (arg instanceof GroupQrCodeFragment) {
      GroupQrCodeFragmentAutoBundle.pack((GroupQrCodeFragment) arg, bundle);
    }
    else if (arg instanceof MyQrCodeFragment) {
      MyQrCodeFragmentAutoBundle.pack((MyQrCodeFragment) arg, bundle);
    }
    else if (arg instanceof QrCodeActivity) {
      QrCodeActivityAutoBundle.pack((QrCodeActivity) arg, bundle);
    }
    else if (arg instanceof TextInputDialogFragment) {
      TextInputDialogFragmentAutoBundle.pack((TextInputDialogFragment) arg, bundle);
    }
    else if (arg instanceof AcceptChallengeDialog) {
      AcceptChallengeDialogAutoBundle.pack((AcceptChallengeDialog) arg, bundle);
    }
    else if (arg instanceof AcceptGameDialog) {
      AcceptGameDialogAutoBundle.pack((AcceptGameDialog) arg, bundle);
    }
    else if (arg instanceof CreateChallengeDialog) {
      CreateChallengeDialogAutoBundle.pack((CreateChallengeDialog) arg, bundle);
    }
    else if (arg instanceof CreateGameDialog) {
      CreateGameDialogAutoBundle.pack((CreateGameDialog) arg, bundle);
    }
    else if (arg instanceof SelectGameDialog) {
      SelectGameDialogAutoBundle.pack((SelectGameDialog) arg, bundle);
    }
    else if (arg instanceof WaitingDialogMulti) {
      WaitingDialogMultiAutoBundle.pack((WaitingDialogMulti) arg, bundle);
    }
    else if (arg instanceof WaitingDialogSingle) {
      WaitingDialogSingleAutoBundle.pack((WaitingDialogSingle) arg, bundle);
    }
    else if (arg instanceof LivePublishFragment) {
      LivePublishFragmentAutoBundle.pack((LivePublishFragment) arg, bundle);
    }
    else if (arg instanceof LivePublishFragment2) {
      LivePublishFragment2AutoBundle.pack((LivePublishFragment2) arg, bundle);
    }
    else if (arg instanceof RequestSwitchDialogFragment) {
      RequestSwitchDialogFragmentAutoBundle.pack((RequestSwitchDialogFragment) arg, bundle);
    }
    else if (arg instanceof LiveWatchFragment) {
      LiveWatchFragmentAutoBundle.pack((LiveWatchFragment) arg, bundle);
    }
    else if (arg instanceof LiveWatchInteractFragment) {
      LiveWatchInteractFragmentAutoBundle.pack((LiveWatchInteractFragment) arg, bundle);
    }
    else if (arg instanceof RoomActivity) {
      // Worked case: a RoomActivity that is an instance of none of the earlier types passes over
      // every branch from UserAvatarFragment through LiveWatchInteractFragment. It matches here
      // and calls RoomActivityAutoBundle.pack with the bundle, before the UserInfoDialogFragment
      // test is reached.
      RoomActivityAutoBundle.pack((RoomActivity) arg, bundle);
    }
    else if (arg instanceof UserInfoDialogFragment) {
      UserInfoDialogFragmentAutoBundle.pack((UserInfoDialogFragment) arg, bundle);
    }
    else if (arg instanceof RoomEntranceActivity) {
      RoomEntranceActivityAutoBundle.pack((RoomEntranceActivity) arg, bundle);
    }
    else if (arg instanceof RoomEntranceFragment) {
      RoomEntranceFragmentAutoBundle.pack((RoomEntranceFragment) arg, bundle);
    }
    else if (arg instanceof ShareActivity) {
      ShareActivityAutoBundle.pack((ShareActivity) arg, bundle);
    }
    else if (arg instanceof BottomShareDialog) {
      BottomShareDialogAutoBundle.pack((BottomShareDialog) arg, bundle);
    }
    else if (arg instanceof StartLiveActivity) {
      StartLiveActivityAutoBundle.pack((StartLiveActivity) arg, bundle);
    }
    else if (arg instanceof StartLiveFragment) {
      StartLiveFragmentAutoBundle.pack((StartLiveFragment) arg, bundle);
    }
    else if (arg instanceof UserVerifyActivity) {
      UserVerifyActivityAutoBundle.pack((UserVerifyActivity) arg, bundle);
    }
    else if (arg instanceof ViewBigImageActivity) {
      ViewBigImageActivityAutoBundle.pack((ViewBigImageActivity) arg, bundle);
    }
    else if (arg instanceof ViewBigImageFragment) {
      ViewBigImageFragmentAutoBundle.pack((ViewBigImageFragment) arg, bundle);
    }
    else if (arg instanceof PlaybackPicturesFragment) {
      PlaybackPicturesFragmentAutoBundle.pack((PlaybackPicturesFragment) arg, bundle);
    }
    else if (arg instanceof WatchPlaybackActivity) {
      WatchPlaybackActivityAutoBundle.pack((WatchPlaybackActivity) arg, bundle);
    }
    else if (arg instanceof WatchPlaybackFragment) {
      WatchPlaybackFragmentAutoBundle.pack((WatchPlaybackFragment) arg, bundle);
    }
    else if (arg instanceof WithdrawActivity) {
      WithdrawActivityAutoBundle.pack((WithdrawActivity) arg, bundle);
    }
    else if (arg instanceof WithdrawConfirmFragment) {
      WithdrawConfirmFragmentAutoBundle.pack((WithdrawConfirmFragment) arg, bundle);
    }
    else if (arg instanceof WithdrawInputFragment) {
      // This is the last pack branch. Reaching it takes one instanceof test per earlier branch,
      // and any arg that also fails this test leaves the method without a call.
      WithdrawInputFragmentAutoBundle.pack((WithdrawInputFragment) arg, bundle);
    }
  }
}
