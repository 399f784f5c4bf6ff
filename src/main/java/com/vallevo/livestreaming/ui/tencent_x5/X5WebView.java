/*
 * Provides a WebView on the X5 engine that both constructors set up the same way. First it
 * installs X5WebClientExtension, which sends touch and scroll events back to this class's *Super
 * methods. Then it adds a WebViewClient that reports page start and finish to an optional Action1
 * and keeps every link inside the view. Last it applies JavaScript, layout, zoom and cache
 * settings. setLoadAction can be called at any time, because the callback is read when each page
 * event fires.
 */
package com.vallevo.livestreaming.ui.tencent_x5;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import rx.functions.Action1;

public class X5WebView extends WebView {

    /**
     * These two codes are the only values ever passed to loadAction: 1 when a page starts loading,
     * 2 when it finishes.
     */
    public static final int PAGE_STARTED = 1;
    public static final int PAGE_FINISHED = 2;
    /**
     * Null until setLoadAction is called; while null, page events are not reported.
     */
    private Action1<Integer> loadAction;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public X5WebView(Context context) {
        super(context);
        initWebView();
    }

    private void initWebView() {
        // The extension's constructor registers its callback client on this view, so this
        // reference is used before the constructor has returned.
        setWebViewClientExtension(new X5WebClientExtension(this));

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // The super call runs first, so loadAction is told only after the base client has
                // handled the event.
                super.onPageStarted(webView, s, bitmap);
                if (loadAction != null) {
                    loadAction.call(PAGE_STARTED);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (loadAction != null) {
                    loadAction.call(PAGE_FINISHED);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every URL is loaded in this same view and true is returned, so clicking a link
                // never hands navigation elsewhere.
                webView.loadUrl(s);
                return true;
            }
        });
        configureSettings();
        // The engine's view is made clickable so it takes part in click handling.
        getView().setClickable(true);
    }

    private void configureSettings() {
        WebSettings webSetting = getSettings();
        /**------------------JS相关设置---------------------*/
        //设置是否允许执行JavaScript脚本
        webSetting.setJavaScriptEnabled(true);
        //设置是否允许通过JavaScript脚本自动打开新的窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        /**------------------图片相关设置--------------------*/
        //设置WebView是否自动加载图片
        webSetting.setLoadsImagesAutomatically(true);

        /**------------------网络相关设置---------------------*/
        //设置WebView是否允许访问文件
        webSetting.setAllowFileAccess(true);

        /**------------------布局相关设置---------------------*/
        //设置页面布局算法
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置是否支持缩放
        webSetting.setSupportZoom(false);
        //设置是否使用WebView内置的缩放控件
        webSetting.setBuiltInZoomControls(false);
        //设置是否显示缩放控件
        webSetting.setDisplayZoomControls(false);
        //按Html指定的视口宽度显示页面
        webSetting.setUseWideViewPort(true);
        //是否支持打开多窗口
        webSetting.setSupportMultipleWindows(true);
        //true表示加载网页的方式为：自适应屏幕
        webSetting.setLoadWithOverviewMode(true);

        /**------------------缓存相关设置---------------------*/
        //启用Application缓存、数据库、DOM存储及定位
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE sets no size limit for the application cache from this side.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        /**------------------插件相关设置---------------------*/
        //插件按需加载
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        /**------------------webview高级设置---------------------*/
        //设置渲染的优先级
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_DEFAULT uses the normal cache rules; the three paths below all point to the app's
        // cache directory, so clearing it removes this data.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAppCachePath(getContext().getCacheDir().getPath());
        webSetting.setDatabasePath(getContext().getCacheDir().getPath());
        webSetting.setGeolocationDatabasePath(getContext().getCacheDir().getPath());
    }

    /**
     * 以下方法由 X5WebClientExtension 回调，直接调用 X5 内核的父类实现
     */
    public boolean dispatchTouchEventSuper(MotionEvent event, View view) {
        // Called from X5WebClientExtension's callback client; the view argument is ignored and the
        // engine's super_ implementation runs on this instance.
        return super_dispatchTouchEvent(event);
    }


    public boolean onInterceptTouchEventSuper(MotionEvent event, View view) {

        return super_onInterceptTouchEvent(event);
    }

    protected void onScrollChangedSuper(int left, int top, int oldLeft,

                                        int oldTop, View view) {

        // Drops the view argument and passes the four scroll positions to the engine's own
        // handler.
        super_onScrollChanged(left, top, oldLeft, oldTop);
    }


    protected void onOverScrolledSuper(int scrollX, int scrollY,

                                       boolean clampedX, boolean clampedY, View view) {
        super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }


    protected void computeScrollSuper(View view) {

        super_computeScroll();
    }

    protected boolean overScrollBySuper(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,

                                        int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent,

                                        View view) {
        // Returns the engine's over-scroll result unchanged, with the view argument dropped.
        return super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }


    protected boolean onTouchEventSuper(MotionEvent event, View view) {

        return super_onTouchEvent(event);
    }

    public void setLoadAction(Action1<Integer> loadAction) {
        // Replaces any earlier callback; passing null stops page-event reporting.
        this.loadAction = loadAction;
    }

}
