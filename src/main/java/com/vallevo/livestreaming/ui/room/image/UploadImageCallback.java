package com.vallevo.livestreaming.ui.room.image;

import java.util.List;

/**
 * What the target of an UploadImageDialog is told: the compressed file paths with the uploaded
 * picture urls, or the error that stopped the compression or the upload.
 */
public interface UploadImageCallback {

    /**
     * urls is a raw List; this signature does not fix its element type.
     */
    void onUploaded(List<String> filePaths, List urls);

    void onError(Throwable throwable);
}
