/*
 * ButterKnife binding for SelectImageDialog that looks up the three option views and routes their
 * clicks to opLuckMoney, opGallery and opTakePhoto. Each listener is a DebouncingOnClickListener,
 * which ButterKnife uses to drop rapid repeat clicks. unbind detaches the listeners and drops
 * every view and target reference. It may be called only once.
 */
package com.vallevo.livestreaming.ui.room.image;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class SelectImageDialogUnbinder<T extends SelectImageDialog> implements Unbinder
{
    protected T target;

    private View luckMoneyView;

    private View galleryView;

    private View takePhotoView;

    public SelectImageDialogUnbinder( final T target, Finder finder, Object source )
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the quoted method name only
        // labels that error.
        view = finder.findRequiredView(source, R.id.mOpLuckMoney, "method 'opLuckMoney'");
        luckMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.opLuckMoney();
            }
        });
        view = finder.findRequiredView(source, R.id.mOpGallery, "method 'opGallery'");
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.opGallery();
            }
        });
        view = finder.findRequiredView(source, R.id.mOpTakePhoto, "method 'opTakePhoto'");
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.opTakePhoto();
            }
        });
    }

    @Override
    public void unbind()
    {
        // A second unbind finds target null and throws instead of clearing listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        luckMoneyView.setOnClickListener(null);
        luckMoneyView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;

        target = null;
    }
}
