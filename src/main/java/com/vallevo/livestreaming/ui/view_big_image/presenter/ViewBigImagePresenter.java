/*
 * Presenter contract for the big-image screen, adding nothing to Mosby's MvpPresenter.
 */
package com.vallevo.livestreaming.ui.view_big_image.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ViewBigImagePresenter extends MvpPresenter<ViewBigImageView> {
}
