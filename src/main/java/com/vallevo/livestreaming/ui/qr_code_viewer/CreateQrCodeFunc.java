/*
 * flatMap step that turns an emitted GroupInvitationCode into the presenter's QR image Observable,
 * drawn at the width and height fixed at creation.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;

final class CreateQrCodeFunc implements rx.functions.Func1 {
    private final GroupQrCodePresenter presenter;
    /**
     * Width and height are captured once and passed unchanged, in that order, to every
     * createQrCode call this instance makes.
     */
    private final int width;
    private final int height;

    private CreateQrCodeFunc(GroupQrCodePresenter presenter, int width, int height) {
        this.presenter = presenter;
        this.width = width;
        this.height = height;
    }

    public static rx.functions.Func1 create(
            GroupQrCodePresenter presenter, int width, int height
    ) {
        return new CreateQrCodeFunc(presenter, width, height);
    }

    @Override
    public Object call(Object code) {
        return presenter.createQrCode(width, height, (GroupInvitationCode) code);
    }
}
