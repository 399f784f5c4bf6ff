/*
 * Base for the poster holders. Subclasses set posterUri in their bindData and return their poster
 * view.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import android.net.Uri;
import android.view.View;

import com.vallevo.common.base.BaseViewHolder;

public abstract class PosterHolder extends BaseViewHolder {


    protected Uri posterUri;

    protected PosterHolder(View itemView) {
        super(itemView);
    }


    /**
     * False until a subclass's bindData has stored a non-null URI.
     */
    public boolean hasPosterUri() {
       return this.posterUri != null;
    }

    public Uri getPosterUri() {
        return posterUri;
    }

    abstract public View getPosterView();

}
