package com.vallevo.livestreaming.ui.create_group.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Note the naming: View2 extends MvpPresenter and Presenter extends MvpView, so each role goes by
 * the other's name.
 */
public interface CreateGroupContract {

  interface View2 extends MvpPresenter<CreateGroupContract.Presenter> {


    void showGroupInfo(String cover_image, boolean isCoverValid, int coverResId, String name);


  }

  interface Presenter extends MvpView {

    void createGroup2();

    void showError(String message);



  }

}
