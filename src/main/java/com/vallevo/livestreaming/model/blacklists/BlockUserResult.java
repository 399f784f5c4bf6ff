package com.vallevo.livestreaming.model.blacklists;

/**
 * Response of blocking a user's notifications; callers only need the call to succeed, so no field
 * of the body is read.
 */
public class BlockUserResult {
}
