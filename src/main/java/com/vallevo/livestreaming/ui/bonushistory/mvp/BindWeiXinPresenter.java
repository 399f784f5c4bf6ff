/*
 * Presenter contract of the WeChat binding screen, attached to a BindWeiXinView and driven through
 * bindWeiXin.
 */
package com.vallevo.livestreaming.ui.bonushistory.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BindWeiXinPresenter extends MvpPresenter<BindWeiXinView> {

    void bindWeiXin();
}
