/*
 * Attaches and detaches the views and click handlers of a SelectedAreaHolder. The constructor
 * fills the holder's view fields by id and wires the clear and search taps to the holder. unbind
 * undoes this once and throws if called again.
 */
package com.vallevo.livestreaming.user_list_adapter.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

@SuppressWarnings("ALL")
public class SelectedAreaHolderUnbinder<T extends SelectedAreaHolder> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;
    /**
     * The views that carry click listeners are kept so that unbind can remove those listeners.
     */
    private View clearSelectedView;
    private View shadowSearchView;

    public SelectedAreaHolderUnbinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.mSearchAreaContainer = finder.findRequiredView(source, R.id.mSearchAreaContainer, "field 'mSearchAreaContainer'");
        target.mRvPickedFriends = finder.findRequiredViewAsType(source, R.id.mRvPickedFriends, "field 'mRvPickedFriends'", RecyclerView.class);
        target.mTvSearchHint = finder.findRequiredViewAsType(source, R.id.mTvSearchHint, "field 'mTvSearchHint'", TextView.class);
        View view;
        // The clear view is needed both as a field and as the unSelectAll trigger, so one lookup
        // serves both. A missing id makes the lookup fail here.
        view = finder.findRequiredView(source, R.id.mTvClearSelected, "field 'mTvClearSelected' and method 'unSelectAll'");
        target.mTvClearSelected = finder.castView(view, R.id.mTvClearSelected, "field 'mTvClearSelected'", TextView.class);
        clearSelectedView = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap does not clear
        // the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.unSelectAll();
            }
        });
        // The shadow search area is bound only for its click, and the holder has no field for it.
        view = finder.findRequiredView(source, R.id.mShadowSearchArea, "method 'search'");
        shadowSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice fails fast here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSearchAreaContainer = null;
        target.mRvPickedFriends = null;
        target.mTvSearchHint = null;
        target.mTvClearSelected = null;

        // The listeners are detached before the references are dropped, so the views no longer
        // call back into the holder.
        clearSelectedView.setOnClickListener(null);
        clearSelectedView = null;
        shadowSearchView.setOnClickListener(null);
        shadowSearchView = null;

        this.target = null;
    }
}
