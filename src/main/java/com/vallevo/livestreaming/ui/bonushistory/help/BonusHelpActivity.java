/*
 * Shows the bonus wallet help page in a WebView with JavaScript enabled. Every link opens inside
 * the same WebView, and the view is made visible when a page finishes loading. Both the title
 * bar's left button and the hardware back key step back through the WebView's history first and
 * leave the screen only when there is no history left.
 */
package com.vallevo.livestreaming.ui.bonushistory.help;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.utils.webview.SslWebViewClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen that shows the help page of the bonus wallet in a WebView, the same way
 * ContactUsActivity shows the contact page.
 */
public class BonusHelpActivity extends BaseYoloActivity {
    WebView mWebView;
    CenterTitleSideButtonBar mTitleBar;

    /**
     * Left empty because the screen has no injected fields.
     */
    @Override
    protected void initializeInjector() {
    }

    @Override
    protected EventBus getBus() {
        // No bus is handed to the base activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpage);
        mWebView = ButterKnife.findById(this, R.id.mWebView);
        mTitleBar = ButterKnife.findById(this, R.id.mTitleBar);
        mTitleBar.setTitle(getResources().getString(R.string.user_home_bonus_help_title));
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is turned on before the first page loads, so scripts on the help page run.
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new SslWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Visibility is set after each finished page, so the view appears once the first
                // page has loaded.
                view.setVisibility(View.VISIBLE);
            }
        });
        mWebView.loadUrl("https://help.app.example/bonus_help/");
        mTitleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one history step when possible, for example from a linked page to the
                // help start page, and otherwise closes the screen.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key like the title bar button while there is history, and returns true
        // so the activity does not also close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        // Other keys, and back with no history left, keep the default activity behaviour.
        return super.onKeyDown(keyCode, event);
    }
}
