/*
 * Sticky callback that always shows a footer with a count: setCount stores the number, the footer
 * holder is made once and reused, and each bind writes the stored number into it.
 */
package com.vallevo.livestreaming.user_list_adapter.providers;

import android.view.ViewGroup;

import com.vallevo.livestreaming.user_list_adapter.sticky.StickyCallbacks;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyFooterHolder;

/**
 * 联系人数量的 sticky provider
 */

public class FooterCountProvider extends StickyCallbacks {

    @Override
    public boolean hasFooter() {
        return true;
    }

    private FooterCountVH footerViewHolder;
    private int count;

    @Override
    public StickyFooterHolder createFooterViewHolder(ViewGroup parent) {
        if (footerViewHolder == null) {
            footerViewHolder = FooterCountVH.create(parent);
        }
        return footerViewHolder;
    }

    /**
     * Needs createFooterViewHolder first, since the holder is null until then.
     */
    @Override
    public void bindFooterPosition() {
        footerViewHolder.setCount(count);
    }

    public void setCount(int count) {
        this.count = count;
    }
}
