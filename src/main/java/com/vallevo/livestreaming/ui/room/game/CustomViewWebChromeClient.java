/*
 * Extends the imported WebChromeClient: the constructor does nothing, and both onShowCustomView
 * overloads pass the view, the callback and, where given, the orientation straight to the
 * superclass, so behaviour matches the base class.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

public class CustomViewWebChromeClient extends WebChromeClient {

    public CustomViewWebChromeClient() {

    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int orientation, IX5WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, orientation, callback);
    }
}
