/*
 * Shows the bonus list as a web page in a dialog without a title bar that touches outside do not
 * close. The dialog is sized to the screen minus fixed dp margins. initViews finds the views, sets
 * up the WebView, keeps every navigation inside it and loads the page built from the roomId
 * argument and the current user's uid. The close button is the only click source and dismisses the
 * dialog.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.utils.UrlBuilder;
import com.vallevo.livestreaming.utils.webview.SslWebViewClient;

@FragmentWithArgs
public class BonusListWebDialogFragment extends BaseDialogFragment implements View.OnClickListener {

  /**
   * Margins in dp, taken off the full screen width and height, so the dialog is sized to each
   * device's screen.
   */
  public static final int WEB_WIDTH_MARGIN_DP = 24;
  public static final int WEB_HEIGHT_MARGIN_DP = 140;

  private ImageButton closeButton;

  private WebView webView;

  @Arg
  long roomId;


  @Override
  protected void injectDependencies() {

  }

  @Override
  @LayoutRes
  protected int getLayoutId() {
    return R.layout.ui_bonus_list_web_dialog_layout;
  }

  @Override
  protected int getDialogWidth() {
    // The dp margin is converted to pixels for the current density before it is subtracted; e.g.
    // 24dp at density 2 is 48px, so a 1080px-wide screen gives 1032.
    float marginInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        WEB_WIDTH_MARGIN_DP,
        getResources().getDisplayMetrics() );
    int width = getResources().getDisplayMetrics().widthPixels;
    return (int) (width - marginInPx);
  }

  @Override
  protected int getDialogHeight() {
    float marginInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        WEB_HEIGHT_MARGIN_DP,
        getResources().getDisplayMetrics() );
    int Height = getResources().getDisplayMetrics().heightPixels;
    return (int) (Height - marginInPx);
  }

  @Override
  protected boolean hasTitleBar() {
    return  false;
  }

  @Override
  protected boolean isCancelableOnTouchOutside() {
    return false;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  protected void initViews(View root) {

    closeButton = (ImageButton) ButterKnife.findById(root, R.id.mIvClose);
    webView = (WebView) ButterKnife.findById(root, R.id.mWebView);

    closeButton.setOnClickListener(this);

    // setMixedContentMode only exists from API 21, so older devices keep the WebView default.
    if (Build.VERSION.SDK_INT >= 21) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.getSettings().setBlockNetworkImage(false);
    webView.getSettings().setBlockNetworkLoads(false);
    webView.getSettings().setDomStorageEnabled(true);

    webView.setWebViewClient(new SslWebViewClient() {
      // Loading the URL here and returning true keeps every link inside this dialog's WebView
      // instead of handing it to another app.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }

      @Override
      public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        // The view is made visible only once a page has finished, and its cache is cleared after
        // each finished load.
        view.setVisibility(View.VISIBLE);
        view.clearCache(true);
      }
    });

    // roomId is filled in from the fragment arguments by the FragmentWithArgs annotation, so it
    // must be set when the fragment is built.
    webView.loadUrl(UrlBuilder.buildBonusesUrl(roomId,ValleVoApp.selfUid()));

  }

  @Override
  protected void releaseViews() {
    // The listener is detached before the references are dropped, so the button no longer points
    // back at this fragment.
    closeButton.setOnClickListener(null);
    closeButton = null;
    webView = null;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // The click is reported to the analytics agent first; because only the close button uses this
    // listener, every click dismisses.
    VdsAgent.onClick(this, v);
    dismissWhenResumed();
  }
}
