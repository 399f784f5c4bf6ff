/*
 * Timber tree that drops everything except error calls, which it formats and passes, with any
 * throwable, to com.a.a.b_2.a.
 */
package com.vallevo.livestreaming.utils.log;

import android.text.TextUtils;

import timber.log.Timber;

/**
 * lib log 输出 到 logger 模块
 */
public class LogTree extends Timber.Tree {
    /**
     * Empty, so debug, info and warn calls that reach it through the base class write nothing.
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {}

    @Override
    public void e(String message, Object... args) {
        if (!TextUtils.isEmpty(message)) {
            // Formatting happens only when arguments are given, so a bare message containing % is
            // passed on unchanged.
            if (args.length > 0) {
                message = String.format(message, args);
            }
            com.a.a.b_2.a(message);
        }
    }

    @Override
    public void e(Throwable t, String message, Object... args) {
        if (!TextUtils.isEmpty(message)) {
            if (args.length > 0) {
                message = String.format(message, args);
            }
            com.a.a.b_2.a(message);
        }
        if (t != null) {
            com.a.a.b_2.a(t);
        }
    }
}
