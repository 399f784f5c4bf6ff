package com.vallevo.livestreaming.ui.new_friend.contact;

/**
 * if no contacts on the phone
 */
public class EmptyContactsException extends Throwable {
}
