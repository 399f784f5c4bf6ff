/*
 * Adapts an untyped RxJava Action1 callback so each emitted value is cast to Group and passed to
 * the presenter's notifyPosterSaved.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

// Hands a loaded group over to the presenter.
final class GroupPosterEditResultAction implements Action1 {

    private final GroupPosterEditPresenterImpl presenter;

    private GroupPosterEditResultAction(GroupPosterEditPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * The constructor is private, so this is the only way to build one.
     */
    public static Action1 create(GroupPosterEditPresenterImpl presenter) {
        return new GroupPosterEditResultAction(presenter);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Group throws ClassCastException here.
        this.presenter.notifyPosterSaved((Group) obj);
    }
}
