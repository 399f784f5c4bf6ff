/*
 * Single-method callback with no arguments or result, signalling a clear event.
 */
package com.github.piasy.handywidgets.clearableedittext;

public interface OnClearListener {
    void onClear();
}
