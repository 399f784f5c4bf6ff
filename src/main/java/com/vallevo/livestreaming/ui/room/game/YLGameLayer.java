/*
 * Full-size FrameLayout holding an X5WebView, a close view, an overlay view and a SimpleDraweeView
 * background, built and added to a parent by its static factories. The URL factories load a page
 * and can show a close view that asks for confirmation before running a caller's Action0, while
 * the image factory hides the web view and shows a picture instead. The layer remembers its parent
 * so release can destroy the web view and detach itself.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.tencent_x5.X5WebView;

import rx.functions.Action0;

public class YLGameLayer extends FrameLayout {

    /**
     * Set only in createAndAttach, and release depends on it, so only factory-built layers can be
     * released.
     */
    private ViewGroup parent;
    @BindView(R.id.mX5WebView)
    X5WebView mX5WebView;
    @BindView(R.id.mIbClose)
    View mIbClose;
    @BindView(R.id.mOverlay)
    View mOverlay;
    @BindView(R.id.mBg)
    SimpleDraweeView mBg;

    public YLGameLayer(Context context) {
        this(context, null);
    }

    public YLGameLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YLGameLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Init Views.
        LayoutInflater.from(context).inflate(R.layout.ui_yl_tencent_x5_webview, this, true);
        // Must follow inflate, since binding looks up the inflated child ids; the annotated fields
        // are non-null only after this.
        ButterKnife.bind(this, this);

        // Needs the bound mX5WebView, so it has to come after ButterKnife.bind.
        mX5WebView.setLoadAction(YLGameLayerIntegerAction.create(this));
    }

    // Load state reported by the web view: 1 shows the overlay, 2 hides it.
    void setOverlayState(Integer state) {
        // Any value other than 1 or 2 leaves the overlay's visibility unchanged.
        switch (state) {
            case 1:
                mOverlay.setVisibility(View.VISIBLE);
                break;
            case 2:
                mOverlay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Create and attach a YLGameLayer to the end of specified layout.
     */
    public static YLGameLayer createWithUrl(ViewGroup container, String url, boolean closable, Action0 onClose) {
        // Index -1 makes addView append, so the layer is drawn above the container's existing
        // children.
        return createWithUrlAt(container, -1, url, closable, onClose);
    }

    /**
     * Create and attach a YLGameLayer at specified index of the parent.
     */
    public static YLGameLayer createWithUrlAt(ViewGroup container, int pos, String url, boolean closable, Action0 onClose) {
        YLGameLayer layer = createAndAttach(container, pos);
        layer.mX5WebView.loadUrl(url);
        // Both conditions are required; with closable true but a null onClose, the close view
        // keeps its inflated visibility and gets no listener.
        if (closable && onClose != null) {
            layer.mIbClose.setVisibility(View.VISIBLE);
            layer.mIbClose.setOnClickListener(YLGameLayerClickListener.create(layer, onClose));
        }
        return layer;
    }

    static void showCloseDialog(YLGameLayer layer, Action0 onClose, View view) {
        // Only the positive button gets a callback, built from onClose; the negative button has
        // none.
        new MaterialDialog.Builder(layer.getContext()).content(R.string.close_game).positiveText(R.string.text_ok)
                .negativeText(R.string.text_cancel).onPositive(YLGameLayerDialogCallback.create(onClose)).show();
    }

    static void onCloseConfirmed(Action0 onClose, MaterialDialog dialog, DialogAction action) {
        onClose.call();
    }

    public static YLGameLayer createWithImage(ViewGroup container, int pos, Uri url) {
        YLGameLayer layer = createAndAttach(container, pos);
        // The web view is hidden, not destroyed, and no URL is loaded; release still destroys it.
        layer.mX5WebView.setVisibility(GONE);
        layer.mBg.setVisibility(VISIBLE);
        layer.mBg.setImageURI(url);
        return layer;
    }

    @android.support.annotation.NonNull
    private static YLGameLayer createAndAttach(ViewGroup parent, int pos) {
        YLGameLayer layer = new YLGameLayer(parent.getContext());
        // MATCH_PARENT in both directions makes the layer cover the whole container; pos follows
        // addView rules, where -1 appends and an index past the child count throws.
        parent.addView(layer, pos, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layer.parent = parent;
        return layer;
    }

    public void release() {
        // Destroys the web view first, then removes this layer from the parent saved by
        // createAndAttach.
        mX5WebView.destroy();
        parent.removeView(this);
    }

}
