package com.vallevo.common.base;

/**
 * The signed-in account as the request signers see it: the session token and the MAC key the
 * server handed out at login.
 */
public interface LoggedInAccount {
    String token();

    String macKey();
}
