/*
 * Shows one page of emoticons as a grid of Fresco images. When a cell is tapped, it hands the
 * emoticon at that index to the panel controller as an EmoticonInfo. Each bind attaches a fresh
 * EmoticonClickListener that holds this adapter and the position. That listener calls back into
 * onEmoticonClick, which reads the same list the cell was drawn from.
 */
package com.vallevo.livestreaming.ui.emoticon.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.emoticon.Emoticon;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.ui.adapter.BaseListAdapter;
import com.vallevo.livestreaming.ui.emoticon.EmotionPanelController;

import java.util.List;

public class EmoticonAdapter extends BaseListAdapter {

    /**
     * Holds the clickable item root and the image view, looked up once per inflated item.
     */
    final static class EmoticonViewHolder extends RecyclerView.ViewHolder {

        View root;
        SimpleDraweeView image;

        public EmoticonViewHolder(final View itemView) {
            super(itemView);


            root = ButterKnife.findById(itemView, R.id.mRlRoot);
            image = ButterKnife.findById(itemView, R.id.mIvEmotion);

        }
    }

    private final LayoutInflater inflater;
    private List<Emoticon> emoticons;
    private final EmotionPanelController sender;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces EmoticonViewHolder instances.
        bindHolder((EmoticonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The list is kept as given, so its size and order decide getItemCount and which emoticon each
     * position sends.
     */
    EmoticonAdapter(Context context, List<Emoticon> emoticons, EmotionPanelController sender) {

        this.inflater = LayoutInflater.from(context);

        this.emoticons = emoticons;

        this.sender = sender;
    }

    public EmoticonViewHolder createHolder(ViewGroup parent, int viewType) {
        return new EmoticonViewHolder(inflater.inflate(R.layout.ui_emotion_grid_item, parent, false));
    }

    public void bindHolder(EmoticonViewHolder holder, int position) {

        holder.image.setImageURI(Uri.parse(emoticons.get(position).url()));

        // A new listener is set on every bind, so a recycled cell reports the position it is bound
        // to now rather than the one it first showed.
        holder.root.setOnClickListener(EmoticonClickListener.create(this, position));
    }


    void onEmoticonClick(int position, View view) {
        // Converts the tapped emoticon to EmoticonInfo and sends it through the controller given
        // at construction.
        sender.sendEmotion(EmoticonInfo.from(emoticons.get(position)));
    }


    @Override
    public int getItemCount() {
        return emoticons.size();
    }
}
