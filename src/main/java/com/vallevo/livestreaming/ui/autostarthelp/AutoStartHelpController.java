package com.vallevo.livestreaming.ui.autostarthelp;

/**
 * Controls the fragments in the host activity
 */

public interface AutoStartHelpController {
    /**
     * Opens the detail screen for one config; exitDetail closes it.
     */
    void gotoDetail(AutoStartHelpConfig autoStartHelpConfig);

    void exitDetail();
}
