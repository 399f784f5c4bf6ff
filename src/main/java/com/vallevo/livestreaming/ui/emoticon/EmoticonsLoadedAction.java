/*
 * RxJava callback that casts each emitted value to a raw List and hands it to
 * EmotionDialog.onEmoticonsLoaded. A value that is not a List throws a ClassCastException.
 */
package com.vallevo.livestreaming.ui.emoticon;

import java.util.List;

final class EmoticonsLoadedAction implements rx.functions.Action1 {
    private final EmotionDialog dialog;

    private EmoticonsLoadedAction(EmotionDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(EmotionDialog dialog) {
        return new EmoticonsLoadedAction(dialog);
    }

    @Override
    public void call(Object emoticons) {
        this.dialog.onEmoticonsLoaded((List)emoticons);
    }
}
