/*
 * Shows a list of picture URLs as RecyclerView pages, loading each through ImageLoader at a target
 * size. That size starts as the device screen size and can be replaced, for example with the
 * video's size. Each bind applies the adapter's current scale type, and setScaleType rebinds all
 * items so a change appears at once.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.base.BaseRecyclerViewHolder;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PlaybackPicturesAdapter extends RecyclerView.Adapter<PlaybackPicturesAdapter.PictureVH> {

    /**
     * Starts as FIT_CENTER; only setScaleType changes it.
     */
    private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.FIT_CENTER;

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
        notifyDataSetChanged();
    }

    static class PictureVH extends BaseRecyclerViewHolder {

        @BindView(R.id.mIvImage) SimpleDraweeView mIvImage;

        public PictureVH(View itemView) {
            super(itemView);
        }
    }

    private int screenWidth;
    private int screenHeight;

    /**
     * Filled only in the constructor and never changed afterwards, so getItemCount stays fixed for
     * the adapter's lifetime.
     */
    private final List<Uri> pictures = new ArrayList<>();

    public PlaybackPicturesAdapter(List<String> pictures, Context context) {
        // Each string is parsed with Uri.parse in order, so adapter positions match the input
        // list's positions.
        int l = pictures.size();
        for (int i = 0; i < l; i++) {
            this.pictures.add(Uri.parse(pictures.get(i)));
        }
        screenWidth = DeviceUtils.getScreenWidth(context);
        screenHeight = DeviceUtils.getScreenHeight(context);
    }

    @Override
    public PictureVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_playback_bg_picture, parent, false);
        return new PictureVH(view);
    }

    @Override
    public void onBindViewHolder(PictureVH holder, int position) {
        // Set on every bind because recycled holders may still carry an earlier scale type.
        holder.mIvImage.getHierarchy().setActualImageScaleType(scaleType);
        ImageLoader.loadImage(holder.mIvImage, pictures.get(position), screenWidth, screenHeight);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    /**
     * Unlike setScaleType, this does not notify, so only items bound afterwards load at the new
     * size.
     */
    public void setScreenSize(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }
}
