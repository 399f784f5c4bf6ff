/*
 * Turns each emitted File into the Observable returned by the presenter's playAudio, a
 * File-to-Observable shape that fits operators such as flatMap.
 */
package com.vallevo.livestreaming.ui.room.chat;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

final class FileAction implements Func1<File, Observable<?>> {

    private final ChatPresenterImpl presenter;

    private FileAction(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns the Func1 interface type, so callers depend on nothing but the function shape.
     */
    public static Func1<File, Observable<?>> create(ChatPresenterImpl presenter) {
        return new FileAction(presenter);
    }

    @Override
    public Observable<?> call(File file) {
        return presenter.playAudio(file);
    }
}
