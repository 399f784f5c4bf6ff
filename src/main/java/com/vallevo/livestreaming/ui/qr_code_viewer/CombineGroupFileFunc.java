/*
 * Rx mapping function that pairs the QR image file captured at creation with each emitted Group.
 * The result is a Pair with the file first and the group second.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.group_info.Group;

import java.io.File;

final class CombineGroupFileFunc implements rx.functions.Func1 {
    private final File file;

    private CombineGroupFileFunc(File file) {
        this.file = file;
    }

    public static rx.functions.Func1 create(File file) {
        return new CombineGroupFileFunc(file);
    }

    @Override
    public Object call(Object group) {
        // The cast throws ClassCastException if the upstream emits anything other than a Group.
        return Pair.create(file, (Group) group);
    }
}
