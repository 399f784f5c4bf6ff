/*
 * Tracks one image in an upload batch: its position in the input list, its local file URI, the
 * server URI once uploaded, and a failed flag.
 */
package com.vallevo.livestreaming.ui.room.image;

import android.net.Uri;

public class ImageItem
{
    private Uri fileUri;

    private Uri uploadedUri;

    /**
     * 上传顺序
     */
    private int index;

    /**
     * 是否上传失败
     */
    private boolean failed;

    public ImageItem( int index, Uri fileUri, Uri uploadedUri )
    {
        this.fileUri = fileUri;
        this.uploadedUri = uploadedUri;
        this.index = index;
        failed = false;
    }

    public Uri getFileUri()
    {
        return fileUri;
    }

    public Uri getUploadedUri()
    {
        return uploadedUri;
    }

    public int getIndex()
    {
        return index;
    }

    public boolean isFailed()
    {
        return failed;
    }

    /**
     * Ignored once the item has an uploaded URI, so an uploaded item can never be marked failed.
     */
    public void markFailed()
    {
        if (uploadedUri == null)
        {
            failed = true;
        }
    }

    /**
     * Compares only the failed and uploaded flags, not the URIs or index; other must not be null.
     */
    public boolean isSameState( ImageItem other )
    {
        return this.failed == other.isFailed() && this.isUploaded() == other.isUploaded();
    }

    public boolean isUploaded()
    {
        return uploadedUri != null;
    }
}
