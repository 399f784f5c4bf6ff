package com.vallevo.livestreaming.ui.systemmessage;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.systemmessage.di.SystemMessageComponent;
import com.vallevo.livestreaming.ui.systemmessage.presenter.SystemMessagePresenter;
import com.vallevo.livestreaming.ui.systemmessage.presenter.SystemMessageView;
import com.vallevo.livestreaming.utils.webview.SslWebViewClient;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SystemMessageFragment extends BaseFragment
        implements SystemMessageView {

    @Inject
    Resources resources;
    @Inject
    EventBus bus;

    SystemMessageComponent component;
    WebView webView;
    CenterTitleSideButtonBar titleBar;

    @Override
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override protected void injectDependencies() {
        component = (SystemMessageComponent) getComponent(SystemMessageComponent.class);
        component.inject(this);
    }

    @Override protected int getLayoutRes() {
        return R.layout.activity_webpage;
    }

    @Override protected void bindViews(View view) {
        webView = ButterKnife.findById(view, R.id.mWebView);
        titleBar = ButterKnife.findById(view, R.id.mTitleBar);
        titleBar.setTitle(resources.getString(R.string.about_yolo_system_message));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SslWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.setVisibility(View.VISIBLE);
                view.clearCache(true);
            }
        });

        webView.loadUrl("https://help.company.example/system_message/");
        titleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    getActivity().finish();
                }
            }
        });

        //进入这个界面时清除未读标记
        ((SystemMessagePresenter) presenter).clearUnreadCount();
    }

    @Override protected void unbindViews() {
        titleBar.setLeftButtonOnClickListener(null);
        titleBar = null;
        webView = null;
    }

    @NonNull @Override protected EventBus getBus() {
        return bus;
    }

    public SystemMessagePresenter getPresenter() {
        return component.getPresenter();
    }

    @Subscribe
    public void onBackPressed(SystemMessageActivity.BackPressedEvent event){
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }
}
