package com.vallevo.livestreaming.ui.qr_code_scanner;

import android.content.Context;
import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.qr_code_scanner.mvp.ScannerPresenter;
import com.vallevo.livestreaming.ui.qr_code_scanner.mvp.ScannerView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the scanner screen. Scanning and the handling of the scanned codes are done by the
 * fragment's QrScanHelper helper; the presenter keeps the bus and the context it is given.
 */
@ActivityScope
public class ScannerPresenterImpl extends BasePresenter<ScannerView> implements ScannerPresenter {

    private final EventBus eventBus;

    private Context context;

    @Inject
    ScannerPresenterImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void initContext(Context context) {
        // Only the application context is kept, so this activity-scoped presenter holds no
        // reference to the activity. The argument must not be null.
        this.context = context.getApplicationContext();
    }
}
