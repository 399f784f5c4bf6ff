/*
 * Connects the X5 engine's touch and scroll callbacks back to X5WebView's own super
 * implementations. The constructor registers callbackClient on the view, and each callback
 * forwards to the matching *Super method. The override methods at the bottom pass through
 * callbackClient, so both routes reach the same place. The callbackClient field initializer runs
 * before the constructor body, so the client is already built when it is registered. The
 * chrome-client-extension methods in between take no action and return null or false where a value
 * is needed.
 */
package com.vallevo.livestreaming.ui.tencent_x5;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.sdk.WebViewCallbackClient;

import java.util.HashMap;

public class X5WebClientExtension extends ProxyWebViewClientExtension implements IX5WebChromeClientExtension {

    /**
     * callbackClient dereferences this field at call time, so it must be set before the engine
     * delivers any touch or scroll event.
     */
    private X5WebView webView;

    public X5WebClientExtension(X5WebView myX5WebView) {
        this.webView = myX5WebView;
        // The view keeps this client, so the extension and the view reference each other for the
        // view's lifetime.
        webView.setWebViewCallbackClient(callbackClient);

    }

    // 将回调转发给 X5WebView 的父类实现
    private WebViewCallbackClient callbackClient = new WebViewCallbackClient() {

        @Override
        public boolean onTouchEvent(MotionEvent event, View view) {
            // The view argument is passed along, but the *Super methods in X5WebView drop it and
            // act on the X5WebView itself.
            return webView.onTouchEventSuper(event, view);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX,

                                    int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,

                                    int maxOverScrollY, boolean isTouchEvent, View view) {

            // All ten scroll arguments are forwarded unchanged, and the returned flag comes
            // straight from the engine's overScrollBy.
            return webView.overScrollBySuper(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);

        }


        @Override
        public void computeScroll(View view) {

            webView.computeScrollSuper(view);

        }
        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {

            webView.onOverScrolledSuper(scrollX, scrollY, clampedX, clampedY, view);

        }
        @Override
        public void onScrollChanged(int left, int top, int oldLeft, int oldTop, View view) {

            webView.onScrollChangedSuper(left, top, oldLeft, oldTop, view);

        }

        @Override

        public boolean dispatchTouchEvent(MotionEvent ev, View view) {

            return webView.dispatchTouchEventSuper(ev, view);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev, View view) {

            return webView.onInterceptTouchEventSuper(ev, view);

        }

        // invalidate does nothing here, unlike the other callbacks, which each reach a super
        // implementation.
        @Override
        public void invalidate() {
        }

    };

    /**
     * From here to onPromptScaleSaved the chrome-extension methods take no action; the ones that
     * must return a value give null or false.
     */
    @Override
    public Object getX5WebChromeClientInstance() {
        return null;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri[]> valueCallback, String s, String s2) {

    }

    @Override
    public void onColorModeChanged(long l) {

    }

    @Override
    public void h5videoRequestFullScreen(String s) {

    }

    @Override
    public void h5videoExitFullScreen(String s) {

    }

    @Override
    public void requestFullScreenFlash() {

    }

    @Override
    public void exitFullScreenFlash() {

    }

    @Override
    public void jsRequestFullScreen() {

    }

    @Override
    public void jsExitFullScreen() {

    }

    @Override
    public void onHitTestResultForPluginFinished(IX5WebViewExtension webViewExtension, IX5WebViewBase.HitTestResult hitTestResult, Bundle data) {
        hitTestResult.getData();
    }

    @Override
    public void onHitTestResultFinished(IX5WebViewExtension webViewExtension, IX5WebViewBase.HitTestResult hitTestResult) {

    }

    @Override
    public boolean onAddFavorite(IX5WebViewExtension webViewExtension, String s, String s2, JsResult jsResult) {
        return false;
    }

    @Override
    public boolean onSavePassword(String s, String s2, String s3, boolean b, Message message) {
        return false;
    }

    @Override
    public boolean onSavePassword(ValueCallback<String> valueCallback, String s, String s1, String s2, String s3, String s4, boolean b) {
        return false;
    }

    @Override
    public void acquireWakeLock() {

    }

    @Override
    public void releaseWakeLock() {

    }

    @Override
    public Context getApplicationContex() {
        return null;
    }

    @Override
    public void onPrintPage() {

    }

    @Override
    public View getVideoLoadingProgressView() {
        return null;
    }

    @Override
    public void onAllMetaDataFinished(IX5WebViewExtension webViewExtension, HashMap<String, String> data) {

    }

    @Override
    public void addFlashView(View view, ViewGroup.LayoutParams layoutParams) {

    }

    @Override
    public Object onMiscCallBack(String functionName, Bundle bundle) {
        return null;
    }

    @Override
    public void onX5ReadModeAvailableChecked(HashMap<String, String> data) {

    }

    @Override
    public boolean onPageNotResponding(Runnable runnable) {
        return false;
    }

    @Override
    public void onBackforwardFinished(int i) {

    }

    @Override
    public void onPrepareX5ReadPageDataFinished(IX5WebViewExtension webViewExtension, HashMap<String, String> na) {

    }

    @Override
    public void onPromptNotScalable(IX5WebViewExtension webViewExtension) {

    }

    @Override
    public boolean onPermissionRequest(String s, long l, MediaAccessPermissionsCallback mediaAccessPermissionsCallback) {
        return false;
    }

    @Override
    public void onPromptScaleSaved(IX5WebViewExtension webViewExtension) {

    }

    /**
     * Touch and scroll calls arriving through the extension interface take the same path as the
     * registered client: this method, then callbackClient, then the matching *Super method on the
     * view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {

        return callbackClient.onTouchEvent(event, view);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {

        return callbackClient.onInterceptTouchEvent(event, view);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return callbackClient.dispatchTouchEvent(event, view);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX,

                                int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,

                                int maxOverScrollY, boolean isTouchEvent, View view) {

        // Returns whatever the view's super overScrollBy reports, so the extension adds no
        // clamping of its own.
        return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);

    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop, View view) {

        callbackClient.onScrollChanged(left, top, oldLeft, oldTop, view);

    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {

        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);

    }

    @Override
    public void computeScroll(View view) {

        callbackClient.computeScroll(view);

    }
}
