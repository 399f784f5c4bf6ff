/*
 * Owner actions row with one button. A click on R.id.mTvCreatePoster reaches createPoster through
 * the unbinder, which calls the OwnerOpsListener given at construction.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import android.view.View;

import butterknife.OnClick;

import com.vallevo.common.base.BaseViewHolder;
import com.vallevo.livestreaming.R;

public class OwnerOpsHolder extends BaseViewHolder {

    private final OwnerOpsListener listener;

    public OwnerOpsHolder(View itemView, OwnerOpsListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @OnClick(R.id.mTvCreatePoster)
    void createPoster() {
        // Forwards without a null check; the listener must be non-null.
        listener.createPoster();
    }

    public interface OwnerOpsListener {
        void createPoster();
    }
}
