/*
 * Click listener bound to one search item: each click is reported to VdsAgent, then the item and
 * the clicked view are passed to the adapter's onItemClick.
 */
package com.vallevo.livestreaming.ui.local_search;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SearchItemClickListener implements View.OnClickListener {
    private final SearchResultAdapter handler;
    private final SearchItem item;

    private SearchItemClickListener(SearchResultAdapter handler, SearchItem item) {
        this.handler = handler;
        this.item = item;
    }

    public static View.OnClickListener create(SearchResultAdapter handler, SearchItem item) {
        return new SearchItemClickListener(handler, item);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reporting comes first, so the click is recorded even if onItemClick throws.
        VdsAgent.onClick(this, v);
        handler.onItemClick(item, v);
    }
}
