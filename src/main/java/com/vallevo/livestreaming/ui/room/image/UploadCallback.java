/*
 * Callback contract for an upload run: a start signal, a result carrying lists of uploaded URLs
 * and failed images, and an error.
 */
package com.vallevo.livestreaming.ui.room.image;

import java.util.List;

public interface UploadCallback
{
    void onStart();

    void onResult(List<String> uploadURls, List<String> failedImages);

    void onError(Throwable e);
}
