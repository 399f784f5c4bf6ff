/*
 * A stateless dialog button callback, shared as one eager instance, that hands the update over to
 * XiaomiUpdateAgent.arrange when clicked.
 */
package com.vallevo.livestreaming.utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;

final class UpdateArrangeCallback implements MaterialDialog.SingleButtonCallback {

    private static final UpdateArrangeCallback INSTANCE = new UpdateArrangeCallback();

    private UpdateArrangeCallback() {
    }

    public static MaterialDialog.SingleButtonCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        XiaomiUpdateAgent.arrange();
    }

}
