/*
 * Pairs the two MVP roles for group creation: View2 takes the form input through createGroup, and
 * View is told the outcome, receiving the IM group id on success.
 */
package com.vallevo.livestreaming.ui.create_group.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CreateGroupContract {

  interface View2 extends MvpPresenter<CreateGroupContract.View> {


    void createGroup(String groupName, boolean bFree, int fee, String description);


  }

  interface View extends MvpView {

    void onGroupCreated(String imGroupId);

    void onCreateGroupFailed();



  }

}
