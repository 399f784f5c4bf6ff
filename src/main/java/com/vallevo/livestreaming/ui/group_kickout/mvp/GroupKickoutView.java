/*
 * View contract for the kickout screen; everything it offers comes from ProgressView.
 */
package com.vallevo.livestreaming.ui.group_kickout.mvp;

import com.vallevo.common.base.ProgressView;

public interface GroupKickoutView extends ProgressView {
}
