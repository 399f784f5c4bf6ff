/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.EMValueCallBack): callback of an
 * asynchronous SDK call that yields a value.
 */
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
