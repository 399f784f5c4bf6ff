/*
 * Drives the About screen and the contact page under Robolectric. The first test builds
 * AboutYOLOActivity and clicks its rows in turn, reading the version text, the latest toast, the
 * WebView in the policy dialog and the next started activity. The other two build
 * ContactUsActivity and call its WebViewClient directly through the WebView's shadow, checking how
 * a mail link, an ordinary link and a certificate error are handled.
 */
package com.vallevo.livestreaming.ui.aboutyolo;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.ui.bonushistory.MoneySupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About (AboutYOLOActivity): version, update check, privacy policy, contact us. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheVersionChecksForUpdatesAndOpensThePolicyAndContactPages() {
        // setup() creates, starts and resumes the activity, so its views exist before the clicks.
        AboutYOLOActivity activity = Robolectric.buildActivity(AboutYOLOActivity.class,
                AboutYOLOActivity.newIntent(AppGraph.app())).setup().get();
        assertEquals("ValleVo v1.9.1", ((TextView) activity.findViewById(R.id.mTvYoloVersion)).getText().toString());

        activity.findViewById(R.id.mGlCheckUpdate).performClick();
        // The update check answers with a toast; the test expects the up-to-date message.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.mGlTermShip).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        // The policy opens in a dialog, so MoneySupport.find is used to reach the WebView inside
        // its decor view and read the last URL it loaded.
        assertEquals("https://help.app.example/privacy.html", shadowOf(MoneySupport.find(policy.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        activity.findViewById(R.id.mGlContactUs).performClick();
        // getNextStartedActivity removes and returns the intent recorded when the contact row
        // started an activity.
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
    }

    @Test
    public void contactUsOpensMailLinksInAMailApp() throws Exception {
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        // Registering an activity that accepts ACTION_SEND with "message/rfc822" gives a mail
        // intent somewhere to resolve.
        shadowOf(AppGraph.app().getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(AppGraph.app().getPackageManager()).addIntentFilterForActivity(mailApp,
                new IntentFilter(Intent.ACTION_SEND, "message/rfc822"));
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        WebView page = (WebView) activity.findViewById(R.id.mWebView);
        assertEquals("https://help.app.example/contact_us/", shadowOf(page).getLastLoadedUrl());

        // True means the client handled the mailto link itself; it starts a SEND intent with the
        // address as the first EXTRA_EMAIL entry.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:help@app.example"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("help@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // An https link is loaded in the page instead, so it becomes the last loaded URL.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://help.app.example/faq/");
        assertEquals("https://help.app.example/faq/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aCertificateErrorOnThePageCancelsTheLoad() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        WebView page = (WebView) activity.findViewById(R.id.mWebView);
        final List<String> answers = new ArrayList<>();
        // Records which of proceed and cancel the page calls, so the choice can be checked after
        // the dialog is answered.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        // The error is delivered straight to the client; the test expects a dialog to be shown.
        shadowOf(page).getWebViewClient().onReceivedSslError(page, handler,
                new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, "https://help.app.example/contact_us/"));

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The list equality proves exactly one cancel and no proceed.
        assertEquals(Arrays.asList("cancel"), answers);
        assertEquals("网站的安全证书有问题，无法打开此网页。", dialog.getContentView().getText().toString());
    }
}
