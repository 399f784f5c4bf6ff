/*
 * Receives the result of a Weibo share, records it on the app singleton as a success or a failure,
 * and then closes itself. onCreate injects dependencies and creates and registers the Weibo API.
 * It then hands the API the launching intent, and later intents arrive through onNewIntent. Each
 * response is first posted on the injected event bus and then handled by its error code, after
 * which the activity finishes.
 */
package com.vallevo.livestreaming.weiboapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.utils.share.ShareFailedEvent;
import com.vallevo.livestreaming.utils.share.ShareSuccessEvent;
import com.vallevo.livestreaming.weiboapi.di.WeiboShareComponent;
import com.vallevo.livestreaming.weiboapi.di.WeiboShareComponentBuilder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class WeiboShareActivity extends BaseYoloActivity implements
        IWeiboHandler.Response {

    WeiboShareComponent component;

    private IWeiboShareAPI  weiboApi = null;

    @Inject
    EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        initWeiboShare(savedInstanceState);
    }

    @Override
    protected void initializeInjector() {
        component = WeiboShareComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
    }

    private void initWeiboShare(Bundle savedInstanceState){
        weiboApi = WeiboShareSDK.createWeiboAPI(this,"YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
        // Passes the intent that started the activity, so the SDK can call onResponse with the
        // result that intent carries.
        weiboApi.handleWeiboResponse(getIntent(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @Nullable
    protected EventBus getBus() {
        return eventBus;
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
        // weiboApi is assigned only in initWeiboShare, so this relies on onCreate having run
        // before a new intent arrives.
        weiboApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // The raw response goes on the bus before its code is checked, so subscribers see every
        // response, including those that fall to the default branch.
        eventBus.post(baseResponse);
        switch (baseResponse.errCode) {
            // Code 0 records a success. Code 2 records a failure and shows a long toast with the
            // localized failure text, the code and the SDK message. Any other code records
            // nothing.
            case 0:
                ValleVoApp.getInstance().setLastShareSuccessEvent(new ShareSuccessEvent());
                break;
            case 2:
            String str = getString(R.string.share_fail);
                ValleVoApp.getInstance().shareFailed(new ShareFailedEvent());
                Toast toast =  Toast.makeText(this, str + "Error code: " + baseResponse.errCode + "  Error Message: " + baseResponse.errMsg, Toast.LENGTH_LONG);
                if (toast instanceof Toast) {
                    VdsAgent.showToast(toast);
                } else {
                    toast.show();
                }
                break;
            default:
                break;
        }
        // The activity closes after every response, whatever its code; the check avoids calling
        // finish a second time.
        if (!isFinishing()) {
            finish();
        }
    }


}
