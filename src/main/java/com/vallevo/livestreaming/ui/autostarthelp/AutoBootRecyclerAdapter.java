/*
 * Shows the auto boot hint strings from a string array resource as a list and reports which hint
 * was tapped. The adapter loads the array once in its constructor, each ViewHolder keeps the
 * string it was last bound to, and a tap on a row's container passes that string through the
 * holder's listener to the adapter's OnItemClickListener.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AutoBootRecyclerAdapter extends RecyclerView.Adapter<AutoBootRecyclerAdapter.ViewHolder> {

    private final List<String> mAutoBootHints = new ArrayList<>();
    private final OnItemClickListener mOnItemClickListener;

    public AutoBootRecyclerAdapter(Resources resources, OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // The list is filled once here and never changed afterwards, so getItemCount always equals
        // the array length.
        mAutoBootHints.addAll(Arrays.asList(resources.getStringArray(R.array.auto_boot_hints)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because the RecyclerView adds the item view itself; the inner
        // listener forwards to mOnItemClickListener, which has to be non-null by the time a row is
        // tapped.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                .ui_auto_boot_help_list_item, viewGroup, false), new ViewHolder
                .OnContentClickListener() {
            @Override
            public void onClick(String content) {
                mOnItemClickListener.onItemClicked(content);
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(mAutoBootHints.get(i));
    }

    @Override
    public int getItemCount() {
        return mAutoBootHints.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(String content);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView mTvItemName;

        RelativeLayout mRlContainer;
        /**
         * Holds the value from the latest bind, so a recycled holder reports the hint it currently
         * shows rather than an earlier one.
         */
        private String mContent;

        interface OnContentClickListener {
            void onClick(String content);
        }

        private final OnContentClickListener mOnContentClickListener;

        public ViewHolder(View view, OnContentClickListener clickListener) {
            super(view);
            mOnContentClickListener = clickListener;
            mTvItemName = (TextView) ButterKnife.findById(view, R.id.mTvItemName);
            mRlContainer = (RelativeLayout) ButterKnife.findById(view, R.id.mRlContainer);

            mRlContainer.setOnClickListener(this);
        }

        public void bind(String content) {
            mContent = content;
            mTvItemName.setText(mContent);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Only clicks on the container are forwarded; the VdsAgent call above runs for every
            // click.
            if(v == mRlContainer){
                mOnContentClickListener.onClick(mContent);
            }
        }
    }

}
