/*
 * Shows a LocalImageMessage as a picture sized from its stored dimensions, and reports taps on it
 * to an ImageListener. Concrete subclasses pick the messages they show through acceptsMessage,
 * which isForViewType joins to the type check. On bind the base step runs first. A display size is
 * then computed within image_width_im_chat, applied to the view's layout params and passed to the
 * image loader.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.LocalImageMessage;
import com.vallevo.livestreaming.utils.ImageLoader;
import com.vallevo.livestreaming.utils.ImageSizeUtils;

import java.util.List;

abstract class ImageDelegate extends IMMessageDelegate {

    @SuppressWarnings("WeakerAccess")
    interface ImageListener extends MessageListener {
        void onImageSelected(LocalImageMessage i);
    }

    /**
     * Kept in addition to the base copy, which is private and typed only as MessageListener, so
     * that onImageSelected can be called.
     */
    private final ImageListener listener;

    ImageDelegate(ImageListener listener, boolean selectable) {
        super(selectable, listener);
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof LocalImageMessage && acceptsMessage(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateItemView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        VH vh = (VH) holder;
        BaseMessage m = items.get(position);
        LocalImageMessage imgMsg = (LocalImageMessage) m;

        ImageSizeUtils.Size size = ImageSizeUtils.computeSize(
                imgMsg.getWidth(), imgMsg.getHeight(),
                vh.mImage.getResources().getDimensionPixelSize(R.dimen.image_width_im_chat));


        // Layout params are set to the computed size before loading, so the view and the loaded
        // image use the same width and height.
        ViewGroup.LayoutParams lp = vh.mImage.getLayoutParams();
        lp.width = size.getWidth();
        lp.height = size.getHeight();
        vh.mImage.setLayoutParams(lp);

        ImageLoader.loadShapedImage(vh.mImage, imgMsg.getImageUri(), size.getWidth(), size.getHeight());
        vh.mImage.setOnClickListener(v -> onImageClick(imgMsg, v));
    }

    void onImageClick(LocalImageMessage img, View imageView) {
        listener.onImageSelected(img);
    }

    static class VH extends BaseImVH {
        /**
         * Filled by the ButterKnife.bind call in the BaseImVH constructor, which binds against the
         * runtime VH; this constructor adds no binding of its own.
         */
        @BindView(R.id.mImage)
        ShapedDraweeView mImage;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
