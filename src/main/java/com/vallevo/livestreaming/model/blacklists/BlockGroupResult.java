package com.vallevo.livestreaming.model.blacklists;

/**
 * Response of blocking a group's notifications; callers only need the call to succeed, so no field
 * of the body is read.
 */
public class BlockGroupResult {
}
