/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.EMCallBack): callback of an
 * asynchronous SDK call (login, message status).
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
