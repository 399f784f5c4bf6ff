/*
 * Single-method callback that receives the changed text as a CharSequence.
 */
package com.github.piasy.handywidgets.clearableedittext;

public interface OnTextChangedListener {
    void onTextChanged(CharSequence text);
}
