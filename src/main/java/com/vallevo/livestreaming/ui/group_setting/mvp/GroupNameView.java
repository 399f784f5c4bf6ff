/*
 * View callbacks for a group rename: progress display plus separate success and failure signals.
 */
package com.vallevo.livestreaming.ui.group_setting.mvp;

import com.vallevo.common.base.ProgressView;

public interface GroupNameView extends ProgressView {
    void onNameUpdateFailed();

    void onNameUpdated();
}
