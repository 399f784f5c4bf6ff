/*
 * A Picasso Target that saves a loaded bitmap into the MediaStore image collection, using the
 * given title and description. It then reports success or error through a Picasso Callback. Only
 * onBitmapLoaded does any work; a failed load never reaches the callback.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;

public class MediaStoreImageTarget implements Target {
    private final com.squareup.picasso.Callback callback;
    private final String imageDescription;
    private final String imageTitle;
    /**
     * Held weakly, so this target does not keep the resolver alive. If the resolver has been
     * cleared, a loaded bitmap is dropped and neither callback method runs.
     */
    private final WeakReference<ContentResolver> resolverRef;

    public MediaStoreImageTarget(ContentResolver contentResolver, String title, String description, com.squareup.picasso.Callback callback) {
        this.resolverRef = new WeakReference<>(contentResolver);
        this.imageTitle = title;
        this.imageDescription = description;
        this.callback = callback;
    }

    @Override // com.squareup.picasso.Target
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override // com.squareup.picasso.Target
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        ContentResolver contentResolver = this.resolverRef.get();
        if (contentResolver != null) {
            // insertImage returns the stored image's URL as a string, or null when it cannot store
            // it. Both null and empty count as an error here.
            if (TextUtils.isEmpty(MediaStore.Images.Media.insertImage(contentResolver, bitmap, this.imageTitle, this.imageDescription))) {
                this.callback.onError();
            } else {
                this.callback.onSuccess();
            }
        }
    }

    @Override // com.squareup.picasso.Target
    public void onPrepareLoad(Drawable drawable) {
    }
}
