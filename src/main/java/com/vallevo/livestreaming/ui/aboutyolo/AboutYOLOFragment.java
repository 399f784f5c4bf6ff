/*
 * Shows the about screen and forwards its actions to AboutYOLOPresenter. injectDependencies
 * fetches the host's AboutYOLOComponent and injects the EventBus and Resources, and
 * createPresenter then takes the presenter from that same component, so injection must happen
 * first. bindViews looks up the title bar, version label and four rows and wires their clicks, and
 * unbindViews removes those listeners and references again. The presenter reports an update check
 * back through checkUpdateResult, which shows either an update dialog or a no-update toast.
 */
package com.vallevo.livestreaming.ui.aboutyolo;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.xiaomi.market.sdk.UpdateResponse;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.aboutyolo.di.AboutYOLOComponent;
import com.vallevo.livestreaming.ui.aboutyolo.mvp.AboutYOLOPresenter;
import com.vallevo.livestreaming.ui.aboutyolo.mvp.AboutYOLOView;
import com.vallevo.livestreaming.utils.UpdateHelper;
import com.vallevo.livestreaming.utils.webview.SslWebViewClient;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AboutYOLOFragment extends BaseFragment<AboutYOLOView, AboutYOLOPresenter> implements AboutYOLOView {

    /**
     * Set in injectDependencies and read by createPresenter; it stays null until injection runs.
     */
    AboutYOLOComponent mAboutYOLOComponent;

    @Inject
    EventBus mBus;

    @Inject
    Resources mResources;

    private CenterTitleSideButtonBar mTitleBar;
    private TextView mTvYoloVersion;
    private GridLayout mGlCheckUpdate;
    private GridLayout mGlCommonProblem;
    private GridLayout mGlTermShip;
    private GridLayout mGlContactUs;

    @Override
    protected void injectDependencies() {
        mAboutYOLOComponent = getComponent(AboutYOLOComponent.class);
        mAboutYOLOComponent.inject(this);
    }

    @Override
    public AboutYOLOPresenter createPresenter() {
        return mAboutYOLOComponent.presenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_about_yolo;
    }

    @Override
    protected void bindViews(View view) {
        mTitleBar = ButterKnife.findById(view, R.id.mTitleBar);
        mTvYoloVersion = ButterKnife.findById(view, R.id.mTvYoloVersion);
        mGlCheckUpdate = ButterKnife.findById(view, R.id.mGlCheckUpdate);
        mGlCommonProblem = ButterKnife.findById(view, R.id.mGlCommonProblem);
        mGlTermShip = ButterKnife.findById(view, R.id.mGlTermShip);
        mGlContactUs = ButterKnife.findById(view, R.id.mGlContactUs);

        // The left title button closes the whole host activity, not just this fragment.
        mTitleBar.setLeftButtonOnClickListener(v -> getActivity().finish());

        // This only starts the check; the answer arrives later through checkUpdateResult.
        mGlCheckUpdate.setOnClickListener(v -> presenter.checkUpdate());

        mGlCommonProblem.setOnClickListener(v -> startActivity(new Intent(getActivity(), CommonProblemActivity.class)));

        // Each click builds a new WebView and shows it inside a dialog with a single OK button, so
        // the page is read without leaving this screen.
        mGlTermShip.setOnClickListener(v -> {
            WebView webView = new WebView(getActivity());
            webView.getSettings().setBuiltInZoomControls(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.loadUrl("https://help.app.example/privacy.html");
            webView.setWebViewClient(new SslWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            new MaterialDialog.Builder(getActivity())
                    .customView(webView, false)
                    .positiveText(R.string.text_ok)
                    .show();
        });

        mGlContactUs.setOnClickListener(v -> startActivity(new Intent(getActivity(), ContactUsActivity.class)));

        // The label text is the app name resource followed by a fixed version string.
        mTvYoloVersion.setText(mResources.getString(R.string.app_name) + " v1.9.1");
    }

    @Override
    protected void unbindViews() {
        // Listeners are cleared and fields nulled so the fragment keeps no hold on a view
        // hierarchy that has been torn down.
        mTitleBar.setLeftButtonOnClickListener(null);
        mGlCheckUpdate.setOnClickListener(null);
        mGlCommonProblem.setOnClickListener(null);
        mGlTermShip.setOnClickListener(null);
        mGlContactUs.setOnClickListener(null);

        mTitleBar = null;
        mTvYoloVersion = null;
        mGlCheckUpdate = null;
        mGlCommonProblem = null;
        mGlTermShip = null;
        mGlContactUs = null;
    }


    @Override
    public void checkUpdateResult(UpdateResponse response) {
        // The presenter passes null for every non-zero status code, which lands in the no-update
        // toast.
        if (response != null) {
            UpdateHelper.showUpdateDialog(getContext(), response);
        } else {
            ToastUtils.showShortToast(R.string.about_yolo_no_update);
        }
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return mBus;
    }
}
