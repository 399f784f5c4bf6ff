/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

public class UserInfoDialogExtras {
}
