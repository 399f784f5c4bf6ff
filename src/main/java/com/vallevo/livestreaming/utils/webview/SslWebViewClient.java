/*
 * Answers WebView SSL certificate errors with a one-button dialog; pressing OK cancels the request
 * so the page does not load.
 */
package com.vallevo.livestreaming.utils.webview;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;

/**
 * webview ssl 默认处理
 */
public class SslWebViewClient extends WebViewClient {

    private final Context mContext;

    /**
     * Without an explicit context, this falls back to the application context from ValleVoApp.
     */
    public SslWebViewClient() {
        this(ValleVoApp.getContext());
    }

    public SslWebViewClient(Context context) {
        this.mContext = context;
    }


    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

        // The load waits on the handler until the user answers; the dialog uses the WebView's own
        // context.
        new MaterialDialog.Builder(view.getContext())
                .content(R.string.error_ssl_cert_invalid)
                .positiveText(R.string.text_ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Cancelling rejects the certificate, so the page stops loading instead of
                        // proceeding.
                        handler.cancel();
                    }
                })
                .show();
    }


}
