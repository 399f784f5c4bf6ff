/*
 * Fills a fragment's argument fields by exact class lookup. inject reads the target's canonical
 * class name and compares it with a fixed list of fragment class names, one if block each. On a
 * match it casts the target, passes it to that fragment's Builder.injectArguments and returns; if
 * nothing matches, the call does nothing. Supporting another fragment means adding another block
 * with its name and Builder.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * Written by hand like the class the FragmentArgs annotation processor generates: maps each
 * @FragmentWithArgs fragment to its Builder, which fills the @Arg fields from the arguments.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  /**
   * Takes a fragment instance; a null target throws NullPointerException at getClass. Block order
   * does not matter, because at most one name can match.
   */
  @Override
  public void inject(Object target) {

    Class<?> targetClass = target.getClass();
    // Canonical names identify the exact runtime class, so a subclass of a listed fragment has its
    // own name and falls through unmatched. Anonymous and local classes have a null canonical
    // name, which equals never matches.
    String targetName = targetClass.getCanonicalName();

    if ( "com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpDetailFragment".equals(targetName) ) {
      // The cast cannot fail because the name check matched the exact class; return skips the
      // remaining comparisons.
      com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpDetailFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpDetailFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.bonushistory.BonusHistoryFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.bonushistory.BonusHistoryFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.bonushistory.BonusHistoryFragment) target);
      return;
    }

    // Fragments from several packages share this method, and each block spells the full class name
    // twice, in the string and in the cast, so the two must change together.
    if ( "com.vallevo.livestreaming.ui.edit_info.EditUserInfoItemFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.edit_info.EditUserInfoItemFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.edit_info.EditUserInfoItemFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.edit_info.UpdateGenderFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.edit_info.UpdateGenderFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.edit_info.UpdateGenderFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.edit_info.UpdateLocationFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.edit_info.UpdateLocationFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.edit_info.UpdateLocationFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.group_kickout.GroupKickoutFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.group_kickout.GroupKickoutFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.group_kickout.GroupKickoutFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.group_setting.EditGroupNameFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.group_setting.EditGroupNameFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.group_setting.EditGroupNameFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.login.AccountSettingFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.login.AccountSettingFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.login.AccountSettingFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckPasswordFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckPasswordFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckPasswordFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.profile.other.FriendProfileFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.profile.other.FriendProfileFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.profile.other.FriendProfileFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.profile.other.FriendSettingFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.profile.other.FriendSettingFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.profile.other.FriendSettingFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.profile.other.OthersProfileHeaderFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.profile.other.OthersProfileHeaderFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.profile.other.OthersProfileHeaderFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.room.live.bonus.BonusListWebDialogFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.room.live.bonus.BonusListWebDialogFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.room.live.bonus.BonusListWebDialogFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.room.live.bonus.OpenPackDialogFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.room.live.bonus.OpenPackDialogFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.room.live.bonus.OpenPackDialogFragment) target);
      return;
    }

    if ( "com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOtherOpsDialogFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOtherOpsDialogFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOtherOpsDialogFragment) target);
      return;
    }

    // Last entry; if no name matched, the method ends and leaves the target's fields untouched.
    if ( "com.vallevo.livestreaming.ui.room.live.transfer.InvitedDialogFragment".equals(targetName) ) {
      com.vallevo.livestreaming.ui.room.live.transfer.InvitedDialogFragmentBuilder.injectArguments( (com.vallevo.livestreaming.ui.room.live.transfer.InvitedDialogFragment) target);
      return;
    }
  }
}
