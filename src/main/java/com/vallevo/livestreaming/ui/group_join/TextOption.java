/*
 * Scan result that carries raw decoded text. Its handle does nothing, so no dialog or navigation
 * follows; callers read the text through getText.
 */
package com.vallevo.livestreaming.ui.group_join;

class TextOption extends ScanResultAction {
    private final String text;

    TextOption(String text) {
        this.text = text;
    }

    @Override
    void handle(ScanResultDialogs scanResultDialogs, boolean showDialog) {
        // do nothing
    }

    public String getText() {
        return text;
    }
}
