/*
 * View contract for the auto-start help screen: progress display from ProgressView, plus receiving
 * the list of AutoStartHelpConfig entries to show.
 */
package com.vallevo.livestreaming.ui.autostarthelp.mvp;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpConfig;

import java.util.List;

public
interface AutoStartHelpView extends ProgressView {
    void showAutoStartHelpConfig(List<AutoStartHelpConfig> configs);
}
