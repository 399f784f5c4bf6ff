/*
 * Declares an empty public class with no fields or methods.
 */
package com.vallevo.livestreaming.ui.new_friend;

public class NewFriendEmptyHolder {
}
