/*
 * Receives WeChat SDK callbacks for login and share requests and then closes itself. onCreate
 * injects dependencies and creates the API, handing it the launching intent. onNewIntent stores
 * each later intent and passes it on to the API. Login responses are forwarded unchanged on the
 * injected event bus. Share responses are recorded on the app singleton as a success or a failure.
 * Any other response is only logged.
 */
package com.vallevo.livestreaming.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.utils.share.ShareFailedEvent;
import com.vallevo.livestreaming.utils.share.ShareSuccessEvent;
import com.vallevo.livestreaming.wxapi.di.WXEntryComponent;
import com.vallevo.livestreaming.wxapi.di.WXEntryComponentBuilder;

import javax.inject.Inject;

import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseYoloActivity implements
        IWXAPIEventHandler, HasComponent {

    WXEntryComponent component;

    private IWXAPI wxApi = null;

    @Inject
    EventBus eventBus;

    /**
     * Exposes the injected component through HasComponent; it stays null until initializeInjector
     * has run.
     */
    @Override
    public Object getComponent() {
        return getWxEntryComponent();
    }

    @Override
    @Nullable
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        initWxApi();
    }

    @Override
    protected void initializeInjector() {
        component = WXEntryComponentBuilder.builder().applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
    }

    private void initWxApi() {
        // The null check stops a second call from creating another API object or handling the
        // launching intent twice.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent rather than the one that started the
        // activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests that WeChat sends into the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Timber.d("wxentry on resp  " + baseResp);

        // Login results reach bus subscribers unchanged; only share results change the recorded
        // share state.
        if (baseResp instanceof SendAuth.Resp) {
            eventBus.post(baseResp);
        } else if (baseResp instanceof SendMessageToWX.Resp) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ValleVoApp.getInstance().setLastShareSuccessEvent(new ShareSuccessEvent());
                    break;
                // A user cancel falls through to default, so it is recorded as a failure like any
                // other code that is not OK.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                default:
                    ValleVoApp.getInstance().shareFailed(new ShareFailedEvent());
                    break;
            }
        }

        // Finishes after every response, of any type, since the activity only exists to relay the
        // result.
        if (!isFinishing()) {
            finish();
        }
    }

    public WXEntryComponent getWxEntryComponent() {
        return component;
    }

}
