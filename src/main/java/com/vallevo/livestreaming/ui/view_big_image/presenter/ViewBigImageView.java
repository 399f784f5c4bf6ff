/*
 * View contract for the big-image screen, adding nothing beyond Mosby's MvpView.
 */
package com.vallevo.livestreaming.ui.view_big_image.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ViewBigImageView extends MvpView {
}
