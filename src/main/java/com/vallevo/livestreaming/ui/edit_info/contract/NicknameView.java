/*
 * View contract that receives the nickname check result as a success flag plus a message.
 */
package com.vallevo.livestreaming.ui.edit_info.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface NicknameView extends MvpView {

    void showNicknameCheck(boolean checkSuccess, String message);
}
