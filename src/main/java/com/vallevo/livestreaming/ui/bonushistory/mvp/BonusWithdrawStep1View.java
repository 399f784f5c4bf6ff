package com.vallevo.livestreaming.ui.bonushistory.mvp;

import com.vallevo.common.base.ProgressView;

/**
 * The amount step makes no request, so its view adds nothing to ProgressView.
 */
public interface BonusWithdrawStep1View extends ProgressView {
}
