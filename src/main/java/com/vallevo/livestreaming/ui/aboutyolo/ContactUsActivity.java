/*
 * Shows a contact page in a WebView with JavaScript enabled, beneath a title bar whose text comes
 * from a string resource. The custom WebViewClient handles every navigation itself: a mailto link
 * becomes an ACTION_SEND e-mail intent and the current page reloads, and any other URL loads in
 * the same WebView. Back navigation, from either the title bar's left button or the hardware back
 * key, walks the WebView history first and only leaves the page once there is nothing to go back
 * to.
 */
package com.vallevo.livestreaming.ui.aboutyolo;

import android.content.Intent;
import android.net.MailTo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.github.piasy.safelyandroid.activity.StartActivityDelegate;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.utils.webview.SslWebViewClient;

import org.greenrobot.eventbus.EventBus;

public class ContactUsActivity extends BaseYoloActivity {
    WebView mWebView;
    CenterTitleSideButtonBar mTitleBar;

    @Override
    protected void initializeInjector() {
    }

    @Override
    protected EventBus getBus() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpage);
        mWebView = ButterKnife.findById(this, R.id.mWebView);
        mTitleBar = ButterKnife.findById(this, R.id.mTitleBar);
        mTitleBar.setTitle(getResources().getString(R.string.about_yolo_contact_us));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Both branches return true, so the WebView never follows a link on its own and every URL
        // passes through this method.
        mWebView.setWebViewClient(new SslWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto links are handed to an e-mail app instead of the WebView
                if (url.startsWith("mailto:")) {
                    // MailTo.parse splits the link so that getTo yields only the recipient part.
                    // The reload afterwards keeps the WebView on the current page while the mail
                    // app takes over.
                    MailTo mailTo = MailTo.parse(url);
                    sendNewEmailIntent(mailTo.getTo());
                    view.reload();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each finished page, so the view is made visible again after every
                // navigation, not just the first load.
                view.setVisibility(View.VISIBLE);
                // Passing true also removes disk-cached files, so each page is fetched fresh on
                // the next load.
                view.clearCache(true);
            }
        });
        mWebView.loadUrl("https://help.app.example/contact_us/");
        mTitleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onKeyDown: it steps back through the page history and only finishes the
                // activity when canGoBack is false.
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
        boolean handled = false;
        // A back press with history is consumed here and never reaches the superclass. Other keys,
        // and back with no history, fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            handled = true;
        }

        return handled || super.onKeyDown(keyCode, event);
    }

    private void sendNewEmailIntent(String address) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        // Marks the intent as an e-mail message so that mail apps can match it. The single address
        // goes in as a one-element array because EXTRA_EMAIL expects a String array.
        emailIntent.setType("message/rfc822");
        // The intent is handed to StartActivityDelegate.startActivitySafely rather than to
        // startActivity.
        StartActivityDelegate.startActivitySafely(ContactUsActivity.this, emailIntent);
    }
}
