package com.vallevo.common.utils;

/**
 * Holds the current account for the request interceptors; null when nobody is signed in.
 */
public final class AccountHolder {

    /**
     * Volatile, so an account set on one thread is seen by interceptors running on other threads.
     */
    private static volatile Object sAccount = null;

    private AccountHolder() {
        // no instance
    }

    public static Object getAccount() {
        return sAccount;
    }

    public static void setAccount(Object account) {
        sAccount = account;
    }
}
