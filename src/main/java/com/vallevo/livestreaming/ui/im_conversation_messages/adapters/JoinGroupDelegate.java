/*
 * Shows DeletedMessage items using the jong_group_delegate layout: the message content goes into a
 * text view, and taps on a second view call the JoinGroupListener's openIntroduction. Matching is
 * by type alone, so acceptsMessage plays no part. Binding runs the shared base step before filling
 * these views.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.DeletedMessage;

import java.util.List;

class JoinGroupDelegate extends IMMessageDelegate {

    interface JoinGroupListener {
        void openIntroduction();
    }

    /**
     * Receives the single click callback; the base gets a null MessageListener and selectable set
     * to true.
     */
    private JoinGroupListener listener;

    public JoinGroupDelegate(JoinGroupListener listener) {
        super(true, null);
        this.listener = listener;
    }

    @Override
    protected
    @LayoutRes
    int getLayoutId() {
        return R.layout.jong_group_delegate;
    }

    @Override
    protected boolean acceptsMessage(BaseMessage m) {
        // Never consulted, because isForViewType(items, position) checks only the type.
        return true;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof DeletedMessage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateItemView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        // The cast holds because isForViewType matches only DeletedMessage items.
        DeletedMessage deletedMessage = (DeletedMessage) items.get(position);
        VH vh = (VH) holder;
        vh.introductionText.setText(deletedMessage.getContent());
        // A method reference is set on every bind; it ignores both the clicked view and the
        // message.
        vh.introduction.setOnClickListener(this::onIntroductionClick);
    }

    void onIntroductionClick(View view) {
        listener.openIntroduction();
    }

    /**
     * Adds the two views this layout needs on top of the optional shared ones.
     */
    static class VH extends BaseImVH {

        @BindView(R.id.introduction_text)
        TextView introductionText;
        @BindView(R.id.introduction)
        TextView introduction;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
