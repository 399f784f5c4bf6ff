/*
 * Declares no methods of its own and only extends ProgressView.
 */
package com.vallevo.livestreaming.ui.room.live.bonusview;

import com.vallevo.common.base.ProgressView;

public interface BonusPresenter extends ProgressView {
}
