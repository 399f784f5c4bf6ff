/*
 * View contract for the screen, taking everything it has from ProgressView.
 */
package com.vallevo.livestreaming.ui.systemmessage.presenter;

import com.vallevo.common.base.ProgressView;

public interface SystemMessageView extends ProgressView {
}
