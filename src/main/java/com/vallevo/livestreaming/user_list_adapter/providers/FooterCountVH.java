/*
 * Footer view holder that inflates the count layout and shows a number by formatting it through a
 * string resource; its text view is filled in by the ButterKnife binder.
 */
package com.vallevo.livestreaming.user_list_adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyFooterHolder;

/**
 * 联系人人数 footer
 */

public final class FooterCountVH extends StickyFooterHolder {

    private FooterCountVH(View itemView) {
        super(itemView);
    }

    public static FooterCountVH create(ViewGroup parent) {
        // Inflated with parent for layout params but not attached; the list attaches it.
        return new FooterCountVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_friend_list_footer_count, parent, false));
    }

    @BindView(R.id.mTvContent)
    TextView mTvContent;

    public void setCount(int count) {
        // Needs mTvContent bound first; the count fills the resource string's format slot.
        mTvContent.setText(String.format(itemView.getResources().getString(R.string.friend_count_formatter), count));
    }
}
